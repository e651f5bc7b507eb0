package app.navigation

import com.alvilio.horse.baselibrary.view.bottomnavigationview.NavigationView
import com.alvilio.horse.rungroup.R

/**
 * 设置底部导航栏标签和事件监听
 * @param selectedIndex 选中标签回调
 * @param jumpToWxApplet 跳转微信小程序回调
 */
fun NavigationView.setupBottomTabs(
    selectedIndex: (Int) -> Unit,
    jumpToWxApplet: () -> Unit
): NavigationView {
    // Insertion order fixes the positions passed to selectedIndex: icon_home 0, icon_square 1,
    // icon_shopping 2, icon_mine 3.
    setItems(mutableListOf<NavigationView.NavigationItem>().apply {
        add(NavigationView.NavigationItem.Builder(R.mipmap.icon_home).title("首页").build())
        add(NavigationView.NavigationItem.Builder(R.mipmap.icon_square).title("广场").build())
        add(NavigationView.NavigationItem.Builder(R.mipmap.icon_shopping).title("商城").build())
        add(NavigationView.NavigationItem.Builder(R.mipmap.icon_mine).title("我的").build())
    })
    setOnTabSelectedListener(object : NavigationView.OnTabSelectedListener {
        override fun onTabSelected(position: Int, item: NavigationView.NavigationItem?) {
            selectedIndex(position)
        }

        // Tapping the current tab again does nothing.
        override fun onTabReselected(position: Int, item: NavigationView.NavigationItem?) {
        }

        // The special tab reports no position and only calls jumpToWxApplet.
        override fun onSpecialTabClick() {
            jumpToWxApplet()
        }
    })
    // Runs after items and listener are assigned, starting on tab 0.
    rebuild(0)
    return this
}
