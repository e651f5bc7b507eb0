/*
 * Shows the user's certificates as two swipeable tabs, each a CompetitionCertificateFragment that
 * differs only by type (1 or 2) and receives a user id. handleArguments stores the id.
 * initListener builds both pages, attaches them to the ViewPager2, installs a CommonNavigator
 * whose adapter makes the tab titles, and then binds the indicator to the pager. The tab title
 * list and the page list run in parallel, so index i of one goes with index i of the other.
 * initOther wires the download view to a text dialog.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView

import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import app.dialog.DialogHelper
import indicator.TabIndicatorHelper
import app.datastore.reader.UserPrefs
import app.util.ScreenUtil

import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.item.competitioncertificate.CompetitionCertificateFragment

/**
 * 我的证书
 */
class MyCertificateFragment : com.alvilio.horse.baselibrary.base.BaseFragment<com.alvilio.horse.rungroup.databinding.FragmentMyCertificateBinding>() {
    /**
     * Null until handleArguments runs, and initListener falls back to UserPrefs.userIdProvider()
     * while it is still null. After handleArguments runs with non-null arguments that lack the
     * key, it holds 0.
     */
    private var userId:Int? = null
    /**
     * The dialog helper is built lazily, so mContext is read only on the first download tap.
     */
    private val presenter:DialogHelper by lazy { DialogHelper(mContext) }

    /**
     * Makes the tab title views and the indicator for the CommonNavigator, and keeps the owning
     * fragment to reach its binding and context2. getCount comes from fragments, so titles needs
     * an entry for every fragment index or titles[index] throws.
     */
    private class CertificateTabAdapter(
        private val titles: ArrayList<String>,
        private val fragment: MyCertificateFragment,
        private val fragments: List<androidx.fragment.app.Fragment>
    ) : CommonNavigatorAdapter() {
        override fun getCount() = fragments.size

        override fun getTitleView(context: android.content.Context?, index: Int): IPagerTitleView {
            // 自定义标题视图
            return com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView(context).apply {
                text = titles[index]
                // Both colors below are black, so 18sp against 14sp is the only visual difference
                // between the selected tab and the others.
                selectedTextSize = ScreenUtil.spToPx(fragment.context2, 18f)
                normalTextSize = ScreenUtil.spToPx(fragment.context2, 14f)
                normalColor = Color.BLACK
                selectedColor = Color.BLACK
                // Tapping a title moves the ViewPager2 to the page with the same index, which
                // relies on titles and fragments being in the same order.
                setOnClickListener { fragment.binding.viewPager.currentItem = index }
            }
        }

        override fun getIndicator(context: android.content.Context?): IPagerIndicator {
            // 线条尺寸为 0 的指示器
            return LinePagerIndicator(context).apply {
                mode = 2
                // With zero height and width the line draws nothing, so its color and
                // interpolators have no visible effect unless these sizes change.
                lineHeight = 0f
                lineWidth = 0f
                roundRadius = 0f
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColors(Color.parseColor("#ff6600"))
            }
        }
    }

    override fun initView() {
        initTitleBar()
        // 0 is fully transparent ARGB, so the toolbar shows whatever lies behind it.
        toolbar.setBackgroundColor(0)

    }

    override fun initData() {

    }

    override fun initListener() {
        // 你的证书（赛事证书与成绩证书）
        val certificateTabs = arrayListOf("赛事证书", "成绩证书")
        // Tab 0 gets type 1 and tab 1 gets type 2, matching the certificateTabs order. Each page
        // takes its user id when it is created here, so a later change to userId does not reach
        // pages that already exist.
        val certificateFragments = mutableListOf<androidx.fragment.app.Fragment>().apply {
            add(CompetitionCertificateFragment.newInstance(
                type = 1,
                userId = userId ?: UserPrefs.userIdProvider()
            ))
            add(CompetitionCertificateFragment.newInstance(
                type = 2,
                userId = userId ?: UserPrefs.userIdProvider()
            ))
        }
        // 初始化ViewPager2
        binding.viewPager.apply {
            // With 2 pages and a limit of 2, ViewPager2 keeps the other page created beside the
            // visible one instead of rebuilding it on each swipe.
            offscreenPageLimit = certificateTabs.size
            setupViewPager2Adapter(this@MyCertificateFragment, certificateFragments)
        }
        // 初始化CommonNavigator
        CommonNavigator(mContext).apply {
            scrollPivotX = 0.65f
            isAdjustMode = false
            adapter = CertificateTabAdapter(certificateTabs, this@MyCertificateFragment, certificateFragments)
            binding.magicIndicator.navigator = this
        }
        // 关联指示器与ViewPager2
        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)

    }

    override fun initObserver() {

    }

    override fun initOther() {
        // Each tap shows the same fixed text through the lazily created DialogHelper and reads no
        // certificate or user data.
        binding.tvDownloadGz.setOnClickListener {
            presenter.showContentDialog("但数字化只是手段，对于零售企业而言，根本则在于如何高效获客。在这种核心诉求之下，多平台、全链路数字化的商业布局，正在成为B端数字化服务商构建全链路服务能力的关键。\n" +
                    "纵观各大智慧商业服务商的发展布局，不论是推动外部流量跳转小程序、零售解决方案接入QQ小程序、抖音小店，还是企微助手核心产品矩阵全线接入企业微信，都彰显其对多平台能力的布局。见微知著，这也意味着零售业的流量商业逻辑或将再次迭代。\n" +
                    "流量生态“公私不分”？流量商业效率迭代进行时\n" +
                    "如果要评选一个2020年互联网十大热词排名，前两名很可能是“直播”和“私域流量”。颇有意思的是，无论是爆红的“直播”还是燥热的“私域流量”，本质上都说明了一个问题：经过十多年的发展之后，互联网商业获客越来越难了。\n" +
                    "但数字化只是手段，对于零售企业而言，根本则在于如何高效获客。在这种核心诉求之下，多平台、全链路数字化的商业布局，正在成为B端数字化服务商构建全链路服务能力的关键。\n" +
                    "纵观各大智慧商业服务商的发展布局，不论是推动外部流量跳转小程序、零售解决方案接入QQ小程序、抖音小店，还是企微助手核心产品矩阵全线接入企业微信，都彰显其对多平台能力的布局。见微知著，这也意味着零售业的流量商业逻辑或将再次迭代。\n" +
                    "流量生态“公私不分”？流量商业效率迭代进行时\n" +
                    "如果要评选一个2020年互联网十大热词排名，前两名很可能是“直播”和“私域流量”。颇有意思的是，无论是爆红的“直播”还是燥热的“私域流量”，本质上都说明了一个问题：经过十多年的发展之后，互联网商业获客越来越难了。\n" +
                    "但数字化只是手段，对于零售企业而言，根本则在于如何高效获客。在这种核心诉求之下，多平台、全链路数字化的商业布局，正在成为B端数字化服务商构建全链路服务能力的关键。\n" +
                    "纵观各大智慧商业服务商的发展布局，不论是推动外部流量跳转小程序、零售解决方案接入QQ小程序、抖音小店，还是企微助手核心产品矩阵全线接入企业微信，都彰显其对多平台能力的布局。见微知著，这也意味着零售业的流量商业逻辑或将再次迭代。\n" +
                    "流量生态“公私不分”？流量商业效率迭代进行时\n" +
                    "如果要评选一个2020年互联网十大热词排名，前两名很可能是“直播”和“私域流量”。颇有意思的是，无论是爆红的“直播”还是燥热的“私域流量”，本质上都说明了一个问题：经过十多年的发展之后，互联网商业获客越来越难了。\n" +
                    "但数字化只是手段，对于零售企业而言，根本则在于如何高效获客。在这种核心诉求之下，多平台、全链路数字化的商业布局，正在成为B端数字化服务商构建全链路服务能力的关键。\n" +
                    "纵观各大智慧商业服务商的发展布局，不论是推动外部流量跳转小程序、零售解决方案接入QQ小程序、抖音小店，还是企微助手核心产品矩阵全线接入企业微信，都彰显其对多平台能力的布局。见微知著，这也意味着零售业的流量商业逻辑或将再次迭代。\n" +
                    "流量生态“公私不分”？流量商业效率迭代进行时\n" +
                    "如果要评选一个2020年互联网十大热词排名，前两名很可能是“直播”和“私域流量”。颇有意思的是，无论是爆红的“直播”还是燥热的“私域流量”，本质上都说明了一个问题：经过十多年的发展之后，互联网商业获客越来越难了。")
        }
    }

    /**
     * Stores the id that initListener reads for both pages; when arguments is null, the value
     * comes from UserPrefs instead.
     */
    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // Bundle.getInt returns 0 when the key is absent, so UserPrefs.userIdProvider() is used only when
        // arguments is null; otherwise a missing key yields 0.
        userId = arguments?.getInt("userId") ?: UserPrefs.userIdProvider()
    }
}
