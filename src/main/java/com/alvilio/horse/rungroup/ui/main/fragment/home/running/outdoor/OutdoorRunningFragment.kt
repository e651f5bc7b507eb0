/*
 * Builds the outdoor-run start screen: a map in a container view, a bottom sheet with distance and
 * duration target tabs, a banner asking for location access, and a go button. Target choices
 * arrive as strings on LiveDataBus channels and are kept in the fragment's own flags and value.
 * The go button checks location services and permissions in turn, then locates the user and asks
 * MineViewModel for a voice token. A ChangeUserInfoAndAliVoiceTokenAction result is handed to a
 * helper in this package. Before the run activity opens, persistTargetsAndStart clears the old run
 * data and writes out the targets.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bus.LiveDataBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.SimplePagerTitleView
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.requestFragmentPermissions
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.databinding.FragmentOutdoorRunningBinding
import com.alvilio.horse.rungroup.rundatadb.RunDataDataBase
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.distance.DistanceItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.duration.DurationItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import com.alvilio.horse.rungroup.view.RunningMapView
import app.navigation.isLocationEnabled
import app.navigation.openLocationSettings
import app.navigation.requestIgnoreBatteryOptimization
import dialog.MessageDialog
import indicator.TabIndicatorHelper
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.action4.AppAction
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import permission.PermissionChecker
import app.datastore.reader.UserPrefs
import app.util.GsonUtils
import util.LocationService
import app.util.ScreenUtil
import app.util.SharedStore
import util.SpUtil
import app.util.dataStore

/**
 * Public accessors near the end of the class let helpers in the same package read and change the
 * target state, the game user and the bottom sheet.
 */
class OutdoorRunningFragment : BaseFragment<FragmentOutdoorRunningBinding>() {
    /**
     * The LiveDataBus observers and the clear button never leave both target flags true: setting
     * one target clears the other flag, and clearing resets both.
     */
    private var isKmTargetSet = false
    private var isMinTargetSet = false
    /**
     * Holds kilometres when isKmTargetSet is true and minutes when isMinTargetSet is true. 0f
     * means no target.
     */
    private var targetValue = 0f
    /**
     * Set by locateUser as the province, a space, then the city cut off before its first "市". For
     * example, "浙江省" and "杭州市" give "浙江省 杭州".
     */
    var cityName: String? = null
    /**
     * Comes from the fragment arguments and can be replaced through gameUserOf. When it is
     * non-null, initListener shows the in-progress game banner.
     */
    private var gameUser: GameUserData? = null
    private val mineViewModel by viewModels<MineViewModel>()
    private val fragmentList by lazy { mutableListOf<Fragment>() }

    private val locationService by lazy { LocationService() }
    private var bottomSheet: BottomSheetBehavior<*>? = null

    private var mapViewHolder: RunningMapView? = null
    /**
     * Creates the map view on first access and caches it. onDestroyView drops the cache, so the
     * next view lifecycle gets a new RunningMapView and never reuses the old one.
     */
    private val mapView: RunningMapView
        get() = mapViewHolder ?: RunningMapView(mContext).also { mapViewHolder = it }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A missing bundle or missing "gameUserData" key leaves gameUser null, so no game banner
        // is shown.
        gameUser = bundle?.getParcelable("gameUserData")
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "户外跑"
    }

    override fun initData() {

    }

    override fun initListener() {
        //初始化加载动画
        statusViewUtil = LoadingDialog(requireActivity())
        // This request runs on every initListener call. It does not depend on whether a game is
        // active.
        requireActivity().requestIgnoreBatteryOptimization()
        // With a game user present, the banner text is set from the game title, and the game type
        // and the user's JSON are stored under "gameTypeAction" and "gameUserData".
        gameUser?.let { it ->
            lifecycleScope.launch {
                binding.relayoutBSTip.showView()
                binding.tvActivityTip.text = it.game?.title + "比赛进行中"
                SpUtil.putValue(mContext, "gameTypeAction", 1)
                SpUtil.putValue(
                    mContext,
                    "gameUserData",
                    GsonUtils.gson.toJson(it)
                )
            }
        }
    }

    /**
     * Runs only after location services are on and location permission has been checked. Its
     * single result stops further updates and triggers the voice-token request.
     */
    private fun locateUser() {
        locationService.requestLocation(mContext) {
            // Location stops right after the first result, so one fix is enough to fill cityName.
            locationService.stopLocation()
            //获取定位城市详情
            cityName = "${it.province} ${
                if (it.city.contains("市")) it.city
                    .substring(0, it.city.indexOf("市"))
                else it.city
            }"
            // A PersonalInfoRequest carrying the city goes out only when no city is stored.
            // Otherwise null is passed. The run itself starts from the
            // ChangeUserInfoAndAliVoiceTokenAction result, not from here.
            mineViewModel.requestVoiceToken(
                if (UserPrefs.cityProvider.invoke()
                        .isEmpty()
                ) PersonalInfoRequest(city = cityName) else null
            )
        }
    }

    override fun initObserver() {
        // Margins go through dpToPx so the logo offset stays the same on any screen density.
        mapView.getAMapMap().uiSettings.apply {
            setLogoBottomMargin(ScreenUtil.dpToPx(mContext, 240f))
            setLogoLeftMargin(ScreenUtil.dpToPx(mContext, 260f))
        }
        val titles = arrayListOf(
            "距离", "时长"
        )
        fragmentList.clear()
        fragmentList.add(DistanceItemFragment.newInstance())
        fragmentList.add(DurationItemFragment.newInstance())
        with(binding.viewPager) {
            // With two titles, both target pages are kept alive. The clear button relies on both
            // existing so it can reset them.
            offscreenPageLimit = titles.size
            // Swiping is turned off, so pages change only through the tab click handler in
            // TabAdapter.
            isUserInputEnabled = false
            setupViewPager2Adapter(this@OutdoorRunningFragment, fragmentList)
        }
        //配置Tab
        val commonAdapterNavigator = CommonNavigator(mContext)
        commonAdapterNavigator.scrollPivotX = 0.65F
        commonAdapterNavigator.isAdjustMode = false
        commonAdapterNavigator.adapter = TabAdapter(titles, this)
        binding.magicIndicator.navigator = commonAdapterNavigator
        //关联indicator
        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
        // The sheet starts hidden and can be hidden. Every target update and the clear button hide
        // it again.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheet?.isHideable = true
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        // 添加状态变化监听
        bottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Turning the collapsed state into hidden means the sheet is only ever fully open
                // or fully hidden.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // 收起时直接隐藏
                    this@OutdoorRunningFragment.bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

    }

    override fun initOther() {
        // Closing the banner only hides it for now. onResume shows it again whenever location is
        // still off or permission is still missing.
        binding.imgCloseLocal.setOnClickListener {
            binding.lineLocal.hideView()
        }
        binding.tvOpenLocal.setOnClickListener {
            // With location services off, the user is sent to the system settings and no
            // permission request is made.
            if (!requireActivity().isLocationEnabled()) {
                requireActivity().openLocationSettings()
                return@setOnClickListener
            }
            requestFragmentPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            ) { binding.lineLocal.hideView() }
        }

        // Checks run in a fixed order: location service, then fine location permission, then
        // activity recognition. Only the last branch goes on to locateUser.
        binding.imgGO.setOnClickListener {
            //判断GPS是否开
            if (!requireActivity().isLocationEnabled()) {
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setCancelText("暂不运动")
                    .setConfirmText("开启服务")
                    .setMessage("使用运动轨迹、地图相关功能，需要开启手机[定位]服务")
                    .setCallback(object : MessageDialog.Callback {
                        override fun onConfirm(dialog: BaseDialog?) {
                            requireActivity().openLocationSettings()
                        }
                    })
                    .show()
                return@setOnClickListener
            }
            //判断应用是否获取GPS权限
            if (!PermissionChecker.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                MessageDialog.Builder(requireActivity())
                    .setConfirmText("同意")
                    .setCancelText("不同意")
                    .setTitle("申请定位权限")
                    .setMessage(
                        resources.getString(com.wang.avi.R.string.app_name)
                                + "需要申请定位权限，以便您能正常使用跑步时画线路功能。拒绝或取消授权不影响使用其他服务"
                    )
                    .setCallback(object : MessageDialog.Callback {
                        override fun onConfirm(dialog: BaseDialog?) {
                            requestFragmentPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            ) { binding.lineLocal.hideView() }
                        }
                    })
                    .show()
            } else {
                binding.lineLocal.hideView()
                //判断是否有[允许身体活动信息的权限]
                if (!PermissionChecker.isGranted(mContext, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    MessageDialog.Builder(requireActivity())
                        .setConfirmText("同意")
                        .setCancelText("不同意")
                        .setTitle("申请健康运动权限")
                        .setMessage(
                            resources.getString(com.wang.avi.R.string.app_name)
                                    + "需要申请健康运动权限，"
                                    + "以便您能正常使用跑步时获取步数信息功能。拒绝或取消授权不影响使用其他服务"
                        )
                        .setCallback(object : MessageDialog.Callback {
                            override fun onConfirm(dialog: BaseDialog?) {
                                // ACTIVITY_RECOGNITION became a runtime permission in Android 10
                                // (Q). Older versions locate the user straight away.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    requestFragmentPermissions(
                                        arrayOf(
                                            Manifest.permission.ACTIVITY_RECOGNITION
                                        )
                                    ) { locateUser() }
                                } else {
                                    locateUser()
                                }
                            }
                        })
                        .show()
                }else locateUser()
            }
        }
        binding.lineSDMB.setOnClickListener {
            lifecycleScope.launch {
                // checkGameTypeAction is a suspend helper, so it runs inside the fragment's
                // lifecycle scope.
                checkGameTypeAction()
            }
        }
        // The casts on fragmentList rely on the order set in initObserver: distance page at index
        // 0, duration page at index 1.
        binding.tvClear.setOnClickListener {
            isKmTargetSet = false
            isMinTargetSet = false
            targetValue = 0f
            binding.tvMB.text = "设定目标"
            (fragmentList[0] as DistanceItemFragment).initViews()
            (fragmentList[1] as DurationItemFragment).initViews()
            bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.lineQCS.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_entryContestFragment)
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // attach again with the next view.
        LiveDataBus.instance.with("distance", String::class.java)
            .observe(viewLifecycleOwner) {
                bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                // An empty value or "--" clears this target. Any other value must parse with
                // toFloat, or it throws.
                if (it.isNullOrEmpty() || it == "--") {
                    isKmTargetSet = false
                    targetValue = 0f
                    binding.tvMB.text = "设定目标"
                } else {
                    isKmTargetSet = true
                    isMinTargetSet = false
                    // For example, "5" gives targetValue 5.0, sets the km flag, clears the minutes
                    // flag, and shows "5公里".
                    targetValue = it.toFloat()
                    binding.tvMB.text = "${it}公里"
                }
            }
        // Works like the distance observer but for minutes. For example, "30" gives targetValue
        // 30.0, sets only isMinTargetSet, and shows "30分钟".
        LiveDataBus.instance.with("duration", String::class.java)
            .observe(viewLifecycleOwner) {
                bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                if (it.isNullOrEmpty() || it == "--") {
                    isMinTargetSet = false
                    targetValue = 0f
                    binding.tvMB.text = "设定目标"
                } else {
                    isKmTargetSet = false
                    isMinTargetSet = true
                    targetValue = it.toFloat()
                    binding.tvMB.text = "${it}分钟"
                }
            }
        // The selected game user is saved as JSON under "gameUserData" before saveGameUserData
        // runs.
        LiveDataBus.instance.with("checkedItem", GameUserData::class.java).observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                SpUtil.putValue(
                    mContext,
                    "gameUserData",
                    GsonUtils.gson.toJson(it)
                )
                saveGameUserData(it)
            }
        }
        // The PK and activity selections below follow the same pattern: store the JSON under their
        // own key, then call the matching save helper.
        LiveDataBus.instance
            .with("checkedGarmeTraUserData", GarmeTraUserData::class.java).observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    SpUtil.putValue(mContext, "garmeTraUserData", GsonUtils.gson.toJson(it))
                    savePkData(it)
                }
            }
        LiveDataBus.instance
            .with("checkedRunGroupActivityUserData", RunGroupActivityUserData::class.java)
            .observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    SpUtil.putValue(mContext, "runGroupActivityUserData", GsonUtils.gson.toJson(it))
                    saveActivityData(it)
                }
            }
        initViewModelObserver()
    }

    private fun initViewModelObserver() {
        // loadState is collected only while the view is at least STARTED, and collection pauses
        // when it drops below that state.
        val loadState = mineViewModel.loadState
        viewLifecycleOwner.lifecycleScope.launch {
            collectWithLifecycle(loadState, viewLifecycleOwner, Lifecycle.State.STARTED, this@OutdoorRunningFragment)
        }
        // Only ChangeUserInfoAndAliVoiceTokenAction is handled here. Every other action is
        // ignored.
        mineViewModel.observeInFragment(this) {
            when (it) {
                is AppAction.ChangeUserInfoAndAliVoiceTokenAction -> {
                    lifecycleScope.launch {
                        loadVoiceToken(this@OutdoorRunningFragment, it.response)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The map view is added in code, with MATCH_PARENT on both sides, instead of being declared in
     * the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 创建布局参数
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        mapView.layoutParams = params  // 设置布局参数
        binding.lineMap.addView(mapView)  // 添加到容器

        // The map gets the saved state first. After that, view lifecycle events reach it as an
        // observer.
        mapView.onCreate(savedInstanceState)
        mapView.setupMapCenter()
        viewLifecycleOwner.lifecycle.addObserver(mapView)
    }

    override fun onResume() {
        super.onResume()
        // The banner is hidden only when location services are on and fine location is granted.
        // Otherwise it shows again on every resume.
        binding.lineLocal.visibility =
            if (requireActivity().isLocationEnabled() &&
                ScreenUtil.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
            ) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // An empty string is posted on this channel as the view is torn down.
        LiveDataBus.instance.with("refreshMineAchievementsData", String::class.java).postValue("")
        // Clearing the cache makes the mapView getter build a new map for the next view.
        mapViewHolder = null
        super.onDestroyView()
    }

    /**
     * Everything runs in one coroutine, so the stored targets are written before the run activity
     * starts.
     */
    fun persistTargetsAndStart() {
        lifecycleScope.launch {
            // A gone game banner means no game is in progress, so any saved game user and game
            // type are removed from DataStore.
            if (binding.relayoutBSTip.visibility == View.GONE) {
                mContext.dataStore.edit {
                    it.remove(stringPreferencesKey("gameUserData"))
                }
                mContext.dataStore.edit {
                    it.remove(stringPreferencesKey("gameTypeAction"))
                }
            }
            // Clearing SharedStore and deleting every row in the run-data table makes the new run
            // start with no earlier run data.
            SharedStore.getInstance(mContext).clear()
            RunDataDataBase.getDatabase().getRunDataDao().deleteAll()
            // The run activity reads these three values back: one flag for a distance target, one
            // for a duration target, and the target value.
            SpUtil.putValue(mContext, "targetDistance", isKmTargetSet)
            SpUtil.putValue(mContext, "targetDuration", isMinTargetSet)
            SpUtil.putValue(mContext, "target", targetValue)
            // The "animNumber" extra is always set to true here.
            startActivity(
                Intent(mContext, OutdoorRunningActivity::class.java)
                    .apply { putExtra("animNumber", true) }
            )
        }
    }

    // The members the package's helpers (save*, checkGameTypeAction, TabAdapter, the actions) use.
    val bottomSheetBehavior get() = bottomSheet
    val fragmentsOf get() = fragmentList
    /**
     * These setters write the same private fields the observers use, so changes made by helpers
     * show up in persistTargetsAndStart.
     */
    var gameUserOf: GameUserData?
        get() = gameUser
        set(value) { gameUser = value }
    var kmTargetSetOf: Boolean
        get() = isKmTargetSet
        set(value) { isKmTargetSet = value }
    var minTargetSetOf: Boolean
        get() = isMinTargetSet
        set(value) { isMinTargetSet = value }
    var targetValueOf: Float
        get() = targetValue
        set(value) { targetValue = value }
    /**
     * Gives package helpers access to the private locateUser without changing its own visibility.
     */
    fun locateUserOf() = locateUser()

    /**
     * Builds one plain title view per title and a line indicator under the selected tab.
     */
    private class TabAdapter(
        private val titles: List<String>,
        private val fragment: OutdoorRunningFragment
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            SimplePagerTitleView(context).apply {
                text = titles[index]
                // Because swiping is off, tapping a title is the only way to change the target
                // page.
                setOnClickListener { fragment.binding.viewPager.currentItem = index }
            }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }
}
