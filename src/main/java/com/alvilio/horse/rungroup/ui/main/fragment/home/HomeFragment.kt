/*
 * Shows a home screen with a banner carousel, an ad carousel and this week's running totals, all
 * fed by HomeViewModel. Loading runs as a chain: loadBanners leads to a BannerAction that fills
 * the banners and calls loadAds, whose AdAction stores the avatar, fills the ads and calls
 * loadRunRecords, whose RunDataAction writes the stat views. That chain starts from initObserver,
 * when the fragment is shown again, from pull-to-refresh and from a "refreshHomeData" bus signal.
 * A banner with a non-web link loads a game, and its GameDetailAction opens the detail screen; a
 * separate loadState flow drives the loading dialog.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.OpenImageGetter
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.state2.HomeAction
import app.util.DateTimeUtils
import app.util.GsonUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.banner.view.IndicatorView
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.loadBitmapFromUrl
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.AdImageAdapter
import com.alvilio.horse.rungroup.adapter.BannerImageAdapter
import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.databinding.FragmentHomeBinding
import com.alvilio.horse.rungroup.ui.main.fragment.home.vm.HomeViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HomeFragment :
    BaseFragment<FragmentHomeBinding>() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Both adapters are created lazily from mContext, and their items lists are read by the click
     * listeners in initOther to find the tapped entry.
     */
    private val bannerAdapter: BannerImageAdapter by lazy { BannerImageAdapter(mContext) }
    private val adAdapter: AdImageAdapter by lazy { AdImageAdapter(mContext) }
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Two decimals with FLOOR rounding never round up: 3.459 is shown as "3.45", and 0.999 as
     * "0.99".
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("0.00").apply { roundingMode = RoundingMode.FLOOR }
    }
    private val integerFormat: DecimalFormat by lazy { DecimalFormat("0") }

    override fun initView() {}

    /**
     * Runs when the fragment is shown or hidden rather than replaced; only on becoming visible
     * does it re-fit the layout and restart the banner, ad and run-record chain.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Passes true when the smallest screen width is at least 600dp.
            adaptScreen(resources.configuration.smallestScreenWidthDp >= 600)
            viewModel.loadBanners()
        }
    }

    override fun onResume() {
        super.onResume()
        // The start comes from the pair formatted at the start of the day and the end from the
        // pair formatted at the end of the day, so the range covers whole days; both are joined
        // with " - " into the single string loadRunRecords takes.
        val weekStartDate = DateTimeUtils.weekRange("yyyy-MM-dd 00:00:00").first
        val weekEndDate = DateTimeUtils.weekRange("yyyy-MM-dd 23:59:59").second
        viewModel.loadRunRecords("$weekStartDate - $weekEndDate")
    }

    override fun initData() {}


    override fun initObserver() {
        //banner默认占位
        bannerAdapter.replaceItems(listOf(BannerData()))
        viewModel.loadBanners()
    }


    override fun initListener() {
        // statusViewUtil must be set before the loadState collector in observeViewModel handles
        // its first state, since every branch there calls it.
        statusViewUtil = LoadingDialog(requireActivity())

        binding.bannerView
            .setIndicator(
                IndicatorView(mContext)
                    .setIndicatorRatio(1f)
                    .setIndicatorRadius(3f)
                    .setIndicatorSelectedRatio(3f)
                    .setIndicatorSelectedRadius(3f)
                    .setIndicatorStyle(0)
                    .setIndicatorColor(Color.GRAY)
                    .setIndicatorSelectorColor(Color.parseColor("#ffffff"))
            )
            .setAutoPlay(true)
            .setAutoTurningTime(5000L)
        binding.bannerView.setAdapter(bannerAdapter)
        // The carousel observes the view lifecycle, not the fragment's, so its observation ends
        // with the view.
        viewLifecycleOwner.lifecycle.addObserver(binding.bannerView)

        binding.bannerAd
            .setIndicator(
                IndicatorView(mContext)
                    .setIndicatorRatio(1f)
                    .setIndicatorRadius(3f)
                    .setIndicatorSelectedRatio(3f)
                    .setIndicatorSelectedRadius(3f)
                    .setIndicatorStyle(0)
                    .setIndicatorColor(Color.GRAY)
                    .setIndicatorSelectorColor(Color.parseColor("#ffffff"))
            )
            .setAutoPlay(true)
            .setAutoTurningTime(5000L)
        binding.bannerAd.setAdapter(adAdapter)
        viewLifecycleOwner.lifecycle.addObserver(binding.bannerAd)

        // A pull reloads banners, which cascades to ads and run records; load-more is turned off
        // because the page has no paging.
        binding.smartRefresh.setOnRefreshListener(this::onRefresh)
        binding.smartRefresh.configureRefreshLayout(enableLoadMore = false)
    }

    override fun initOther() {
        binding.linWeekAccMileage.setOnClickListener(this::onAccumulatedClick)
        binding.lineOutdoorRunning.setOnClickListener(this::onOutdoorClick)
        binding.lineIndoorRunning.setOnClickListener(this::onIndoorClick)

        // An ad opens the web page for any non-empty link, with no scheme check, and passes its
        // name as the page title.
        adAdapter.onItemClickListener = { _, position ->
            val adData = adAdapter.items[position]
            val link = adData.link
            if (!link.isNullOrEmpty()) {
                val intent = Intent(mContext, LoadWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("webUrl", adAdapter.items[position].link)
                bundle.putString("titleName", adAdapter.items[position].name)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        bannerAdapter.onItemClickListener = { _, position ->
            val bannerData = bannerAdapter.items[position]
            val link = bannerData.link
            if (!link.isNullOrEmpty()) {
                // The "http" prefix alone already matches https links.
                if (link.startsWith("http") || link.startsWith("https")) {
                    val intent = Intent(mContext, LoadWebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("webUrl", bannerAdapter.items[position].link)
                    bundle.putString("titleName", bannerAdapter.items[position].name)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    // A non-web link is read as key=value with a numeric id after the first "=":
                    // "id=42" splits to ["id", "42"] and loads game 42, while "id=abc" gives null
                    // from toIntOrNull and is ignored.
                    if (link.contains("=")) {
                        val strs = link.split("=")
                        if (strs.isNotEmpty()) {
                            val matchId = strs[1]
                            matchId.toIntOrNull()?.let { viewModel.loadGame(it) }
                        }
                    }
                }
            }
        }

        // The posted Int is ignored; any post on this key reloads the banners, and the observer is
        // tied to the view lifecycle.
        LiveDataBus.instance.with("refreshHomeData", Int::class.java)
            .observe(viewLifecycleOwner, this::onRefreshSignal)
        observeViewModel()
    }

    /**
     * Sets up two observers: a loadState collector for the dialog and refresh layout, and a
     * HomeAction handler for each load result.
     */
    fun observeViewModel() {
        // 监听加载状态流：使用 viewLifecycleOwner.lifecycleScope.launch + flowWithLifecycle
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it resumes when the
            // view is started again.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hideLoading()
                    }
                    // Runs after every state, so the pull-to-refresh offsets are reset whether
                    // loading succeeded, failed or is still showing.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        // Each branch handles one load result; BannerAction and AdAction each start the next load,
        // so one banner request refreshes the whole page.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is HomeAction.BannerAction -> {
                    // The JSON string serves only as an emptiness check: a null or empty response
                    // ends up as an empty list.
                    val bannerJson = if (intent.response != null && intent.response.isNotEmpty()) {
                        GsonUtils.gson.toJson(intent.response)
                    } else {
                        null
                    }
                    val bannerList = if (bannerJson.isNullOrEmpty()) {
                        emptyList<BannerData>()
                    } else {
                        intent.response
                    }
                    // An empty result restores the placeholder banner, and loadAds is still called
                    // afterwards in both cases.
                    if (bannerList.isNullOrEmpty()) {
                        bannerAdapter.replaceItems(listOf(BannerData()))
                    } else {
                        bannerList.let {
                            bannerAdapter.replaceItems(it)
                        }
                    }
                    //加载中间广告图
                    viewModel.loadAds()
                }

                is HomeAction.AdAction -> {
                    // The pair holds the avatar image list first and the middle ad list second; a
                    // null pair takes both empty paths.
                    val pair = intent.response
                    val avatarList = pair?.first
                    if (avatarList.isNullOrEmpty()) {
                        // With no avatar list, the stored base64 image is cleared.
                        UserPrefs.saveImageBase64("")
                    } else {
                        val nowAvatar = avatarList[0].image
                        // The new image is saved and downloaded only when it differs from the
                        // value held in OpenImageGetter(), which avoids refetching the
                        // same avatar.
                        if (OpenImageGetter() != nowAvatar) {
                            // A null image URL is stored as an empty string.
                            UserPrefs.saveImageUrl(nowAvatar ?: "")
                            loadBitmapFromUrl(nowAvatar)
                        }
                    }
                    val middlePhoto = pair?.second
                    // An empty ad list leaves the current ads in place.
                    if (!middlePhoto.isNullOrEmpty()) {
                        adAdapter.replaceItems(middlePhoto)
                    }
                    //加载运动数据
                    val weekStartDate = DateTimeUtils.weekRange("yyyy-MM-dd 00:00:00").first
                    // Run records are requested here after the ads, as well as from onResume.
                    val weekEndDate = DateTimeUtils.weekRange("yyyy-MM-dd 23:59:59").second
                    viewModel.loadRunRecords("$weekStartDate - $weekEndDate")
                }


                is HomeAction.RunDataAction -> {
                    val record = intent.response
                    if (record != null) {
                        binding.tvTotalSteps.text = record.step.toString()
                        // Mileage is floored to two decimals before dividing, and a result of 0.0
                        // picks the zero pace so there is no division by zero.
                        val paceMileage = BigDecimal.valueOf(record.mileage ?: 0.0)
                            .setScale(2, RoundingMode.FLOOR).toDouble()
                        binding.tvAveragePace.text =
                            if (paceMileage == 0.0) {
                                DateTimeUtils.formatMinutesSeconds("0")
                            } else {
                                // Pace is spendtime divided by mileage: spendtime 1800 and mileage
                                // 5.0 pass "360.0" to formatMinutesSeconds.
                                DateTimeUtils.formatMinutesSeconds(
                                    (((record.spendtime
                                        ?: 0).toDouble() / paceMileage).toString())
                                )
                            }
                        binding.tvTotalTime.text =
                            DateTimeUtils.formatHms((record.spendtime ?: 0).toString())
                        // The floored format shows a mileage of 5.678 as "5.67".
                        binding.tvTotalMileage.text = decimalFormat.format(record.mileage)
                        // 消耗卡路里    体重 x 跑步距离
                        val userPrefsWeight = UserPrefs.weightProvider()
                        val weight = if (userPrefsWeight.isEmpty() || userPrefsWeight.toDouble() == 0.0) {
                            60.0
                        } else {
                            userPrefsWeight.toDouble()
                        }
                        // Calories are weight times mileage: 60.0 × 5.0 = 300.0, shown as
                        // "300.00".
                        binding.tvKilocalorie.text = decimalFormat.format(weight * (record.mileage
                            ?: 0.0))
                    } else {
                        // Without a record, every stat view is reset to a zero text.
                        binding.tvTotalSteps.text = "0"
                        binding.tvAveragePace.text = DateTimeUtils.formatMinutesSeconds("0")
                        binding.tvTotalTime.text ="0.0"
                        binding.tvTotalMileage.text = "0.0"
                        binding.tvKilocalorie.text = "0"
                    }
                }

                is HomeAction.GameDetailAction -> {
                    val gameDetailsBean = intent.response
                    if (gameDetailsBean != null) {
                        // The game detail is passed as a Parcelable under "GameData", and the
                        // throttled navigate call is used for the move to the detail screen.
                        val navController = findNavControllerForFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("GameData", gameDetailsBean)
                        navController.navigateThrottled(
                            R.id.action_gamesDetailsFragment,
                            bundle,
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The bus payload is unused; any signal reloads the banners.
     */
    private fun onRefreshSignal(integer: Int?) {
        viewModel.loadBanners()
    }

    /**
     * This and the next two handlers each navigate by a fixed action id through the throttled
     * navigate call and ignore the clicked view.
     */
    private fun onAccumulatedClick(view: View) {
        val navController = findNavControllerForFragment()
        navController.navigateThrottled(
            R.id.action_accumulatedMileageFragment,
        )
    }

    private fun onOutdoorClick(view: View) {
        val navController = findNavControllerForFragment()
        navController.navigateThrottled(
            R.id.action_outdoorRunningFragment,
        )
    }

    private fun onIndoorClick(view: View) {
        val navController = findNavControllerForFragment()
        navController.navigateThrottled(
            R.id.action_indoorRunningFragment,
        )
    }

    /**
     * Shares the banner-first chain, so the whole page is reloaded on a pull.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadBanners()
    }

}
