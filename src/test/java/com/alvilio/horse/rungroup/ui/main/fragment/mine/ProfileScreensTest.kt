/*
 * Drives the Mine tab's profile, verification, settings and customer-service screens under
 * Robolectric by clicking their bound views. It then checks the widgets, the user record read back
 * through the API, and the activities the application recorded as started. Each test gets a
 * MineScreens built in logIn and stopped in stop. Each test opens its screen from the Mine page or
 * from settings, and calls settle after every click that navigates, before it reads current(), a
 * dialog or the server.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import com.alvilio.horse.baselibrary.R as BaseR
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.main.fragment.mine.address.AddressManageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.address.edit.AddressActionFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.AuthenticateFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.auxiliarycertification.AuxiliaryCertificationFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.certificateauthentication.CertificateAuthenticationFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.CustomerServiceFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.details.CustomerServiceDetailsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalinfo.PersonalInfoFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.SettingFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity.AccountSecurityFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity.changephone.ChangePhoneFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.agreement.AgreementListFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.feedback.FeedbackFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.loginpassword.LoginPasswordFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.loginpassword.changepassword.ChangePasswordFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.permissionsettings.PermissionSettingsFragment
import com.alvilio.horse.rungroup.wxapi.WeChat
import com.zkk.view.rulerview.RulerView
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mine tab's profile, verification, settings and support screens, reached as the user does. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    /**
     * lateinit because JUnit makes a new instance for each test and logIn assigns it before the
     * test body runs; every helper below goes through it.
     */
    private lateinit var s: MineScreens

    @Before
    fun logIn() {
        // Built before each test so the test body and all helpers can use it; stop releases it
        // afterwards.
        s = MineScreens()
    }

    /**
     * Runs after each test, failing or not, and calls stop() on the MineScreens instance.
     */
    @After
    fun stop() = s.stop()

    /**
     * Fetches the signed-in user's index record synchronously with runBlocking; the !! makes a
     * missing data payload fail the test at once rather than at a vaguer assertion later.
     */
    private fun me() = runBlocking { s.api().getUserIndex().data()!! }

    /**
     * Opens settings from the gear icon on the Mine page's toolbar; the declared return type fixes
     * the type argument of current().
     */
    private fun openSettings(): SettingFragment {
        s.openMine().binding.toolbarTitle.imgSetting.performClick()
        s.settle()
        return s.current()
    }

    /**
     * Drains the application's queue of started activities: nextStartedActivity removes and
     * returns the oldest intent, and generateSequence stops at the first null, so a later call
     * sees only intents started since the previous one.
     */
    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theMineTabScrollsToItsHeaderAndRunTotalsOnASmallScreen() {
        // Under the 320 by 470 dp configuration set by @Config, each header and run-total view
        // must have a laid-out height above zero.
        with(s.openMine().binding) {
            listOf(tvName, tvId, tvRZ, tvRunKilometers, tvRunDays, tvCheckMore).forEach { assertTrue(it.height > 0) }
        }
    }

    /**
     * Personal info opens from the header area of the Mine page.
     */
    private fun openPersonalInfo(): PersonalInfoFragment {
        s.openMine().binding.headerTitle.performClick()
        s.settle()
        return s.current()
    }

    @Test
    fun aNewNicknameIsSavedAndShown() {
        val info = openPersonalInfo()
        info.binding.settingBarNickName.performClick()
        s.settle()
        // The nickname dialog is found by its title text, and the first EditText under its decor
        // view takes the new name before the dialog is confirmed.
        s.dialogWith("设置昵称").window!!.decorView.let { s.find(it, EditText::class.java)!!.setText("晨跑者") }
        s.confirm("设置昵称")
        // Checked on the server through me() and in the row's right-hand text, so both the save
        // and the row's refresh are covered.
        assertEquals("晨跑者", me().nickname)
        assertEquals("晨跑者", info.binding.settingBarNickName.getRightText().toString())
    }

    @Test
    fun aWeightDraggedOnTheRulerIsSavedAsItShows() {
        val info = openPersonalInfo()
        // A new user has no height or weight yet: the rows stay blank instead of "nullcm"/"nullkg".
        assertEquals("", info.binding.settingBarHeight.getRightText().toString())
        assertEquals("", info.binding.settingBarWeight.getRightText().toString())
        info.binding.settingBarWeight.performClick()
        s.settle()
        // The weight dialog is the most recently shown one, and its RulerView is found by type
        // under the decor view.
        val dialog = s.lastDialog().window!!.decorView
        val ruler = s.find(dialog, RulerView::class.java)!!
        // From 55 kg, a drag 24 ticks to the right lands 24 steps of 0.1 kg lower.
        dragRuler(ruler, 24)
        // The dialog's texts double as the failure message, so a wrong reading shows what the
        // ruler displayed; 55 − 24 × 0.1 = 52.6.
        assertTrue(s.texts(dialog).toString(), "52.6" in s.texts(dialog))
        s.confirm("52.6")
        // The server keeps the bare number while the row appends the unit: 52.6 against 52.6kg.
        assertEquals("52.6", me().weight)
        assertEquals("52.6kg", info.binding.settingBarWeight.getRightText().toString())
    }

    @Test
    fun anAddressIsEditedFromTheList() {
        // A non-default address for the signed-in user; the list is expected to show the city
        // string joined straight to the street, 广东省深圳市南山区科技园1号.
        s.server.add("address", mapOf("user_id" to s.userId, "name" to "张三", "mobile" to "13900000001",
            "city" to "广东省深圳市南山区", "p" to "广东省", "c" to "深圳市", "d" to "南山区", "address" to "科技园1号", "is_default" to 0))
        openSettings().binding.settingBarAddressSettings.performClick()
        s.settle()
        val list = s.current<AddressManageFragment>()
        assertTrue(s.texts(list.binding.recyclerView).any { "广东省深圳市南山区科技园1号" in it })
        // The first row's imgEdit icon leads to the edit screen.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.imgEdit)!!.performClick()
        s.settle()
        val edit = s.current<AddressActionFragment>()
        edit.binding.etName.setText("李四")
        edit.binding.btnSave.performClick()
        s.settle()
        // Identity with === shows that saving returns to the same list fragment instance, and the
        // next assertion shows that instance refreshed its rows.
        assertTrue(s.current<AddressManageFragment>() === list)
        assertTrue(s.texts(list.binding.recyclerView).toString(), s.texts(list.binding.recyclerView).any { "李四" in it })
    }

    @Test
    fun anAddressIsAddedWithItsRegionPicked() {
        openSettings().binding.settingBarAddressSettings.performClick()
        s.settle()
        val list = s.current<AddressManageFragment>()
        // lineAddress is the add entry; adding and editing both land on an AddressActionFragment.
        list.binding.lineAddress.performClick()
        s.settle()
        val add = s.current<AddressActionFragment>()
        add.binding.etName.setText("王五")
        add.binding.etPhoneNumber.setText("13900000002")
        add.binding.etAddress.setText("滨海大道2号")
        add.binding.tvArea.performClick()
        s.settle()
        // The region picker is confirmed with whatever it selects by default, so the test reads
        // the region back from tvArea instead of fixing one.
        s.confirm("请选择所在地区")
        val region = add.binding.tvArea.text.toString()
        assertTrue(region.isNotEmpty())
        add.binding.btnSave.performClick()
        s.settle()
        assertTrue(s.current<androidx.fragment.app.Fragment>() === list)
        // The new row must show the picked region followed directly by the street text.
        s.texts(list.binding.recyclerView).let { assertTrue(it.toString(), it.any { t -> region + "滨海大道2号" in t }) }
    }

    @Test
    fun peerVerificationAsksTheTwoMembersNamed() {
        // Two users with uuids A100 and B200; the peer form is filled with those uuids and must
        // show the matching nicknames 甲 and 乙.
        s.server.add("user", mapOf("nickname" to "甲", "uuid" to "A100"))
        s.server.add("user", mapOf("nickname" to "乙", "uuid" to "B200"))
        s.openMine().binding.linSFRZ.performClick()
        s.settle()
        s.current<AuthenticateFragment>().binding.btnAuthenticate.performClick()
        s.settle()
        // The verification-kind dialog's option ids live in the base library's R; this option
        // leads to AuxiliaryCertificationFragment.
        s.lastDialog().findViewById<android.view.View>(BaseR.id.tvFZRZ)!!.performClick()
        s.settle()
        val aux = s.current<AuxiliaryCertificationFragment>()
        aux.binding.etIdOne.setText("A100")
        aux.binding.etIdTwo.setText("B200")
        aux.binding.btnCommit.performClick()
        s.settle()
        with(aux.binding) {
            assertEquals(listOf("甲", "乙"), listOf(tvNameOne.text.toString(), tvNameTwo.text.toString()))
            // Both rows read 申请中 right after the request is submitted.
            assertEquals(listOf("申请中", "申请中"), listOf(tvFUTipOne.text.toString(), tvFUTipTwo.text.toString()))
        }
    }

    @Test
    fun bothSidesOfAnIdDocumentAreUploadedForReview() {
        s.openMine().binding.linSFRZ.performClick()
        s.settle()
        s.current<AuthenticateFragment>().binding.btnAuthenticate.performClick()
        s.settle()
        s.lastDialog().findViewById<android.view.View>(BaseR.id.tvZJRZ)!!.performClick()
        s.settle()
        val cert = s.current<CertificateAuthenticationFragment>()
        // Each picked photo URI is backed by a byte stream registered on the shadow content
        // resolver.
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        for ((side, view) in listOf("front" to cert.binding.frontImageView, "back" to cert.binding.backImageView)) {
            val photo = Uri.parse("content://gallery.test/photos/$side")
            // A real 40×30 JPEG at quality 90 is encoded, so anything that decodes the picked
            // image gets valid bytes.
            val jpeg = ByteArrayOutputStream().also {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
            resolver.registerInputStream(photo, ByteArrayInputStream(jpeg))
            view.performClick()
            // The click must start a GET_CONTENT picker for result; the test answers it with
            // RESULT_OK and the photo URI.
            val pick = shadowOf(s.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(s.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
            s.settle()
        }
        cert.binding.commitButton.performClick()
        s.settle()
        // At least two /uploads/ paths in the user_cert table show that both sides were uploaded
        // and recorded; the table dump is the failure message.
        s.serverList("user_cert").let { assertTrue(it, Regex("/uploads/").findAll(it).count() >= 2) }
    }

    @Test
    fun aNewPhoneNumberIsConfirmedBySmsAndAsksToLogInAgain() {
        openSettings().binding.settingBarAccountSecurity.performClick()
        s.settle()
        val security = s.current<AccountSecurityFragment>()
        // The phone row starts out showing the signed-in user's own number.
        assertEquals(s.mobile, security.binding.settingBarPhone.getRightText().toString())
        security.binding.settingBarPhone.performClick()
        s.settle()
        val change = s.current<ChangePhoneFragment>()
        change.binding.etPhone.setText("13700000055")
        change.binding.sendCodeView.performClick()
        s.settle()
        // The code is the one the server recorded for the last SMS, so it is read only after the
        // send request has settled.
        change.binding.etPhoneCode.setText(s.server.lastSmsCode)
        change.binding.commitButton.performClick()
        s.settle()
        assertEquals("13700000055", me().mobile)
        // After the number changes, ValidateLogonActivity is started so the user logs in again.
        assertTrue(startedActivities().any { it.component?.className == ValidateLogonActivity::class.java.name })
    }

    @Test
    fun aBoundWechatAccountIsUnbound() {
        // An openid is bound through the API before the screen opens, so the row shows 已绑定 on
        // first load.
        runBlocking { s.api().bindWechat(s.userId.toInt(), "wx-openid-1") }
        openSettings().binding.settingBarAccountSecurity.performClick()
        s.settle()
        val security = s.current<AccountSecurityFragment>()
        assertEquals("已绑定", security.binding.settingBarThirdBind.getRightText().toString())
        security.binding.settingBarThirdBind.performClick()
        s.settle()
        s.confirm("解绑微信")
        // A null openId and an empty one both count as unbound.
        assertEquals("", me().openId ?: "")
        assertEquals("未绑定", security.binding.settingBarThirdBind.getRightText().toString())
    }

    @Test
    fun wechatIsBoundWithTheCodeWechatAnswers() {
        // Installed before the bind row is clicked; WeChat.answer then replies with the openid
        // through the activity controller.
        WeChat.install()
        openSettings().binding.settingBarAccountSecurity.performClick()
        s.settle()
        val security = s.current<AccountSecurityFragment>()
        security.binding.settingBarThirdBind.performClick()
        // No settle runs between the click and the answer; settle afterwards lets the bind finish
        // before the server and the row are checked.
        WeChat.answer("wx-openid-2", s.controller!!)
        s.settle()
        assertEquals("wx-openid-2", me().openId)
        assertEquals("已绑定", security.binding.settingBarThirdBind.getRightText().toString())
    }

    @Test
    fun aNewPasswordIsSetAfterTheSmsCode() {
        openSettings().binding.settingBarLoginPassword.performClick()
        s.settle()
        val code = s.current<LoginPasswordFragment>()
        // The SMS code is requested first, and the server's record of it is typed in after settle.
        code.binding.sendPhoneCode.performClick()
        s.settle()
        code.binding.etPhoneCode.setText(s.server.lastSmsCode)
        code.binding.btnNext.performClick()
        s.settle()
        val change = s.current<ChangePasswordFragment>()
        change.binding.etPassword.setText("run12345")
        change.binding.etPasswordAgain.setText("run12345")
        change.binding.commitButton.performClick()
        s.settle()
        // A login through the API with the new password proves the server stored it; a non-empty
        // token marks success.
        val token = runBlocking { s.api().login(LoginRequest(account = s.mobile, password = "run12345")).data()!!.userinfo.token }
        assertTrue(!token.isNullOrEmpty())
        assertTrue(startedActivities().any { it.component?.className == ValidateLogonActivity::class.java.name })
        // The change's load has ended: no 请稍后 dialog stays.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun theAgreementsAreListedAndOpen() {
        // The agreement content is HTML; tapping the row must pass that HTML unchanged as the
        // webUrl extra of LoadWebViewActivity.
        s.server.add("protocol", mapOf("name" to "用户协议", "type" to "user", "content" to "<p>条款</p>"))
        openSettings().binding.settingBarAgreement.performClick()
        s.settle()
        val list = s.current<AgreementListFragment>()
        assertTrue("用户协议" in s.texts(list.binding.recyclerView))
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // last() takes the newest start, the one made by the row click.
        val web = startedActivities().last()
        assertEquals(LoadWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("<p>条款</p>", web.getStringExtra("webUrl"))
    }

    @Test
    fun feedbackOfAChosenTypeIsSent() {
        openSettings().binding.settingBarFeedback.performClick()
        s.settle()
        val feedback = s.current<FeedbackFragment>()
        feedback.binding.settingBarFeedbackType.performClick()
        s.settle()
        // The type dialog is found by one of its options; 其他问题 is selected and then confirmed.
        s.withText(s.dialogWith("其他问题").window!!.decorView, "其他问题")!!.performClick()
        s.confirm("其他问题")
        feedback.binding.etCertificate.setText("跑步轨迹偶尔中断")
        feedback.binding.btnSubmit.performClick()
        s.settle()
        // The feedback table dump must hold the type other and the typed text, and the screen must
        // have gone back to SettingFragment.
        s.serverList("feedback").let { assertTrue(it, "\"type\":\"other\"" in it && "跑步轨迹偶尔中断" in it) }
        assertTrue(s.current<androidx.fragment.app.Fragment>() is SettingFragment)
    }

    @Test
    fun aPermissionRowOpensTheSystemSettings() {
        openSettings().binding.settingBarPermissionSettings.performClick()
        s.settle()
        s.current<PermissionSettingsFragment>().binding.settingBarCamera.performClick()
        val intent = startedActivities().last()
        // Either the app-details settings action or an explicit component is accepted.
        assertTrue(intent.toString(), intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS || intent.component != null)
    }

    @Test
    fun loggingOutOpensTheLoginScreen() {
        openSettings().binding.tvLogout.performClick()
        s.settle()
        // Confirming 退出 must start ValidateLogonActivity and finish the host activity.
        s.confirm("退出")
        assertTrue(startedActivities().any { it.component?.className == ValidateLogonActivity::class.java.name })
        assertTrue(s.activity.isFinishing)
    }

    @Test
    fun customerServiceShowsTheHotlineAndAnswers() {
        s.server.add("customer_phone", mapOf("name" to "客服", "phone" to "400-800-1234"))
        // A question with status normal is expected first in the list, and its answer must appear
        // on the detail screen.
        s.server.add("customer_question", mapOf("q" to "如何报名赛事？", "a" to "在广场选择赛事报名。", "status" to "normal"))
        s.openMine().binding.toolbarTitle.imgKf.performClick()
        s.settle()
        val service = s.current<CustomerServiceFragment>()
        assertEquals("客服电话：400-800-1234", service.binding.tvPhone.text.toString())
        service.binding.linlxKf.performClick()
        // The dial dialog is confirmed by the number it shows, and the resulting ACTION_DIAL
        // intent carries it as a tel: URI.
        s.confirm("400-800-1234")
        assertEquals("tel:400-800-1234", startedActivities().last { it.action == Intent.ACTION_DIAL }.data.toString())
        service.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        s.settle()
        assertTrue(s.texts(s.current<CustomerServiceDetailsFragment>().binding.root).contains("在广场选择赛事报名。"))
    }
}
