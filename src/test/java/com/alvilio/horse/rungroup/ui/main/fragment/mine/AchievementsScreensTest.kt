/*
 * Robolectric tests for the achievement summary, the per-distance result lists, medals,
 * certificates and the submission page, all reached from the Mine tab. Each test seeds rows on the
 * server with server.add and taps its way in from the Mine tab through MineScreens. It then checks
 * the views and reads the server's data back through the app's API under runBlocking. Requests
 * finish off the main thread, so after a tap the tests settle the main looper and, where a list
 * must refresh, poll with settleUntil before asserting. JUnit builds a fresh instance for every
 * test, so each test gets its own server and login, and closeScreensAndStop tears the screens down
 * afterwards.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.UserCertificateRequest
import com.alvilio.horse.rungroup.bean.request.UserGradeRequest
import com.alvilio.horse.rungroup.databinding.ItemMineAchievementsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.MineAchievementsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.MineAchievementsListFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.item.MineAchievementsItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.MyCertificateFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.item.competitioncertificate.CompetitionCertificateFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mymedal.MyMedalFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.PersonalHomePageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.MyAchievementsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.submitsuccess.SubmitSuccessFragment
import com.alvilio.horse.rungroup.wxapi.WeChat
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** 我的成就 (summary, race results), 我的勋章, 我的证书 and the submission page, reached from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class AchievementsScreensTest {

    /**
     * Built once per test instance: its constructor starts the server and logs a user in, so every
     * test begins with its own empty data and session.
     */
    private val s = MineScreens()
    private val server = s.server
    private val userId get() = s.userId

    /**
     * closeScreensAndStop reads the activity that openMine sets, so every test here must open the
     * Mine tab before it ends.
     */
    @After
    fun stop() = s.closeScreensAndStop()

    /**
     * The screen is cast to T without a check, so a wrong T only fails where the result is used as
     * that type.
     */
    private fun <T : Fragment> tap(view: View): T = s.tap(view)

    /**
     * Adds one result row for the logged-in user and returns what server.add answers, which the
     * tests use as the row id. Every row gets the half-marathon distance, marathon rows too. Rows
     * with status "normal" are the reviewed ones the summary counts, and better = 1 marks the best
     * result.
     */
    private fun grade(type: String, seconds: Int, better: Int = 0, status: String = "normal") = server.add("user_grade",
        mapOf("user_id" to userId, "game_type" to type, "status" to status, "spend_second" to seconds, "km" to 21.0975, "is_better" to better))

    /** The half-marathon tab of 我的成就 › 我的最好成绩. */
    private fun halfResults(): MineAchievementsItemFragment {
        val summary = tap<MineAchievementsFragment>(s.openMine().binding.lineMyAchievements)
        val list = tap<MineAchievementsListFragment>(summary.binding.lineMyBestAchievement)
        return shownPage(list)
    }

    /**
     * The list keeps one page per tab as child fragments, and only the page shown is resumed.
     * first throws if none is resumed, for example when the list is read before it settles.
     */
    private fun shownPage(list: MineAchievementsListFragment) =
        list.childFragmentManager.fragments.first { it.isResumed } as MineAchievementsItemFragment

    /**
     * Binds only the rows the RecyclerView has laid out, in on-screen order, so a long list would
     * be cut off. The tests here hold at most two rows.
     */
    private fun rows(page: MineAchievementsItemFragment) = (0 until page.binding.recyclerView.childCount).map {
        ItemMineAchievementsBinding.bind(page.binding.recyclerView.getChildAt(it))
    }

    /** Lets the screens work until [done] holds (requests run on other threads), at most about 6 s. */
    private fun settleUntil(done: () -> Boolean) {
        // Each round runs settle(1), which is one to six looper steps of 100 ms. After 40 rounds
        // it gives up without failing, which leaves the failure to the assertions that follow.
        for (i in 0 until 40) if (done()) return else s.settle(1)
    }

    /**
     * Queries the user's half-marathon results with a trailing argument of 1. The best-mark test
     * expects this to answer only the marked result's id. The !! calls throw if the response
     * carries no data.
     */
    private fun betterIds() = runBlocking {
        s.api().listUserGrades(UserGradeRequest(1, 10, userId.toInt(), "half", null, 1)).data()!!.data!!.map { it.id }
    }

    @Test
    fun theSummaryCountsTheReviewedResults() {
        // Three reviewed results (two half, one marathon) plus a half result still waiting. The
        // summary should count 3 completed, 2 half and 1 marathon, leaving the waiting one out.
        grade("half", 6000); grade("half", 6100); grade("marathon", 14000)
        grade("half", 5000, status = "waiting")
        val summary = tap<MineAchievementsFragment>(s.openMine().binding.lineMyAchievements)
        assertEquals("3", summary.binding.tvCompleteCompetition.text.toString())
        assertEquals("2", summary.binding.tvHalf.text.toString())
        assertEquals("1", summary.binding.tvMarathon.text.toString())
    }

    @Test
    fun settingABestResultMovesTheMarkAndTheRowToTheTop() {
        // The marked 7200 s result (02:00:00) is listed above the faster 6000 s one (01:40:00), so
        // the order follows the mark, not the time.
        grade("half", 7200, better = 1)
        val other = grade("half", 6000)
        val page = halfResults()
        assertEquals(listOf("02:00:00", "01:40:00"), rows(page).map { it.totalTime.text.toString() })

        // Tapping the second row's set-best line marks the 01:40:00 result. The request runs off
        // the main thread, hence the settle and then the poll.
        rows(page)[1].setBetterLine.performClick()
        s.settle()
        settleUntil { rows(page)[0].totalTime.text.toString() == "01:40:00" }
        // Exactly one id comes back: marking the new result also cleared the mark on the 7200 s
        // result on the server.
        assertEquals(listOf(other.toInt()), betterIds())
        assertEquals("01:40:00", rows(page)[0].totalTime.text.toString())
        // The checkboxes follow the mark: checked on the new top row, cleared on the other.
        assertTrue(rows(page)[0].checkbox.isChecked)
        assertTrue(!rows(page)[1].checkbox.isChecked)
    }

    @Test
    fun aSwipedResultIsDeletedOnConfirm() {
        grade("half", 7200)
        grade("half", 6000)
        val page = halfResults()
        // The row is found by its time, not a fixed index. If no row matched, indexOfFirst would
        // give -1 and the swipe would fail on a missing view holder.
        s.swipeAndTapMenu(page.binding.recyclerView, rows(page).indexOfFirst { it.totalTime.text.toString() == "02:00:00" })
        s.confirm("您确定要删除该成绩吗？")
        settleUntil { rows(page).size == 1 }
        assertEquals(listOf("01:40:00"), rows(page).map { it.totalTime.text.toString() })
        // The server keeps only the 6000 s result, so the delete removed just the swiped row.
        val left = runBlocking { s.api().listUserGrades(UserGradeRequest(1, 10, userId.toInt(), "half")).data()!!.data!! }
        assertEquals(listOf(6000L), left.map { it.spend_time })
    }

    @Test
    fun anUploadedResultIsSavedWithItsCertificateAndEndsOnTheSubmissionPage() {
        val page = halfResults()
        // Opens the record dialog. Its name row opens a second dialog, and the name is typed into
        // the first EditText found there.
        page.binding.lineUpload.performClick()
        s.settle()
        val record = ShadowDialog.getLatestDialog()
        record.findViewById<View>(com.alvilio.horse.baselibrary.R.id.settingBarCerName)!!.performClick()
        s.settle()
        s.find(s.dialogWith("证书名称").window!!.decorView, EditText::class.java)!!.setText("半马完赛证书")
        s.confirm("证书名称")
        // The certificate photo comes back from the system's picker.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "cert.png")
        // An 8×8 PNG is written to the cache directory so the upload has a real image file to
        // read.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        record.findViewById<View>(com.alvilio.horse.baselibrary.R.id.coilUploadFile)!!.performClick()
        s.settle()
        // The upload tap started a picker for a result. Handing that same intent back lets the
        // Robolectric shadow deliver RESULT_OK with the file's Uri to the request that started it.
        val picker = shadowOf(s.activity).nextStartedActivityForResult
        shadowOf(s.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        s.settle()
        record.findViewById<View>(com.alvilio.horse.baselibrary.R.id.btnUpload)!!.performClick()
        s.settle()
        // Submitting saves the result off the main thread, so the test polls until the submission
        // page is the current destination.
        settleUntil { s.current<Fragment>() is SubmitSuccessFragment }

        assertTrue(s.current<Fragment>() is SubmitSuccessFragment)
        // An uploaded result is stored as waiting, with the typed name and an image path under
        // /uploads/, so the photo was sent along with it.
        val saved = runBlocking { s.api().listUserGrades(UserGradeRequest(1, 10, userId.toInt(), null, "waiting")).data()!!.data!! }
        assertEquals(listOf("半马完赛证书"), saved.map { it.name })
        assertTrue(saved[0].images!!.contains("/uploads/"))
    }

    @Test
    fun leavingTheSubmissionPageRefreshesTheResults() {
        val page = halfResults()
        // There are no results yet, so a row that appears later can only come from a refresh.
        assertEquals(0, rows(page).size)
        // An upload ends on the submission page, as the list's own code navigates.
        page.findNavController().navigate(R.id.action_submitSuccessFragment)
        s.settle()
        val success = s.current<SubmitSuccessFragment>()
        assertEquals("提交成功", success.binding.tvTip.text.toString())
        // Added after the list was left, so only a reload on return can show this 6300 s result as
        // 01:45:00.
        grade("half", 6300)
        success.binding.tvBack.performClick()
        s.settle()
        settleUntil { rows(page).isNotEmpty() }
        // The last check reads the page shown now under the current list, not the page reference
        // taken before navigating.
        val list = s.current<MineAchievementsListFragment>()
        assertEquals(listOf("01:45:00"), rows(shownPage(list)).map { it.totalTime.text.toString() })
    }

    @Test
    fun myMedalsListEveryMedalAndShowWhenOneWasWon() {
        // Two medals, of which the user has won only the first. The id that server.add returns
        // links the win to its medal.
        val first = server.add("medal", mapOf("title" to "首跑勋章", "type" to "run", "des" to "完成第一次跑步"))
        server.add("medal", mapOf("title" to "十公里勋章", "type" to "run", "des" to "单次跑满十公里"))
        server.add("medal_user", mapOf("user_id" to userId, "medal_id" to first, "medal_name" to "首跑勋章",
            "medal_des" to "完成第一次跑步", "create_time" to 1700000000))
        val medals = tap<MyMedalFragment>(s.openMine().binding.tvCheckMore)
        val names = s.texts(medals.binding.recyclerViewOne)
        // Both medals are listed in the order they were added, whether won or not.
        assertEquals(listOf("首跑勋章", "十公里勋章"), names)

        // Tapping the won medal shows its detail with the description and the time it was won.
        // Tapping the unwon medal hides that time.
        medals.binding.recyclerViewOne.getChildAt(0).performClick()
        s.settle()
        assertEquals(View.VISIBLE, medals.binding.frameCheckMedal.visibility)
        assertEquals("完成第一次跑步", medals.binding.tvMedalGZ.text.toString())
        assertEquals(View.VISIBLE, medals.binding.tvMedalCreateTime.visibility)
        medals.binding.recyclerViewOne.getChildAt(1).performClick()
        s.settle()
        assertEquals(View.GONE, medals.binding.tvMedalCreateTime.visibility)
    }

    @Test
    fun aWonMedalIsSavedAsAPictureAndSharedToWeChat() {
        val medal = server.add("medal", mapOf("title" to "首跑勋章", "type" to "run"))
        server.add("medal_user", mapOf("user_id" to userId, "medal_id" to medal, "medal_name" to "首跑勋章", "create_time" to 1700000000))
        val medals = tap<MyMedalFragment>(s.openMine().binding.tvCheckMore)
        medals.binding.recyclerViewOne.getChildAt(0).performClick()
        // Each choice first reopens the share dialog from btnShare, then taps the item in the last
        // dialog showing.
        fun tapInDialog(id: Int) {
            medals.binding.btnShare.performClick()
            s.settle()
            s.lastDialog().findViewById<View>(id)!!.performClick()
        }
        // Saving writes the medal card as exactly one non-empty file in the app's external
        // pictures directory; single() fails on none or several.
        tapInDialog(com.alvilio.horse.baselibrary.R.id.lineDown)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single().length() > 0)

        WeChat.install()
        tapInDialog(com.alvilio.horse.baselibrary.R.id.lineShareWechat)
        // The share request is read only after every shown dialog has closed.
        settleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        val sent = shadowOf(app).nextStartedActivity
        // The SDK's request to WeChat, carrying the medal card as an image.
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        assertTrue(sent.getByteArrayExtra("_wximageobject_imageData")!!.isNotEmpty())
    }

    @Test
    fun myCertificatesListTheEventCertificatesAndDeleteOne() {
        // One certificate of type "1" and one of type "2". The resumed competition tab lists only
        // the type "1" certificate.
        server.add("user_certificate", mapOf("user_id" to userId, "name" to "城市马拉松完赛证书", "cert_type" to "1"))
        server.add("user_certificate", mapOf("user_id" to userId, "name" to "成绩证书", "cert_type" to "2"))
        val summary = tap<MineAchievementsFragment>(s.openMine().binding.lineMyAchievements)
        val certificates = tap<MyCertificateFragment>(summary.binding.lineMyCertificate)
        val page = certificates.childFragmentManager.fragments.first { it.isResumed } as CompetitionCertificateFragment
        assertEquals(listOf("城市马拉松完赛证书"), s.texts(page.binding.recyclerView))

        // One's own certificate opens with a delete choice, confirmed in a second dialog.
        page.binding.recyclerView.getChildAt(0).performClick()
        s.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.alvilio.horse.baselibrary.R.id.tvDelCer)!!.performClick()
        s.settle()
        s.confirm("您确定要删除该证书吗？")
        // Once the list empties, the no-data view shows. The server keeps the type "2"
        // certificate, so only the tapped one was deleted.
        settleUntil { page.binding.recyclerView.childCount == 0 }
        assertEquals(emptyList<String>(), s.texts(page.binding.recyclerView))
        assertEquals(View.VISIBLE, page.binding.lineNoData.visibility)
        val left = runBlocking { s.api().listUserCertificateRecords(UserCertificateRequest(1, 10, userId.toInt())).data()!!.data!! }
        assertEquals(listOf("成绩证书"), left.map { it.name })
    }

    @Test
    fun aCertificateDeletedFromMyHomepagesAchievementsIsGone() {
        server.add("user_certificate", mapOf("user_id" to userId, "name" to "城市马拉松完赛证书", "cert_type" to "1"))
        val home = tap<PersonalHomePageFragment>(s.openMine().binding.linePersonalHomePage)
        s.withText(home.binding.magicIndicator, "我的成就")!!.performClick()
        s.settle()
        // The homepage's tab is picked by its label text. Exactly one achievements fragment may
        // exist among the homepage's children, or single() throws.
        val achievements = home.childFragmentManager.fragments.filterIsInstance<MyAchievementsFragment>().single()
        achievements.binding.coilImageCerOne.performClick()
        s.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.alvilio.horse.baselibrary.R.id.tvDelCer)!!.performClick()
        s.settle()
        s.confirm("您确定要删除该证书吗？")
        // There is no polling here, so the settle inside confirm must let the delete reach the
        // server before this query runs.
        val left = runBlocking { s.api().listUserCertificateRecords(UserCertificateRequest(1, 10, userId.toInt())).data()!!.data!! }
        assertEquals(emptyList<String>(), left.map { it.name })
    }
}
