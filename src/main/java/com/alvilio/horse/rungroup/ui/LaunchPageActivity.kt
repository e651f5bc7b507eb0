/*
 * Runs the app's launch screen, which either asks for service-rule consent or goes straight to a
 * splash that can show a base64-encoded image ad. initLogic reads the notFirstLogin flag from
 * DataStore to choose the consent dialog or the splash. The splash initialises SDKs and map
 * privacy consent, waits, shows the optional ad with a countdown, then navigates by the stored
 * isLogin flag. On devices that BaseApplication reports as Huawei, health data authorisation is
 * requested through a SettingController and its result is only logged. Protocol lists loaded by
 * the view model are opened in a web view.
 */
package com.alvilio.horse.rungroup.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.base.BaseApplication
import com.alvilio.horse.rungroup.databinding.ActivityLaunchPageBinding
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import com.alvilio.horse.rungroup.ui.main.MainActivity
import app.datastore.reader.OpenImageBase64Getter
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.util.ImageCodecHelper
import app.util.PreferenceStore
import app.util.dataStore
import intent.LoginIntent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Disposes the ad countdown in onDestroy so its ticks stop updating views and navigating after the
 * screen is gone.
 */
class LaunchPageActivity : BaseActivity<ActivityLaunchPageBinding>() {
    private val viewModel: ValidateLogonViewModel by viewModels()
    private var privacyDialog: DialogHelper? = null
    private val logTag = "LaunchPageActivity"
    private var countdownDisposable: Disposable? = null
    private var settingController: SettingController? = null
    /**
     * The launcher is started only from requestHealthAuthorization, and only when
     * settingController is non-null, so the force unwraps inside the callback rely on that order.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val authHuaweiId = settingController!!.parseHealthKitAuthResultFromIntent(result.data)
                if (authHuaweiId!!.isSuccess){
                    // On success, only the number of granted scopes is logged; nothing else is
                    // stored.
                    if (authHuaweiId.authAccount != null && authHuaweiId.authAccount.authorizedScopes != null) {
                        val scopes = authHuaweiId.authAccount.authorizedScopes
                        val size = scopes.size
                        Log.i(logTag, "authorization scope size $size")
                    }

                } else {
                    Log.i(logTag,"authorization fail, errorCode:" + authHuaweiId.errorCode)
                }
            }
        }

    private fun requestHealthAuthorization() {
        //此处添加健康服务Kit应用申请的权限
        val scopeList = arrayOf(
            "https://www.huawei.com/healthkit/step.read",
            "https://www.huawei.com/healthkit/heightweight.read",
            "https://www.huawei.com/healthkit/heartrate.read",
            "https://www.huawei.com/healthkit/activity.read",
            "https://www.huawei.com/healthkit/activity.write",
            "https://www.huawei.com/healthkit/extend/sport.read"
        )
        // When settingController is null, which is the case on devices not reported as Huawei, the
        // safe calls skip the launch entirely.
        settingController?.requestAuthorizationIntent(scopeList,true)?.let { authLauncher.launch(it) }

    }

    override fun onDestroy() {
        super.onDestroy()
       countdownDisposable?.dispose()
    }

    override fun initStatusBar() {
        // Health authorisation is started from this base-class hook, so it is requested before the
        // consent dialog or splash logic in initLogic.
        if(BaseApplication.instance.isHuaweiDevice()) {
            settingController = HuaweiHiHealth.getSettingController(this)
            requestHealthAuthorization()
        }
    }

    override fun initData() {
        statusViewUtil = LoadingDialog(this)
    }

    override fun initView() {
        setSystemInvadeBlack(false)
    }

    override fun initListener() {
    }

    /**
     * Reads only the first value from DataStore and treats a missing isLogin key as false. Both
     * branches call finish so that Back does not return to the splash.
     */
    private fun navigateByLoginState() {
        lifecycleScope.launch {
            val isLogin = mContext.dataStore.data
                .map { it[booleanPreferencesKey("isLogin")] ?: false }
                .first()
            if (isLogin){
                startActivity(Intent(this@LaunchPageActivity, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@LaunchPageActivity, ValidateLogonActivity::class.java))
                finish()
            }
        }
    }

    private fun startSplashAds() {
        lifecycleScope.launch {
            // Sets notFirstLogin to true as soon as the splash starts. Then it initialises the
            // SDKs and records map privacy display and agreement before any ad or navigation.
            PreferenceStore.putValue(mContext, "notFirstLogin", true)
            BaseApplication.instance.initSdk()
            AMapLocationClient.updatePrivacyShow(mContext, true, true)
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            // There is a fixed 3 s pause before the ad check, so even without an ad the splash
            // lasts about 3 s.
            delay(3000)
            val base64 = OpenImageBase64Getter()
            // An empty string means there is no ad image, and the page navigates right after the
            // pause.
            if (base64.isNotEmpty()){
                binding.openImage.showView()
                binding.tvAds.showView()
                lifecycleScope.launch {
                    binding.openImage.setImageBitmap(ImageCodecHelper.decodeBase64Bitmap(base64))
                }

                // Counts down from 4 to 0, then leaves the splash page
                countdownDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .take(5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { time ->
                        binding.tvAds.text = "跳过广告 ${4-time}S"
                        if (4-time ==0L){
                            navigateByLoginState()
                        }
                    }
            } else {
                navigateByLoginState()
            }
        }
    }

    /**
     * loadState is collected only while the activity is at least STARTED, and each UiState is
     * mapped to a matching call on the loading dialog.
     */
    private fun observeLoginIntents() {
        lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Error -> {
                            statusViewUtil.showError(it.messageText)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }
                        is UiState.Loading -> {
                            statusViewUtil.updateLoading(it.showFlag)
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(it.messageText)
                        }
                        is UiState.Hidden -> {
                            statusViewUtil.hideLoading()
                        }
                    }
                }
        }
        // Only the first protocol in the list is used; its centent is passed as webUrl with isUrl
        // set to 1. A null list leaves both strings null.
        viewModel.observeInActivity(this@LaunchPageActivity) {
            when (it) {
                is LoginIntent.ProtocolsLoaded -> {
                    startActivity(
                        Intent(mContext,LoadWebViewActivity::class.java).apply {
                            val bundle = Bundle().apply {
                                putString("webUrl",it.protocols?.get(0)?.centent)
                                putInt("isUrl",1)
                                putString("titleName",it.protocols?.get(0)?.name)
                            }
                            putExtras(bundle)
                        }
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * The dialog's ok callback closes the app screen and its cancel callback starts the splash.
     * The other two callbacks request the private and user protocols, which come back through
     * observeLoginIntents.
     */
    private fun showServiceRuleDialog() {
        privacyDialog = DialogHelper(this).apply {
            showServiceRuleDialog(
                okClickListener = { finish() },
                cancelClickListener = { startSplashAds() },
                twoClick = { viewModel.getProtocolList("private") },
                threeClick = { viewModel.getProtocolList("user") },
            )
        }
    }

    override fun initLogic() {
        lifecycleScope.launch {
            // A missing notFirstLogin key counts as a first launch and shows the rule dialog.
            val notFirstLogin = mContext.dataStore.data
                .map { it[booleanPreferencesKey("notFirstLogin")] ?: false }
                .first()
            if (!notFirstLogin)
                showServiceRuleDialog()
            else
                startSplashAds()
        }
        // Tapping the ad label skips the remaining countdown and navigates at once.
        binding.tvAds.setOnClickListener {
                navigateByLoginState()
        }
        // The observers are registered synchronously, while the coroutine above is still suspended
        // on its DataStore read, so protocol results are already observed when the dialog appears.
        observeLoginIntents()
    }
}
