/*
 * Robolectric tests of the my-orders screens, run against a RunGroupServer that start() seeds with
 * one game, an unpaid order linked to a sign-up for it, and a status-2 order with a delivery
 * address and an express record. openMyOrders reaches the MyOrderFragment from the mine tab. page
 * switches its indicator to a labelled tab and returns the OrderItemFragment whose tabId matches.
 * confirm presses 确定 on the newest showing dialog. statuses reads every order's status back
 * through the app's own RunGroupApi, so each test checks both what the screen shows and what the
 * server now stores.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.order

import android.view.View
import android.view.ViewGroup
import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.adapter.OrderAdapter
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.MineFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.order.details.OrderDetailsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.order.item.OrderItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.current
import com.alvilio.horse.rungroup.ui.main.fragment.square.lastRowScrollsIntoView
import com.alvilio.horse.rungroup.ui.main.fragment.square.logIn
import com.alvilio.horse.rungroup.ui.main.fragment.square.settle
import com.alvilio.horse.rungroup.ui.main.fragment.square.startMain
import com.alvilio.horse.rungroup.ui.main.fragment.square.texts
import com.alvilio.horse.rungroup.ui.main.fragment.square.withText
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer

/** My orders, as a logged-in user reaches them from the mine tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyOrderJobsTest {

    /**
     * Recreated in start() and stopped in stop(), so every test begins from the same seeded rows.
     */
    private lateinit var server: RunGroupServer
    /**
     * Owner id for every seeded order, so each order belongs to the user whom logIn signed in.
     */
    private var userId = 0

    @Before
    fun start() {
        server = RunGroupServer.start()
        userId = logIn(server)
        // The value add returns is passed on as game_id and game_user_id below, so it serves as
        // the new row's id.
        val game = server.add("game", mapOf("title" to "秋季马拉松", "status" to "normal"))
        val signUp = server.add("game_user", mapOf("user_id" to userId, "game_id" to game, "status" to "waiting"))
        // Status "0" with a single goods item: the order the 待支付 tab lists and the first test
        // cancels.
        server.add("order", mapOf("user_id" to userId, "game_id" to game, "game_user_id" to signUp, "status" to "0", "total_price" to "59.00",
            "goods" to listOf(mapOf("name" to "参赛T恤", "image" to ""))))
        // Status "2" with address parts, a consignee and an express_no: the order under 待收货 that
        // the receipt and detail tests act on.
        server.add("order", mapOf("user_id" to userId, "game_id" to game, "status" to "2", "total_price" to "88.00",
            "province" to "浙江省", "city" to "杭州市", "district" to "西湖区", "address" to "文三路1号", "consignee" to "张三",
            "consignee_mobile" to "13900000000", "express_no" to "SF100", "express" to mapOf("code" to "SF"),
            "goods" to listOf(mapOf("name" to "奖牌框", "image" to ""))))
        // Shares its express_no with the status-2 order, so its context is the tracking text the
        // detail page shows.
        server.add("express", mapOf("express_no" to "SF100", "context" to "杭州转运中心已发出", "time" to "2026-12-15 10:00", "ftime" to ""))
    }

    @After
    fun stop() = server.stop()

    /**
     * Each click is followed by settle(), so the fragment it brings up exists before the next
     * lookup finds it by type or tag.
     */
    private fun openMyOrders(): Pair<MainActivity, MyOrderFragment> {
        val activity = startMain()
        val main = current(activity) as MainFragment
        ((main.binding.mainNavigation.getChildAt(0) as ViewGroup).getChildAt(3)).performClick()
        settle()
        (main.childFragmentManager.findFragmentByTag("tab3") as MineFragment).binding.lineMyOrder.performClick()
        settle()
        return activity to current(activity) as MyOrderFragment
    }

    /**
     * single throws unless exactly one OrderItemFragment carries this tabId, so the label and
     * status must belong together, for example 待支付 with 0 and 待收货 with 2.
     */
    private fun page(orders: MyOrderFragment, tab: String, status: Int): OrderItemFragment {
        withText(orders.binding.magicIndicator, tab)!!.performClick()
        settle()
        return orders.childFragmentManager.fragments.filterIsInstance<OrderItemFragment>().single { it.tabId == status }
    }

    private fun confirm() {
        // The last dialog that is still showing is used, so a dialog dismissed earlier in the test
        // is skipped.
        withText(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, "确定")!!.performClick()
        settle()
    }

    private fun statuses(): List<String?> = runBlocking {
        // The body asks for ascending orderId, so index 0 is the first seeded order and index 1
        // the second; a result of ["-1", "2"] means only the first order changed.
        ServiceLocator.get(RunGroupApi::class.java).listOrders("{\"orderId\":\"asc\"}".toRequestBody()).data()!!.data!!.map { it.status }
    }

    @Test
    fun eachStatusTabListsItsOrdersAndAnUnpaidOrderIsCancelled() {
        val (_, orders) = openMyOrders()
        // The tab with tabId -1 holds every order and is present without clicking any indicator
        // tab.
        val all = orders.childFragmentManager.fragments.filterIsInstance<OrderItemFragment>().single { it.tabId == -1 }
        // Each seeded order holds exactly one goods item; single() would throw if an order held
        // none or several.
        val listed = (all.binding.recyclerView.adapter as OrderAdapter).items.map { it.orderGoods?.single()?.name }
        assertEquals(setOf("奖牌框", "参赛T恤"), listed.toSet())

        val unpaid = page(orders, "待支付", 0)
        // The unpaid page shows the 待支付 label and leaves out the status-2 order's 奖牌框 goods.
        texts(unpaid.binding.recyclerView).let { assertTrue(it.toString(), "待支付" in it && "奖牌框" !in it) }
        unpaid.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.alvilio.horse.rungroup.R.id.tvCancelPay)!!.performClick()
        confirm()
        // Cancelling sets the first order to "-1" on the server and leaves the status-2 order at
        // "2".
        assertEquals(listOf("-1", "2"), statuses())
        // The cancelled order also leaves the unpaid page's list without a reload.
        assertEquals(0, unpaid.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun anOrderOnItsWayIsConfirmedAsReceived() {
        val (_, orders) = openMyOrders()
        val coming = page(orders, "待收货", 2)
        texts(coming.binding.recyclerView).let { assertTrue(it.toString(), "奖牌框" in it && "参赛T恤" !in it) }
        coming.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.alvilio.horse.rungroup.R.id.tvConfirmReceipt)!!.performClick()
        confirm()
        // The status-2 order moves to "3" on receipt, while the unpaid order stays at "0".
        assertEquals(listOf("0", "3"), statuses())
    }

    @Test
    fun anOrdersDetailShowsMoreGoodsAndScrollsToTheLast() {
        // A third order with status "1", no game and six goods; it is the only order the 待发货 tab
        // lists.
        server.add("order", mapOf("user_id" to userId, "status" to "1", "total_price" to "120.00",
            "goods" to (1..6).map { mapOf("name" to "商品$it", "image" to "") }))
        val (activity, orders) = openMyOrders()
        page(orders, "待发货", 1).binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.alvilio.horse.rungroup.R.id.lineCheck)!!.performClick()
        settle()
        val detail = current(activity) as OrderDetailsFragment
        // 查看更多 stands right below the goods it opens.
        val column = detail.binding.recyclerView.parent as ViewGroup
        // The index check requires lineCheckMore to be the very next sibling after the goods list
        // in their shared parent.
        assertEquals(column.indexOfChild(detail.binding.recyclerView) + 1, column.indexOfChild(detail.binding.lineCheckMore))
        detail.binding.lineCheckMore.performClick()
        // After 查看更多 the goods adapter holds all six items.
        assertEquals(6, detail.binding.recyclerView.adapter!!.itemCount)
        assertTrue(lastRowScrollsIntoView(detail.binding.recyclerView))
    }

    @Test
    fun anOrderOpensItsDetailWithAddressAndTheLatestTracking() {
        val (activity, orders) = openMyOrders()
        val coming = page(orders, "待收货", 2)
        coming.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.alvilio.horse.rungroup.R.id.lineCheck)!!.performClick()
        settle()
        val detail = current(activity) as OrderDetailsFragment
        detail.binding.apply {
            assertEquals("待收货", tvStatus.text.toString())
            // The address is province, city, district and street joined with no separator.
            assertEquals("浙江省杭州市西湖区文三路1号", tvAddress.text.toString())
            assertEquals("张三", tvName.text.toString())
            assertEquals("秋季马拉松", tvGameName.text.toString())
            // The tracking line is the context of the express row that shares this order's
            // express_no.
            assertEquals("杭州转运中心已发出", tvWLAddress.text.toString())
            assertEquals(View.VISIBLE, tvConfirmReceipt.visibility)
        }
        detail.binding.tvConfirmReceipt.performClick()
        confirm()
        // The detail page relabels its own status after the confirmation, and the server holds "3"
        // for the order.
        assertEquals("已完成", detail.binding.tvStatus.text.toString())
        assertEquals(listOf("0", "3"), statuses())
    }
}
