/*
 * Drives the square tab's screens end to end under Robolectric. Each test adds records to a
 * RunGroupServer that start opens fresh, and start also logs in. The test then taps through real
 * views of the main activity and checks three things: the screen reached, its text, and what the
 * server stored, read back through RunGroupApi from ServiceLocator. The tests share the server,
 * the logged-in userId and the epoch-second now, which sets registration windows. Records are
 * added before the screen that lists them is opened, and most taps are followed by settle before
 * results are read.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.PreferenceStore
import androidx.recyclerview.widget.RecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.GameGoodsRequest
import com.alvilio.horse.rungroup.ui.main.fragment.home.HomeFragment
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.submitsuccess.SubmitSuccessFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.contest.ContestFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.MoreGamesFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.cashier.CashierFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.details.GamesDetailsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.item.OnLineOffLineGamesFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.payresult.PayResultFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.sign.SignCompetitionFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.submitorder.SubmitOrderFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.PKThemeGameFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.garmetra.GarmeTraFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.themecompetition.ThemeCompetitionFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.RankingFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.upload.UploadRankAchFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup.RunGroupFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.SearchRunGroupFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.success.EnrollSuccessFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import stubserver.RunGroupServer

/** The square tab's jobs as a logged-in user reaches them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SquareJobsTest {

    /**
     * Replaced in start before every test and stopped in stop, so records never carry between
     * tests.
     */
    private lateinit var server: RunGroupServer
    /**
     * Owner of the seeded addresses, rankings and sign-ups and the filter for API queries; it
     * stays 0 until logIn returns in start.
     */
    private var userId = 0
    /**
     * Epoch seconds fixed when the class is built; JUnit builds a new instance per test, so each
     * test measures its windows from its own start.
     */
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun start() {
        // The server must be running before logIn, which takes it as an argument.
        server = RunGroupServer.start()
        userId = logIn(server)
    }

    @After
    fun stop() {
        // Shuts the server down first; the preference writes below go through PreferenceStore, not
        // the server.
        server.stop()
        runBlocking {
            // Puts the identity back to normal because the upload test switches it to security
            // with the same call.
            PreferenceStore.putValue(org.robolectric.RuntimeEnvironment.getApplication(), "identity", "normal")
            // Clears the key the run-group search writes to, so a later search test does not meet
            // earlier terms in its history.
            PreferenceStore.putValue(org.robolectric.RuntimeEnvironment.getApplication(), "runGroupHistory", "")
        }
    }

    /**
     * Returns the activity together with the square fragment so tests can both read the current
     * screen and reach the square's child fragments.
     */
    private fun openSquare(): Pair<com.alvilio.horse.rungroup.ui.main.MainActivity, SquareFragment> {
        val activity = startMain()
        // The bar's first child holds the tab views; index 1 is tapped and the fragment tagged
        // tab1 is then looked up, so tab index and tag are tied.
        val main = current(activity) as MainFragment
        ((main.binding.mainNavigation.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // Runs after the tap so the fragment tagged tab1 can be found in the next line.
        settle()
        return activity to main.childFragmentManager.findFragmentByTag("tab1") as SquareFragment
    }

    /**
     * Registration opened an hour (3600 s) ago and closes in a day (86400 s), so sign-up is open
     * while the test runs; returns the new record's id, which callers use as the game id.
     */
    private fun openGame(title: String, type: String = "online", auth: String = "user"): Long =
        server.add("game", mapOf("title" to title, "type" to type, "status" to "normal", "auth_user" to auth,
            "registration_start_time" to now - 3600, "registration_end_time" to now + 86400, "content" to "<p>$title</p>"))

    /**
     * Robolectric keeps every dialog ever shown, dismissed ones included, so only the last one
     * still showing is taken; last throws if none is open.
     */
    private fun lastDialog(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    @Test
    fun theSquareListsRecentEventsAndItsOnlineCardOpensTheOnlineEvents() {
        // One online and one offline game, so the online list can be checked for excluding the
        // other.
        openGame("城市线上跑")
        openGame("湖边线下跑", "offline")
        val (activity, square) = openSquare()
        val contest = square.childFragmentManager.fragments.filterIsInstance<ContestFragment>().single()
        // Both types appear on the square's recent-events card before any filtering.
        assertTrue(texts(contest.requireView()).containsAll(listOf("城市线上跑", "湖边线下跑")))

        contest.binding.lineOnLineGame.performClick()
        settle()
        val more = current(activity) as MoreGamesFragment
        // MoreGamesFragment hosts several list fragments; the one whose arg_info_entity is 1 is
        // the list expected to hold online events.
        val online = more.childFragmentManager.fragments.filterIsInstance<OnLineOffLineGamesFragment>()
            .single { it.requireArguments().getInt("arg_info_entity") == 1 }
        val shown = texts(online.requireView())
        assertTrue(shown.toString(), "城市线上跑" in shown && "湖边线下跑" !in shown)
    }

    @Test
    fun anEventFromAHomeBannerIsSignedUpAndSuccessGoesBackToTheSquareTabNotYetOpened() {
        val gameId = openGame("春季线上赛")
        // The banner's link carries the game id as id=<gameId>, which is how tapping the banner
        // reaches this game's details.
        server.add("banner", mapOf("type" to "index", "status" to "normal", "image" to "/b.png", "link" to "id=$gameId"))
        // Another runner's sign-up is not mine.
        server.add("game_user", mapOf("game_id" to gameId, "user_id" to userId + 100, "status" to "normal"))
        // Starts on the home tab rather than through openSquare, so the square tab has not been
        // opened when the flow begins.
        val activity = startMain()
        val main = current(activity) as MainFragment
        val tabs = main.binding.mainNavigation.getChildAt(0) as ViewGroup
        val home = main.childFragmentManager.findFragmentByTag("tab0") as HomeFragment
        (home.binding.bannerView.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val details = current(activity) as GamesDetailsFragment
        // The button is enabled because the window is open and only another user has signed up.
        assertTrue(details.binding.btnBM.isEnabled)
        details.binding.btnBM.performClick()
        settle()
        // A tap with the agreement box unchecked stays on the details page.
        assertTrue(current(activity) is GamesDetailsFragment)
        details.binding.checkBoxIcon.isChecked = true
        details.binding.btnBM.performClick()
        settle()

        val sign = current(activity) as SignCompetitionFragment
        // The plain sign-up button is visible because this game has no goods attached, unlike the
        // order path in the goods test.
        assertEquals(View.VISIBLE, sign.binding.btnJustSignOrder.visibility)
        sign.binding.btnJustSignOrder.performClick()
        settle()
        // Confirms the sign-up in the dialog the previous tap opened.
        lastDialog().findViewById<View>(R.id.btnCommit)!!.performClick()
        settle()
        val success = current(activity)
        assertTrue(success.toString(), success is EnrollSuccessFragment)
        assertEquals("报名成功", (success as EnrollSuccessFragment).titleBar_title_tv.text.toString())
        val users = runBlocking {
            // Page 1 of 10 rows for this game; only the logged-in user's row is expected, not the
            // row seeded for userId + 100.
            ServiceLocator.get(RunGroupApi::class.java).listGameUsers(GameGoodsRequest(1, 10, gameId.toInt())).data()!!.data!!
        }
        assertEquals(listOf(userId to "normal"), users.map { it.userId to it.status })

        (success as EnrollSuccessFragment).binding.tvBack.performClick()
        settle()
        // Going back from the success page lands on the main screen with the square tab showing,
        // although the flow began on home.
        assertTrue(current(activity) is MainFragment)
        val square = main.childFragmentManager.findFragmentByTag("tab1")!!
        assertTrue(square.isVisible)
        // The bar follows the square tab, so 首页 is a tap away.
        tabs.getChildAt(0).performClick()
        settle()
        // After tapping tab 0, home is shown and the square is hidden, so the bar's selection
        // matched the square tab.
        assertTrue(home.isVisible && !square.isVisible)
    }

    @Test
    fun theMarathonRankingShowsTheMonthsResultsAndMine() {
        // A 10800-second time for the logged-in user, so both the list and the user's own result
        // can be checked.
        server.add("ranking", mapOf("game_type" to "marathon", "status" to "normal", "sex" to 0, "name" to "李娜",
            "city" to "杭州", "spend_time" to 10800, "user_id" to userId))
        val (_, square) = openSquare()
        val ranking = square.childFragmentManager.fragments.filterIsInstance<RankingFragment>().single()
        // tvQM selects the marathon list that the seeded row's game_type matches.
        ranking.binding.tvQM.performClick()
        settle()
        assertEquals("李娜", ranking.binding.tvNameOne.text.toString())
        // 10800 s is 3 × 3600 s, so it reads as three hours, 03:00:00.
        assertEquals("03:00:00", ranking.binding.tvYurCJ.text.toString())
    }

    @Test
    fun onlyAnOfficerUploadsARankingResultWithItsCertificate() {
        val (activity, square) = openSquare()
        val ranking = square.childFragmentManager.fragments.filterIsInstance<RankingFragment>().single()
        // No settle here: the refusal is read straight from the latest toast while the identity is
        // still normal.
        ranking.binding.btnCommit.performClick()
        assertTrue("仅安全官可以上传成绩" in texts(ShadowToast.getLatestToast().view!!))
        runBlocking { PreferenceStore.putValue(activity, "identity", "security") }
        // The same button now opens the upload form, because the identity was switched just
        // before.
        ranking.binding.btnCommit.performClick()
        settle()
        val upload = current(activity) as UploadRankAchFragment
        upload.binding.nameEdit.setText("李娜")
        upload.binding.competitiveEventsBar.performClick()
        // Picks the event in the picker dialog, then confirms it with the next dialog's button.
        withText(lastDialog(), "全马")!!.performClick()
        withText(lastDialog(), "确定")!!.performClick()
        val photo = File(activity.cacheDir, "cert.png")
        // Writes a real 8×8 PNG into the cache so the picked Uri points at a readable file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        upload.binding.uploadFile.performClick()
        settle()
        // Captures the picker intent the upload tap started, so a result can be sent back for it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers that request with RESULT_OK and the file's Uri, as a picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        upload.binding.uploadButton.performClick()
        settle()
        assertTrue(current(activity) is SubmitSuccessFragment)
        val saved = runBlocking {
            // Queries this user's marathon rankings, newest first by the desc argument, to confirm
            // the upload reached the server.
            ServiceLocator.get(RunGroupApi::class.java).listRankingsByUser(1, 10, userId, "marathon", "", "desc", "").data()!!.data!!
        }
        assertEquals(listOf("李娜"), saved.map { it.name })
        // The stored image path contains /uploads/, showing the certificate file was uploaded
        // along with the name.
        assertTrue(saved[0].images!!.contains("/uploads/"))
    }

    @Test
    fun anOfficersOnlyEventRefusesAMemberAndASignedUpEventSaysSo() {
        // Restricted to security officers, while the logged-in identity is normal from stop.
        openGame("安全官专场", auth = "security")
        val signed = openGame("已报名赛事")
        server.add("game_user", mapOf("game_id" to signed, "user_id" to userId, "status" to "normal"))
        val (activity, square) = openSquare()
        val contest = square.childFragmentManager.fragments.filterIsInstance<ContestFragment>().single()
        val rows = contest.binding.recyclerView
        // Reads every row's text once; each row must already be laid out, or
        // findViewHolderForAdapterPosition returns null and !! fails.
        val titles = (0 until rows.adapter!!.itemCount).map { texts(rows.findViewHolderForAdapterPosition(it)!!.itemView) }

        // Rows are found by title, not position, because the order of the two games is not fixed
        // here.
        rows.findViewHolderForAdapterPosition(titles.indexOfFirst { "安全官专场" in it })!!.itemView.performClick()
        settle()
        assertFalse((current(activity) as GamesDetailsFragment).binding.btnBM.isEnabled)
        // Besides disabling the button, the details page shows a toast that only security officers
        // may sign up.
        assertTrue("只能是安全官才能报名参加" in texts(org.robolectric.shadows.ShadowToast.getLatestToast().view!!))
        // Returns to the square so the same recyclerView, still held in rows, can be tapped again.
        nav(activity).navigateUp()
        settle()

        rows.findViewHolderForAdapterPosition(titles.indexOfFirst { "已报名赛事" in it })!!.itemView.performClick()
        settle()
        (current(activity) as GamesDetailsFragment).binding.btnBM.let {
            // A user who is already signed up sees the button disabled and labelled 已报名 instead of
            // being sent on.
            assertFalse(it.isEnabled)
            assertEquals("已报名", it.text.toString())
        }
    }

    @Test
    fun anEventWithGoodsMakesAnOrderAtTheChosenAddressAndTheCashierLeavesItUnpaid() {
        val gameId = openGame("夏季线下赛", "offline")
        // One goods record in state 1 at price 59.00 tied to the game, which moves sign-up onto
        // the order path.
        server.add("game_goods", mapOf("game_id" to gameId, "goods_id" to 501, "state" to 1,
            "goods" to mapOf("id" to 501, "name" to "参赛T恤", "price" to "59.00", "image" to "")))
        // is_default 1 makes this the address the order page is expected to pick up without any
        // choice being made.
        server.add("address", mapOf("user_id" to userId, "name" to "张三", "mobile" to "13900000000", "province" to "浙江省",
            "city" to "杭州市", "district" to "西湖区", "address" to "文三路1号", "is_default" to 1))
        val (activity, square) = openSquare()
        val contest = square.childFragmentManager.fragments.filterIsInstance<ContestFragment>().single()
        // Position 0 is this game, since it is the only one seeded.
        contest.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        (current(activity) as GamesDetailsFragment).binding.apply { checkBoxIcon.isChecked = true; btnBM.performClick() }
        settle()
        val sign = current(activity) as SignCompetitionFragment
        // The goods record shows on the sign-up page by name.
        assertTrue(texts(sign.requireView()).contains("参赛T恤"))
        sign.binding.btnSignOrder.performClick()
        settle()
        lastDialog().findViewById<View>(R.id.btnCommit)!!.performClick()
        settle()

        val order = current(activity) as SubmitOrderFragment
        // Only the city and street fields appear, 杭州市 + 文三路1号; province and district are left out.
        assertEquals("杭州市文三路1号", order.binding.address.text.toString())
        // One item at 59.00 gives a total of 59.00.
        assertEquals("59.00", order.binding.priceTotal.text.toString())
        order.binding.payButton.performClick()
        settle()
        val cashier = current(activity) as CashierFragment
        assertEquals("59.00", cashier.binding.priceTextView.text.toString())
        assertEquals("夏季线下赛", cashier.binding.gameTextView.text.toString())
        val orders = runBlocking {
            // The request body is the JSON {} with no media type; one order is expected, status 0
            // with total 59.00.
            ServiceLocator.get(RunGroupApi::class.java).listOrders(okhttp3.RequestBody.create(null, "{}")).data()!!.data!!
        }
        assertEquals(listOf("0" to "59.00"), orders.map { it.status to it.totalPrice })

        // Alipay is chosen and paid: billing is a stand-in, the order stays unpaid.
        cashier.binding.aliPayLayout.performClick()
        // The method must be chosen before commit is tapped.
        cashier.binding.commitButton.performClick()
        settle()
        val after = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listOrders(okhttp3.RequestBody.create(null, "{}")).data()!!.data!!
        }
        // The status is still 0 after the commit.
        assertEquals("0", after.single().status)
        val result = current(activity) as PayResultFragment
        // The result page reports 支付失败 to match the unchanged status.
        assertEquals("支付失败", result.binding.tvPayResult.text.toString())
    }

    @Test
    fun theThemeGamesCardListsThemeGamesAndThePickerSwitchesToOfflineOnes() {
        openGame("主题线上赛")
        openGame("主题线下赛", "offline")
        val (activity, square) = openSquare()
        val runGroups = square.childFragmentManager.fragments.filterIsInstance<RunGroupFragment>().single()
        runGroups.binding.lineZTS.performClick()
        settle()
        val pk = current(activity) as PKThemeGameFragment
        val theme = pk.childFragmentManager.fragments.filterIsInstance<ThemeCompetitionFragment>().single()
        // The theme list starts with the online game only.
        texts(theme.requireView()).let { assertTrue(it.toString(), "主题线上赛" in it && "主题线下赛" !in it) }

        // The title bar's more button opens the type picker.
        pk.binding.toolbarTitle.titleBarMoreTv.performClick()
        settle()
        withText(lastDialog(), "线下赛")!!.performClick()
        withText(lastDialog(), "确定")!!.performClick()
        settle()
        // The same theme fragment now lists the offline game in place of the online one.
        texts(theme.requireView()).let { assertTrue(it.toString(), "主题线下赛" in it && "主题线上赛" !in it) }
    }

    @Test
    fun theRunGroupPkCardListsTheGroupsPks() {
        // register_num 2 of group_num 3 should render as 2/3个跑团 on the PK card.
        server.add("garme_tra", mapOf("name" to "周末跑量PK", "group_id" to 5, "status" to "normal", "pk_type" to "mileage",
            "group_num" to 3, "register_num" to 2, "start_time" to now, "end_time" to now + 86400))
        val (activity, square) = openSquare()
        square.childFragmentManager.fragments.filterIsInstance<RunGroupFragment>().single().binding.linePTPK.performClick()
        settle()
        val pk = current(activity) as PKThemeGameFragment
        val pks = pk.childFragmentManager.fragments.filterIsInstance<GarmeTraFragment>().single()
        // Both the PK's name and its 2/3 group count must be shown in the list.
        texts(pks.binding.recyclerView).let { assertTrue(it.toString(), "周末跑量PK" in it && "2/3个跑团" in it) }
    }

    @Test
    fun theSquaresRunGroupsScrollWithTheBannerToTheLastGroup() {
        listOf("甲团", "乙团", "丙团", "丁团").forEach {
            // Four groups owned by user 99, not the logged-in user, all normal and set up, so each
            // should be listed.
            server.add("run_group", mapOf("name" to it, "city" to "杭州", "status" to "normal", "setup" to "ok", "user_id" to 99))
        }
        val (_, square) = openSquare()
        // Switches the square's toolbar to the run-group tab by its label.
        withText(square.binding.toolbarBinding.root, "跑团")!!.performClick()
        settle()
        val list = square.childFragmentManager.fragments.filterIsInstance<RunGroupFragment>().single().binding.recyclerView
        // All four seeded groups are in the adapter, so lastRowScrollsIntoView has a fourth row to
        // reach.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(lastRowScrollsIntoView(list))
    }

    @Test
    fun aSearchWithNoResultShowsTheRecommendedGroupsAndClearingItShowsTheSearchHistory() {
        server.add("run_group", mapOf("name" to "西湖跑团", "city" to "杭州", "status" to "normal", "setup" to "ok", "user_id" to 99))
        val (activity, square) = openSquare()
        square.childFragmentManager.fragments.filterIsInstance<RunGroupFragment>().single().binding.lineSearchRunGroup.performClick()
        settle()
        val search = current(activity) as SearchRunGroupFragment
        // 长江 matches no seeded group, so the search returns nothing.
        search.binding.toolbarTitle.etSearchContent.setText("长江")
        search.binding.toolbarTitle.titleBarMoreTv.performClick()
        settle()
        // On an empty result the recommended list shows the one seeded group, while the history
        // layout is hidden.
        assertTrue(search.binding.recyclerViewTJ.isShown && "西湖跑团" in texts(search.binding.recyclerViewTJ))
        assertTrue("推荐跑团" in texts(search.binding.lineTuijian))
        assertFalse(search.binding.mFlowLayout.isShown)

        // Clearing the search content swaps back to the history view.
        search.binding.toolbarTitle.imgClearHistoryContent.performClick()
        settle()
        // The failed search term was still saved, so it appears in the history.
        assertTrue(search.binding.mFlowLayout.isShown && "长江" in texts(search.binding.mFlowLayout))
        assertFalse(search.binding.recyclerViewTJ.isShown)
    }

    @Test
    fun aRunGroupIsFoundByItsNameAndOpensItsHomePage() {
        server.add("run_group", mapOf("name" to "西湖跑团", "city" to "杭州", "status" to "normal", "setup" to "ok", "user_id" to 99))
        server.add("run_group", mapOf("name" to "钱塘夜跑", "city" to "杭州", "status" to "normal", "setup" to "ok", "user_id" to 99))
        val (activity, square) = openSquare()
        val runGroups = square.childFragmentManager.fragments.filterIsInstance<RunGroupFragment>().single()
        runGroups.binding.lineSearchRunGroup.performClick()
        settle()
        val search = current(activity) as SearchRunGroupFragment
        search.binding.toolbarTitle.etSearchContent.setText("西湖")
        search.binding.toolbarTitle.titleBarMoreTv.performClick()
        settle()
        val found = texts(search.binding.recyclerView)
        // 西湖 matches only the first group's name, so 钱塘夜跑 must not appear.
        assertTrue(found.toString(), "西湖跑团" in found && "钱塘夜跑" !in found)

        search.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The row tap navigates to the run-group home destination.
        assertEquals(R.id.runGroupHomeFragment, nav(activity).currentDestination!!.id)
        // The found group is passed as the runGroupData parcelable argument, which is read back to
        // check its name.
        assertEquals("西湖跑团", nav(activity).currentBackStackEntry!!.arguments!!
            .getParcelable<com.alvilio.horse.rungroup.bean.response.RunGroupData>("runGroupData")!!.name)
    }
}
