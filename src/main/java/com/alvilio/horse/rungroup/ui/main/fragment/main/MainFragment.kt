/*
 * Hosts the four bottom tabs in one container and lays a medal popup over them. The bottom bar
 * reports the tapped index to showTab, which adds a tab's fragment under the tag "tab" plus its
 * index the first time it is chosen and afterwards only shows or hides it, so every tab keeps its
 * state. A medal posted on the "checkMedal" bus fills and opens the popup; its share button draws
 * the card into a bitmap for WeChat. handleBackPressed lets the host close that popup before it
 * handles back itself.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import app.bus.LiveDataBus
import app.navigation.setupBottomTabs
import app.util.WxShareHelper
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentMainBinding
import com.alvilio.horse.rungroup.ui.main.fragment.home.HomeFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.MineFragment
import com.alvilio.horse.rungroup.ui.main.fragment.shopping.ShoppingFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment

/**
 * 首页容器：底部导航栏切换 首页/广场/商城/我的，并显示勋章弹窗
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    /** Index of the tab on show. */
    var currentIndex = 0

    /**
     * The index order matches tabPages. Any index other than 0, 1 or 2 gives the mine page, so
     * each of showTab's indices 0..3 maps to exactly one page.
     */
    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment.newInstance()
        1 -> SquareFragment.newInstance()
        2 -> ShoppingFragment.newInstance()
        else -> MineFragment.newInstance()
    }

    /**
     * Adds the tab's fragment on first use and shows it, hiding the others (they keep their state
     * and hear onHiddenChanged).
     */
    fun showTab(index: Int) {
        currentIndex = index
        // One transaction carries the show and all the hides, so they take effect together.
        val ft = childFragmentManager.beginTransaction()
        // The range covers the four pages of tabPages. A fifth tab would need this range,
        // createTab and tabPages changed together.
        for (i in 0..3) {
            val tag = "tab$i"
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                // The tag lookup is what stops a tab from being made twice. For example, choosing
                // 1, then 0, then 1 finds "tab1" the second time and only shows it.
                if (fragment == null) ft.add(binding.mainContainer.id, createTab(i), tag) else ft.show(fragment)
            } else if (fragment != null) {
                ft.hide(fragment)
            }
        }
        // The commit runs at once, so a later showTab call's findFragmentByTag already sees a
        // fragment added here. It also goes through after state has been saved, and in that case
        // the change can be lost on restore.
        ft.commitNowAllowingStateLoss()
    }

    /** Shows the tab of the page class [page] through the bottom bar, as a tap on its tab does (made on first use). */
    fun showPage(page: Class<*>) = binding.mainNavigation.selectTab(tabPages.indexOf(page))

    override fun initView() {
        // The popup starts hidden; only showMedal makes it visible.
        binding.frameCheckMedal.visibility = View.GONE
        // The first callback gets the chosen index; the second opens a WeChat mini program through
        // WxShareHelper.
        binding.mainNavigation.setupBottomTabs({ index -> showTab(index) }, {
            WxShareHelper.launchMiniProgram(mContext, userName = "YOUR_MINI_PROGRAM_ID")
        })
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener { hideMedal() }
        // This empty listener makes the popup take every tap, so taps on its background never
        // reach the tabs beneath it.
        binding.frameCheckMedal.setOnClickListener { }
        binding.btnShare.setOnClickListener {
            val card = binding.frameCheckMedal
            // The size is kept at least 1 because createBitmap throws on a zero width or height,
            // as a card that has not yet been laid out would have.
            val bitmap = Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            card.draw(Canvas(bitmap))
            // Scene 0 is the same value MyMedalFragment passes for a friend. The completion
            // callback does nothing here.
            WxShareHelper.shareBitmapImage(mContext, bitmap, 0) {}
        }
    }

    override fun initObserver() {
        // The observer is bound to the view's lifecycle. A null value is ignored, so only a posted
        // medal opens the popup.
        LiveDataBus.instance.with("checkMedal", UserMedalData::class.java).observe(viewLifecycleOwner) { medal ->
            if (medal != null) showMedal(medal)
        }
    }

    override fun initOther() {
    }

    private fun showMedal(medal: UserMedalData) {
        binding.coilMedal.loadWithNoOpCallbackDefault(medal.medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        // Every text is set, blank when missing, so no text from an earlier medal stays on screen.
        binding.tvMedalName.text = medal.medalName ?: ""
        binding.tvMedalCreateTime.text = medal.createTimeText ?: ""
        binding.tvMedalGZ.text = medal.des ?: ""
        binding.frameCheckMedal.visibility = View.VISIBLE
    }

    private fun hideMedal() {
        binding.frameCheckMedal.visibility = View.GONE
    }

    companion object {
        /** The page class of each tab, in the bottom bar's order. */
        @JvmField
        val tabPages = listOf(HomeFragment::class.java, SquareFragment::class.java, ShoppingFragment::class.java, MineFragment::class.java)
    }

    /**
     * Back closes the medal popup first; otherwise MainActivity handles it.
     */
    fun handleBackPressed(): Boolean {
        // The view is checked first so that binding is not touched when the fragment has no view.
        if (view != null && binding.frameCheckMedal.visibility == View.VISIBLE) {
            hideMedal()
            return true
        }
        // false tells the caller that back was not handled here.
        return false
    }
}
