/*
 * Checks the records, points, games and homepage screens reached from the Mine tab. Each test
 * seeds server tables, opens screens with tap and compares the shown texts with the seeded values.
 * One MineScreens per test instance supplies the server and the user; stop tears it down after
 * each test. Seeded times are computed from the current clock, so the month filters see each run
 * in the month intended.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.view.wheel.WheelView
import androidx.fragment.app.Fragment
import com.alvilio.horse.rungroup.R
import org.junit.After
import app.util.PreferenceStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import com.alvilio.horse.rungroup.bean.request.LikeRequest
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.MyGameFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.PersonalHomePageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.hishomepage.HisHomePageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.likelist.LikeListFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.HisAchievementsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.details.GameDetailsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mypoints.MyPointsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mypoints.details.MyPointsDetailsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.SportsRecordFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.item.run.RunItemDataFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.item.run.detail.SportsRecordDetailFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** 运动记录, 我的积分, 我的赛事 and the homepages, reached from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class RecordsScreensTest {

    /**
     * Created with the test instance, which JUnit makes once per test method, so each test has its
     * own.
     */
    private val s = MineScreens()
    private val server = s.server
    /**
     * A getter, so each use reads userId from the MineScreens instance at that moment.
     */
    private val userId get() = s.userId

    @After
    fun stop() = s.closeScreensAndStop()

    /**
     * Passes through to MineScreens.tap; each call site names the screen it expects with a cast.
     */
    private fun <T : Fragment> tap(view: View): T = s.tap(view)

    /**
     * Unix seconds for the same time of day `days` days back; 62 days back always falls before the
     * previous month, because no month has more than 31 days.
     */
    private fun secondsAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.timeInMillis / 1000

    @Test
    fun sportsRecordsShowTheMonthsTotalsAndItsOutdoorRunsAndOneOpensItsRecord() {
        // In seconds, to match create_time in the seeded rows.
        val now = System.currentTimeMillis() / 1000
        server.add("run", mapOf("user_id" to userId, "type" to "outdoor", "mileage" to "5.50", "spendtime" to "1800", "create_time" to now))
        server.add("run", mapOf("user_id" to userId, "type" to "indoor", "mileage" to "3.00", "spendtime" to "1200", "create_time" to now))
        // Two months back: outside this month's totals and list.
        server.add("run", mapOf("user_id" to userId, "type" to "outdoor", "mileage" to "9.00", "spendtime" to "3000", "create_time" to secondsAgo(62)))
        val mine = s.openMine()

        val records = tap(mine.binding.lineSportRecord) as SportsRecordFragment
        // The month's totals add outdoor and indoor runs: 5.50 + 3.00 = 8.50 km; both runs fall on
        // the same day, so the day count is 1.
        assertEquals("8.50", records.binding.runKilometersText.text.toString())
        assertEquals("1", records.binding.runDaysText.text.toString())
        // The outdoor tab lists this month's outdoor run only.
        val shown = s.texts(records.binding.viewPager)
        assertTrue(shown.toString(), shown.contains("5.50"))
        // The run's 1800 seconds must show as 00:30:00.
        assertTrue(shown.toString(), shown.contains("时间：00:30:00"))
        assertTrue(shown.toString(), "9.00" !in shown && "3.00" !in shown)

        // The run opens its record: the runner, the kind of run, distance and time.
        val list = records.childFragmentManager.fragments.first { it.isResumed } as RunItemDataFragment
        val detail = tap(list.binding.recyclerView.getChildAt(0)) as SportsRecordDetailFragment
        // The title combines a prefix with the run kind, so the outdoor run shows 户外跑.
        assertEquals("警马·户外跑", detail.binding.tipNameText.text.toString())
        assertEquals("5.50", detail.binding.distanceText.text.toString())
        assertEquals("00:30:00", detail.binding.timeText.text.toString())
        // The runner's name must match the name shown on the Mine header.
        assertEquals(s.texts(mine.binding.tvName).single(), detail.binding.nameText.text.toString())
    }

    @Test
    fun pickingAnotherMonthShowsThatMonthsTotals() {
        // The month before this one (in January the one after), as the month wheel reaches it in one row.
        val back = Calendar.getInstance().get(Calendar.MONTH) > 0
        // Day 15 keeps add(MONTH) from clamping; from 31 March, for example, one month back would
        // otherwise land on the last day of February.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 15); add(Calendar.MONTH, if (back) -1 else 1) }
        server.add("run", mapOf("user_id" to userId, "type" to "outdoor", "mileage" to "4.20", "spendtime" to "1500",
            "create_time" to month.timeInMillis / 1000))
        val records = tap(s.openMine().binding.lineSportRecord) as SportsRecordFragment
        records.binding.timeText.performClick()
        s.settle()
        val years = s.find(s.dialogWith("请选择日期").window!!.decorView, WheelView::class.java)!!
        // The month wheel is the year wheel's sibling at index 1; measuring with unspecified specs
        // gives it a height from which one row is derived.
        val wheel = (years.parent as ViewGroup).getChildAt(1).apply { measure(0, 0) }
        // One row is a fifth of the height; a drag of 1.2 rows downward reaches the previous
        // month, and upward the next.
        val dy = wheel.measuredHeight / 5f * (if (back) 1.2f else -1.2f)
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy).forEach { (action, y) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        s.confirm("请选择日期")
        assertEquals("4.20", records.binding.runKilometersText.text.toString())
        assertEquals("1", records.binding.runDaysText.text.toString())
    }

    @Test
    fun myPointsShowTheBalanceAndTheHistory() {
        // The balance is the user's score on the server.
        val token = runBlocking { PreferenceStore.getValue<String>(RuntimeEnvironment.getApplication(), "token") }
        // Sets the score to 120 through the server's update endpoint, using the token stored at
        // login; close() releases the response.
        OkHttpClient().newCall(Request.Builder().url("${server.url}api/user/update?id=$userId&score=120")
            .header("token", token).post(ByteArray(0).toRequestBody()).build()).execute().close()
        // One history entry of +20 taking 100 to 120, type run_full, which the detail list must
        // show as 全马, +20 and 积分余额：120.
        server.add("score_log", mapOf("user_id" to userId, "score" to 20, "before" to 100, "after" to 120, "type" to "run_full"))
        val mine = s.openMine()

        val points = tap(mine.binding.lineMyPoints) as MyPointsFragment
        assertEquals("120", points.binding.tvPoints.text.toString())
        // The white title, 积分明细 and total stand on the coloured header.
        assertEquals(points.resources.getColor(R.color.mainColor, null), ((points.toolbar.parent as View).background as android.graphics.drawable.ColorDrawable).color)
        // The toolbar's more link leads to the points detail list.
        val details = tap(points.titleBar_more_tv) as MyPointsDetailsFragment
        val shown = s.texts(details.binding.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("全马", "+20", "积分余额：120")))
    }

    @Test
    fun myGamesListTheFinishedGameAndOpenItsDetail() {
        val game = server.add("game", mapOf("title" to "城市马拉松", "type" to "online", "status" to "started", "content" to "<p>规则</p>"))
        // Done with 42.2 km and 14400 s, which the detail must show as 42.2km and 04:00:00.
        server.add("game_user", mapOf("user_id" to userId, "game_id" to game, "status" to "done", "mileage" to 42.2, "spendtime" to 14400))
        // Another runner's sign-up is not mine.
        server.add("game_user", mapOf("user_id" to userId + 100, "game_id" to game, "status" to "done"))
        val mine = s.openMine()

        val games = tap(mine.binding.lineMyGame) as MyGameFragment
        val shown = s.texts(games.binding.viewPager)
        // Exactly one title proves the other runner's sign-up is left out; 进行中 must also show,
        // matching the game's started status.
        assertEquals(shown.toString(), 1, shown.count { it == "城市马拉松" })
        assertTrue(shown.toString(), shown.contains("进行中"))

        // The completed-games tab is the one resumed when the screen opens.
        val list = games.childFragmentManager.fragments.first { it.isResumed } as
            com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.item.completedgame.CompletedGameItemFragment
        val detail = tap(list.binding.recyclerView.getChildAt(0)) as GameDetailsFragment
        assertEquals("城市马拉松", detail.binding.tvTipGame.text.toString())
        assertEquals("42.2km", detail.binding.tvMileage.text.toString())
        assertEquals("04:00:00", detail.binding.tvSpendTime.text.toString())
    }

    @Test
    fun myHomepageLeadsToWhoLikedMeAndALikeBackAndAMedalOnTheirHomepage() {
        // Seeded with identity security; their homepage is expected to show lineAQY.
        val other = server.add("user", mapOf("nickname" to "跑友甲", "uuid" to "u-1", "identity" to "security", "gender" to 1))
        // This like, from the other user to the signed-in one, is the 1 counted on the homepage
        // and the 跑友甲赞了你 entry.
        server.add("like_log", mapOf("user_id" to other, "like_user_id" to userId))
        val medal = server.add("medal", mapOf("title" to "首跑勋章", "type" to "run"))
        server.add("medal_user", mapOf("user_id" to other, "medal_id" to medal, "medal_name" to "首跑勋章", "create_time" to 1700000000))
        val mine = s.openMine()

        val home = tap(mine.binding.linePersonalHomePage) as PersonalHomePageFragment
        assertEquals("1", home.binding.tvLikes.text.toString())
        val likes = tap(home.binding.lineLike) as LikeListFragment
        assertTrue(s.texts(likes.binding.recyclerView).contains("跑友甲赞了你"))

        val his = tap(likes.binding.recyclerView.getChildAt(0)) as HisHomePageFragment
        assertEquals("跑友甲", his.binding.tvName.text.toString())
        assertEquals(View.VISIBLE, his.binding.lineAQY.visibility)
        his.binding.lineLike.performClick()
        s.settle()
        assertEquals("已点赞", his.binding.tvLike.text.toString())
        // Asks the API for like logs between the two users; exactly one must exist after the like
        // back.
        val liked = runBlocking { s.api().listLikeLogs(LikeRequest(1, 10, other.toInt(), userId.toInt())).data()!!.data!! }
        assertEquals(1, liked.size)

        // Their medal opens over the page and 关闭 hides it.
        assertFalse(his.binding.tvCancel.isShown)
        // The achievements tab is found by its text in the magic indicator.
        s.withText(his.binding.magicIndicator, "Ta的成就")!!.performClick()
        s.settle()
        val achievements = his.childFragmentManager.fragments.filterIsInstance<HisAchievementsFragment>().single()
        // The first grades shown are the full marathon's, so 全马 is the tab drawn large.
        assertTrue(achievements.binding.tvQM.textSize > achievements.binding.tvBm.textSize)
        // Tapping the first medal shows its name over the page, and tvCancel then hides
        // frameCheckMedal.
        achievements.binding.medalRecyclerView.getChildAt(0).performClick()
        s.settle()
        assertTrue(his.binding.tvMedalName.isShown && his.binding.tvMedalName.text.toString() == "首跑勋章")
        his.binding.tvCancel.performClick()
        assertFalse(his.binding.frameCheckMedal.isShown)
    }
}

