/*
 * Sets up an indoor run: the user picks a distance or duration target in a bottom sheet, or a
 * race, PK match or group activity chosen elsewhere, and then starts. Selections arrive as
 * LiveDataBus events, which update the fields isDistanceTarget, isDurationTarget and targetValue,
 * or persist the chosen event and show its tip card. The GO button checks the activity-recognition
 * permission and then asks MineViewModel for a voice token. MineViewModel's actions come back
 * through observeMineIntents, which also fills backCoilImage. saveSettingsAndStart writes the
 * target fields to PreferenceStore and opens IndoorRunningActivity, and onDestroyView resets those
 * stored values.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action4.AppAction
import dialog.MessageDialog
import app.bus.LiveDataBus
import app.navigation.isLocationEnabled
import app.navigation.openLocationSettings
import app.navigation.requestIgnoreBatteryOptimization
import indicator.BaseNavigatorAdapter2
import indicator.TabIndicatorHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.PreferenceStore
import app.util.SharedStore
import app.util.dataStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.requestFragmentPermissions
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.databinding.FragmentIndoorRunningBinding
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.IndoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.distance.DistanceItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.duration.DurationItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import kotlinx.coroutines.launch
import permission.PermissionChecker

/**
 * 室内跑
 */
class IndoorRunningFragment : BaseFragment<FragmentIndoorRunningBinding>() {

    //标记自定义距离模式
    private var isDistanceTarget = false

    //标记自定义时长模式
    private var isDurationTarget = false

    //自定义距离/时长的目标值（公里/分钟）
    private var targetValue = 0f

    //动效图
    private var backCoilImage: String? = null
    /**
     * Set only when a race is chosen in checkedGameInfoUpdate.
     */
    private var checkedGameUser: GameUserData? = null
    private val mineViewModel by viewModels<MineViewModel>()

    /**
     * 目标距离时长
     */
    private val fragments by lazy {
        // Filled in initListener with the distance page at index 0 and the duration page at index
        // 1; the clear button and TabNavigatorAdapter rely on that order.
        mutableListOf<Fragment>()
    }
    /**
     * Stays null until initListener binds it, which is why every use goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * 获取数据
     */
    override fun initData() {}

    /**
     * 标题栏
     */
    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "室内跑"
    }

    /**
     * 其他
     */
    override fun initOther() {
        binding.lineQCS.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_entryContestFragment)
        }
        binding.imgCloseLocal.setOnClickListener {
            // Only hides the location banner for this view; no setting is stored.
            binding.lineLocal.hideView()
        }
        binding.tvOpenLocal.setOnClickListener {
            if (requireActivity().isLocationEnabled()){
                requireActivity().openLocationSettings()
            } else {
                requireActivity().openLocationSettings()
            }
        }
        binding.lineSDMB.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.tvClear.setOnClickListener {
            // Resets both target flags but leaves targetValue as it was; it is harmless because
            // saveSettingsAndStart saves the flags alongside it.
            isDistanceTarget = false
            isDurationTarget = false
            binding.tvMB.text = "设定目标"
            (fragments[0] as DistanceItemFragment).initViews()
            (fragments[1] as DurationItemFragment).initViews()
            // Both casts assume initListener has already filled fragments; with an empty list,
            // fragments[0] throws IndexOutOfBoundsException.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.imgGO.setOnClickListener {
            //先判断是否有活动识别权限
            if (!PermissionChecker.isGranted(
                    mContext,
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            ) {
                // Only onConfirm is overridden here, so the token is requested only after the user
                // agrees in this dialog.
                MessageDialog.DialogBuilder(requireActivity()).setPositiveText("同意").setNegativeText("不同意").setTitle("申请健康运动权限")
                    .showMessage(resources.getString(com.wang.avi.R.string.app_name) + "需要申请健康运动权限，以便您能正常使用跑步时获取步数信息功能。拒绝或取消授权不影响使用其他服务")
                    .setCallback(object : MessageDialog.DialogCallback {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // ACTIVITY_RECOGNITION became a runtime permission in API 29 (Q), so
                            // only Q and later request it before asking for the token.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                requestFragmentPermissions(
                                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
                                ) {
                                    mineViewModel.requestVoiceToken(null)
                                }
                            } else {
                                mineViewModel.requestVoiceToken(null)
                            }
                        }
                    }).show()
            } else {
                // With the permission already held, the flow skips the dialog and goes straight to
                // the token request, whose result arrives as ChangeUserInfoAndAliVoiceTokenAction.
                mineViewModel.requestVoiceToken(null)
            }
        }

        //选择预约赛回显
        LiveDataBus.instance.with("checkedItem", GameUserData::class.java)
            .observe(viewLifecycleOwner) {
                // The update functions are suspend because they persist data, so each event starts
                // a coroutine.
                lifecycleScope.launch { checkedGameInfoUpdate(it) }
            }
        LiveDataBus.instance.with("checkedGarmeTraUserData", GarmeTraUserData::class.java)
            .observe(viewLifecycleOwner) {
                lifecycleScope.launch { checkedPKInfoUpdate(it) }
            }
        LiveDataBus.instance.with(
            "checkedRunGroupActivityUserData",
            RunGroupActivityUserData::class.java
        )
            .observe(viewLifecycleOwner) {
                lifecycleScope.launch { checkedActivityInfoUpdate(it) }
            }

        LiveDataBus.instance.with("distance", String::class.java).observe(viewLifecycleOwner) {
            // Any target event first hides the sheet, then treats an empty value or "--" as a
            // cleared target.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            if (it.isNullOrEmpty() || it == "--") {
                binding.tvMB.text = "设定目标"
                isDistanceTarget = false
                // Clearing the distance also zeroes targetValue but leaves isDurationTarget as it
                // was.
                targetValue = 0f
            } else {
                binding.tvMB.text = "${it}公里"
                isDistanceTarget = true
                isDurationTarget = false
                // For example "5" shows "5公里", sets the distance flag, clears the duration flag
                // and stores 5f; a non-numeric string would throw NumberFormatException here.
                targetValue = it.toFloat()
            }
        }

        LiveDataBus.instance.with("duration", String::class.java).observe(viewLifecycleOwner) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            if (it.isNullOrEmpty() || it == "--") {
                binding.tvMB.text = "设定目标"
                isDurationTarget = false
                targetValue = 0f
            } else {
                binding.tvMB.text = "${it}分钟"
                isDistanceTarget = false
                isDurationTarget = true
                // Mirrors the distance handler: "30" shows "30分钟" and stores 30f, so at most one
                // target flag is set after any non-empty event.
                targetValue = it.toFloat()
            }
        }

        // 观察 MineViewModel 的状态与意图
        observeMineIntents()
    }

    /**
     * 初始化目标选择与底部弹窗
     */
    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
        lifecycleScope.launch {
            //首次进入时请求忽略电池优化
            val notFirstIgnoreBattery =
                PreferenceStore.getValue<Boolean>(mContext, "notFirstIgnoreBattery")
            // The flag is written as true right after this check whatever the outcome, so the
            // prompt appears only while the stored value is still false.
            if (!notFirstIgnoreBattery) {
                requireActivity().requestIgnoreBatteryOptimization()
            }
            PreferenceStore.putValue(mContext, "notFirstIgnoreBattery", true)
        }
        val titles = ArrayList<String>()
        titles.add("距离")
        titles.add("时长")
        fragments.clear()
        fragments.add(DistanceItemFragment.newInstance())
        fragments.add(DurationItemFragment.newInstance())

        binding.viewpager2.apply {
            // With a limit equal to the page count (2), both target pages stay alive, so the clear
            // button's calls reach live fragments.
            offscreenPageLimit = titles.size
            // Swiping is disabled, so pages change only through the tab indicator bound below.
            isUserInputEnabled = false
            setupViewPager2Adapter(this@IndoorRunningFragment, fragments)
        }

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = false
        val navigatorAdapter =
            TabNavigatorAdapter(titles, this)
        commonNavigator.adapter = navigatorAdapter
        binding.magicIndicator.navigator = commonNavigator

        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewpager2)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Must be hideable, or the STATE_HIDDEN assignments here and elsewhere could not take
        // effect.
        bottomSheetBehavior?.isHideable = true//是否可以隐藏
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN//初始状态为隐藏
        // Bottom Sheet状态變化监听器
        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Turning collapsed into hidden means the sheet is only ever fully expanded or
                // gone.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Bottom Sheet 滑动时的处理
            }
        })
    }

    /**
     * 加载动效图
     */
    override fun initObserver() {
        mineViewModel.loadRunImages()
    }

    // The target pages, for TabNavigatorAdapter.
    fun getFragmentsOf(): List<Fragment> = fragments

    fun saveSettingsAndStart() {
        lifecycleScope.launch {
            // With the race tip card still hidden, no race, PK match or activity was chosen, so
            // any stored race data is removed and the run starts without one.
            if (binding.relayoutBSTip.visibility == View.GONE) {
                mContext.dataStore.edit { it.remove(stringPreferencesKey("gameUserData")) }
                mContext.dataStore.edit { it.remove(stringPreferencesKey("gameTypeAction")) }
            }
            // The target flags and value are written before the activity starts, in this order.
            SharedStore.getInstance(mContext).commit()
            PreferenceStore.putValue(mContext, "targetDistance", isDistanceTarget)
            PreferenceStore.putValue(mContext, "targetDuration", isDurationTarget)
            PreferenceStore.putValue(mContext, "target", targetValue)
            val intent = Intent(mContext, IndoorRunningActivity::class.java)
            intent.putExtra("animNumber", true)
            // Carries the animation image from the most recent selection or RunImageAction, or
            // null if neither has arrived.
            intent.putExtra("backCoilImage", backCoilImage)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        // Runs on the fragment's lifecycleScope, not the view's, so these resets can still finish
        // after the view is gone.
        lifecycleScope.launch {
            PreferenceStore.putValue(mContext, "targetDistance", false)
            PreferenceStore.putValue(mContext, "targetDuration", false)
            PreferenceStore.putValue(mContext, "target", 0f)
        }
        super.onDestroyView()
    }

    private fun observeMineIntents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects loadState only while the view lifecycle is at least STARTED.
            LifecycleFlowCollectorJob(mineViewModel.loadState, viewLifecycleOwner, Lifecycle.State.STARTED, this@IndoorRunningFragment).run(this)
        }
        mineViewModel.observeInFragment(this) { mineIntent ->
            when (mineIntent) {
                is AppAction.ChangeUserInfoAndAliVoiceTokenAction -> {    //播报token
                    // The token response is saved asynchronously by VoiceTokenSaveJob.
                    lifecycleScope.launch { VoiceTokenSaveJob(mineIntent.response, this@IndoorRunningFragment).run() }
                }
                is AppAction.RunImageAction -> {    //动效图
                    // A later race or activity selection overwrites this image, so backCoilImage
                    // holds whichever arrived last.
                    backCoilImage = mineIntent.response?.image
                    // Passes icon_indoor_run_back as the default image and crops to fill.
                    binding.coilImage.loadWithNoOpCallbackDefault(mineIntent.response?.image, R.mipmap.icon_indoor_run_back, ImageView.ScaleType.CENTER_CROP)
                }
                else -> {}
            }
        }
    }

    /**
     * 大赛回显
     */
    private suspend fun checkedGameInfoUpdate(it: GameUserData) {
        binding.lineLocal.hideView()
        saveGameInfo(mContext, it)
        // The type key "axis_race" sets this apart from "match_pk" and "group_activity", which the
        // other two update functions store.
        saveGameType(mContext, "axis_race")
        saveGameName(mContext, it.gameName)  //大赛类型
        binding.bottomSheet.visibility = View.VISIBLE
        // The sheet view is made visible but kept hidden, so only the tip card (relayoutBSTip)
        // appears; saveSettingsAndStart reads that card's visibility.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.relayoutBSTip.visibility = View.VISIBLE
        binding.tvMB.text = it.matchRecord?.gameMl.toString() + "公里"  //目标
        binding.tvTipTitle.text = it.matchRecord?.gameName    //比赛名称
        binding.tvContent.text = "当前赛事正在进行，目标" + it.matchRecord?.gameMl + "公里"
        // Builds two lines, a date range "yyyy.MM.dd ~ yyyy.MM.dd" and then a time range
        // "HH:mm-HH:mm", from the start and stop times.
        binding.tvTime.text = "${
            it.matchRecord?.matchStartTime.toDate()
                .format("yyyy.MM.dd")
        } ~ ${it.matchRecord?.matchStopTime.toDate()
            .format("yyyy.MM.dd")}\n${it.matchRecord?.matchStartTime.toDate().format("HH:mm")}-${
            it.matchRecord?.matchStopTime.toDate().format("HH:mm")
        }"
        //动效图
        binding.coilImage.loadWithNoOpCallbackDefault(it.arcImg, R.mipmap.icon_indoor_run_back, ImageView.ScaleType.CENTER_CROP)
        backCoilImage = it.arcImg

        checkedGameUser = it
    }

    /**
     * pk赛回显
     */
    private suspend fun checkedPKInfoUpdate(it: GarmeTraUserData) {
        // Only an algo type of exactly "Time" means minutes; any other value, null included, means
        // kilometres.
        val unitStr = if (it.matchAlgoType == "Time") "分钟" else "公里"
        // matchName is null when matchRecord is null, and empty when gameAttribute is neither
        // ONE_V_ONE nor MATCH.
        val matchName: String? = it.matchRecord?.let {
            when(it.gameAttribute){
                Problem.ONE_V_ONE -> "双人匹配pk"
                Problem.MATCH -> "${unitStr}匹配pk"
                else -> ""
            }
        }
        // Maps the PK data onto GameUserData; gameId and matchId both come from matchId, and
        // gameUserId and matchUserId both come from matchUserId.
        saveGameInfo(mContext, GameUserData(
            gameName = matchName,
            matchRecord = it.matchRecord,
            gameId = it.matchId,
            gameUserId = it.matchUserId,
            invitedUserId = it.invitedUserId,
            invitedUserName = it.invitedUserName,
            invitedAvatar = it.invitedAvatar,
            inviterUserId = it.inviterUserId,
            inviterUserImg = it.inviterUserImg,
            inviterUserName = it.inviterUserName,
            matchGroupId = it.matchGroupId,
            matchId = it.matchId,
            matchUserId = it.matchUserId,
            matchAlgoType = it.matchAlgoType,
            pkUnit = it.pkUnit
        ))
        saveGameType(mContext, "match_pk")
        // For example pkUnit "5" gives 5.0, which shows as "5.0公里" below and is saved as the
        // string "5.0"; a null pkUnit gives the text "null".
        val double = it.pkUnit?.toDouble()
        saveGameCM(mContext, "$double")
        saveGameName(mContext, matchName)  //大赛类型

        binding.bottomSheet.visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.relayoutBSTip.visibility = View.VISIBLE
        binding.tvMB.text = "$double$unitStr"  //目标

        binding.tvTipTitle.text = matchName    //比赛名称
        binding.tvContent.text = "当前赛事正在进行，目标${double}${unitStr}"
        // The PK data here carries no schedule, so the time line shows placeholders.
        binding.tvTime.text = "--/-- ~ --/--\n--/-- ~ --/--"  //开始时间-结束时间

        //动效图
        binding.coilImage.loadWithNoOpCallbackDefault(it.matchTeam?.arcImg, R.mipmap.icon_indoor_run_back, ImageView.ScaleType.CENTER_CROP)
        backCoilImage = it.matchTeam?.arcImg
    }
    /**
     * 活动赛回显
     */
    private suspend fun checkedActivityInfoUpdate(it: RunGroupActivityUserData) {
        binding.lineLocal.hideView()
        // Activity data is mapped so that the inviter and invited fields both hold the same user,
        // and matchId and gameUserId both come from the record id.
        saveGameInfo(mContext, GameUserData(
            matchRecord = it.matchRecord,
            gameId = it.actRecord?.id,
            gameUserId = it.id,
            invitedAvatar = it.avatar,
            invitedUserId = it.userId,
            invitedUserName = it.nickName,
            inviterUserId = it.userId,
            inviterUserImg = it.avatar,
            inviterUserName = it.nickName,
            matchGroupId = it.actTeamId,
            matchId = it.id,
            matchUserId = it.id,
            matchAlgoType = it.matchAlgoType,
            pkUnit = it.pkUnit
        ))
        saveGameName(mContext, it.actRecord?.actName)
        saveGameType(mContext, "group_activity")
        val targetUnit = it.pkUnit?.toDouble()
        binding.bottomSheet.visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.relayoutBSTip.visibility = View.VISIBLE
        binding.tvTipTitle.text = it.actRecord?.actName    //比赛名称
        binding.tvTime.text = "${
            it.actRecord?.matchStartTime.toDate().format("yyyy.MM.dd")
        } ~ ${it.actRecord?.matchStopTime.toDate().format("yyyy.MM.dd")}\n${
            it.actRecord?.matchStartTime.toDate().format("HH:mm")
        }-${
            it.actRecord?.matchStopTime.toDate().format("HH:mm")
        }"
        // A pkUnit of 0 means the activity needs no target; otherwise the unit follows the same
        // "Time" rule as the PK handler.
        if (it.matchAlgoType == "Time"){
            if (it.pkUnit?.toDouble() == 0.0){
                binding.tvMB.text = "设定目标"  //目标
                binding.tvContent.text = "当前赛事正在进行，不需要设定目标"
            } else {
                // The text falls back to "设定目标" when pkUnit is null or strip() returns null.
                binding.tvMB.text = targetUnit?.let { it.strip()?.plus("分钟") } ?: "设定目标"  //目标
                binding.tvContent.text = "当前赛事正在进行，目标${targetUnit?.let { it.strip()?.plus("分钟") }}"
            }
        } else {
            if (it.pkUnit?.toDouble() == 0.0){
                binding.tvMB.text = "设定目标"  //目标
                binding.tvContent.text = "当前赛事正在进行，不需要设定目标"
            } else {
                binding.tvMB.text = targetUnit?.let { it.strip()?.plus("公里") } ?: "设定目标"  //目标
                binding.tvContent.text = "当前赛事正在进行，目标${targetUnit?.let { it.strip()?.plus("公里") }}"
            }
        }
        //动效图
        backCoilImage = it.bgImg
        binding.coilImage.loadWithNoOpCallbackDefault(it.bgImg, R.mipmap.icon_indoor_run_back, ImageView.ScaleType.CENTER_CROP)
    }

    /**
     * Supplies the tab count and titles from the list built in initListener; the fragment is
     * handed to BaseNavigatorAdapter2.
     */
    private class TabNavigatorAdapter internal constructor(
        private val titles: MutableList<String>,
        private val parentFragment: IndoorRunningFragment
    ) : BaseNavigatorAdapter2(parentFragment) {
        override fun getCount(): Int = titles.size

        override fun getTitle(index: Int): String {
            return titles[index]
        }
    }
}
