/*
 * Runs the login screen: it hosts a navigation graph of login fragments, drives one-tap
 * phone-number login through the Alicom fusion SDK, and reacts to the view model's load state and
 * one-shot events. initStatusBar clears stored preferences except two keys, shows loading, and
 * asks the view model for ads and an auth token. An AuthTokenLoaded event calls
 * startAuthWithToken, which builds an AlicomFusionBusiness and registers an AlicomAuthCallback.
 * After SDK token success, the callback starts template "100001" with uiCallBack, which styles the
 * auth page, and verify results go to viewModel.loginWithToken. Many exit and failure paths post
 * false on the "isOneClickLogin" bus channel.
 */
package com.alvilio.horse.rungroup.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.ActivityValidateLogonBinding
import com.alvilio.horse.rungroup.ui.login.fragment.login.LoginFragment
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bus.LiveDataBus
import app.datastore.reader.OpenImageGetter
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import intent.LoginIntent
import app.datastore.reader.UiState
import util.FragmentStackManager
import app.util.PreferenceStore
import app.util.ScreenUtil
import android.os.Bundle
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.CallerLogger
import app.util.ToastUtils
import com.alicom.fusion.auth.HalfWayVerifyResult
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * fusionBusiness and authCallBack stay null until startAuthWithToken runs, and every use goes
 * through ?., so SDK calls made before then do nothing.
 */
class ValidateLogonActivity : BaseActivity<ActivityValidateLogonBinding>() {
    private val viewModel: ValidateLogonViewModel by viewModels()
    
    /**
     * Assigned only in startAuthWithToken. AlicomAuthCallback reaches it through its activity
     * reference to start, continue and stop template "100001", and several paths call destory() on
     * it.
     */
    private var fusionBusiness: AlicomFusionBusiness? = null
    /**
     * Holds the AlicomAuthCallback registered on the current fusionBusiness. That callback
     * captures the token string given to startAuthWithToken.
     */
    private var authCallBack: AlicomFusionAuthCallBack? = null

    /**
     * 一键登录授权页的界面配置
     */
    private val uiCallBack: AlicomFusionAuthUICallBack = object : AlicomFusionAuthUICallBack {
        // Called with the SDK's page model. It first removes all four kinds of earlier
        // registrations, then configures the built-in page through the builder and adds two custom
        // text views whose clicks leave one-tap login.
        override fun onPhoneNumberVerifyUICustomView(
            templateId: String,
            nodeId: String,
            fusionNumberAuthModel: FusionNumberAuthModel
        ) {
            // Android 8.0 使用 SCREEN_ORIENTATION_BEHIND，其余使用 SCREEN_ORIENTATION_SENSOR_PORTRAIT
            val screenOrientation = if (Build.VERSION.SDK_INT == 26) 3 else 7
            // Clearing first means the only custom views this method leaves registered are the two
            // added below, even if it runs more than once.
            fusionNumberAuthModel.removeAuthRegisterViewConfig()
            fusionNumberAuthModel.removeAuthRegisterXmlConfig()
            fusionNumberAuthModel.removePrivacyAuthRegisterViewConfig()
            fusionNumberAuthModel.removePrivacyRegisterXmlConfig()
            fusionNumberAuthModel.builder
                .setPrivacyBefore("使用手机号码登录并同意")
                .setAppPrivacyOne("《用户协议》", "https://www.baidu.com")
                .setAppPrivacyTwo("《隐私协议》", "https://www.baidu.com")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#2153D5"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setNavColor(0)
                .setStatusBarColor(0)
                .setWebViewStatusBarColor(0)
                .setNavText("")
                .setStatusBarUIFlag(1024)
                .setCheckedImgPath("choose_icon_ture")
                .setNavReturnImgPath("ic_baseline_close_24")
                .setLightColor(true)
                .setPrivacyAlertIsNeedShow(false)
                .setUncheckedImgPath("choose_icon_fase")
                .setBottomNavColor(0)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("slide_in_right", "slide_out_left")
                .setAuthPageActOut("slide_out_left", "slide_in_right")
                .setProtocolShakePath("protocol_shake")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setNumFieldOffsetY(210)
                .setNumberLayoutGravity(1)
                .setNumberFieldOffsetX(-3)
                .setSloganOffsetY(165)
                .setLogoOffsetY(70)
                .setLogBtnOffsetY(366)
                .setPrivacyOffsetY(320)
                .setPrivacyTextSizeDp(12)
                .setSloganTextSizeDp(16)
                .setNumberSizeDp(24)
                .setSwitchOffsetY(10000)
                .setNumberColor(-16777216)
                .setLogBtnBackgroundPath("shap_btn_gradient")
                .setPageBackgroundPath("icon_one_login_back")
                .setScreenOrientation(screenOrientation)
                .setTapPrivacyAlertMaskCloseAlert(false)
                .setCheckBoxMarginTop(0)
            // Adds the "其他方式登录" view at a top margin of 620 dp. A tap destroys the SDK instance
            // and posts false on isOneClickLogin for whatever observes that channel.
            fusionNumberAuthModel.addAuthRegistViewConfig(
                "destory",
                AuthRegisterViewConfig.Builder()
                    .setView(createOtherLoginView(620))
                    .setRootViewId(0)
                    .setCustomInterface {
                        fusionBusiness?.destory()
                        LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java).postValue(false)
                    }
                    .build()
            )
            // Has the same tap handler as the view above; only the view differs: "切换其他账号" at 246
            // dp, with a fixed 50 dp height.
            fusionNumberAuthModel.addAuthRegistViewConfig(
                "switch_msg",
                AuthRegisterViewConfig.Builder()
                    .setView(createSwitchAccountView(246))
                    .setRootViewId(0)
                    .setCustomInterface {
                        fusionBusiness?.destory()
                        LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java).postValue(false)
                    }
                    .build()
            )
        }

        // Left empty, so the SMS verify-code page gets no custom UI here; the same is true of the
        // upstream-SMS page below.
        override fun onSMSCodeVerifyUICustomView(
            templateId: String,
            nodeId: String,
            flag: Boolean,
            alicomFusionVerifyCodeView: AlicomFusionVerifyCodeView
        ) {
        }

        override fun onSMSSendVerifyUICustomView(
            templateId: String,
            nodeId: String,
            view: AlicomFusionUpSMSView,
            receivePhoneNumber: String,
            verifyCode: String
        ) {
        }
    }
    
    override fun initView() {
    
    }
    
    /**
     * setupObservers reaches loadingDialog through ?., so any state collected while it is still
     * null neither shows nor hides a dialog.
     */
    override fun initData() {
        loadingDialog = LoadingDialog(this)
    }
    
    override fun initLogic() {
        
        // 处理返回按钮点击.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The controller is looked up on every press from the host_fragment container, so
                // it always reflects the current destination.
                val navcontroller = Navigation.findNavController(this@ValidateLogonActivity, R.id.host_fragment)
                
                // On either improve-information destination the press is swallowed: nothing is
                // popped or finished.
                if (null != navcontroller.currentDestination && (navcontroller.currentDestination!!.id == R.id.improveInformationFragment ||
                                navcontroller.currentDestination!!.id == R.id.improveInfoNextFragment)) {
                    //在完善信息路由，不能返回
                    return
                }
                // On the reset-success destination, FragmentStackManager pops back to
                // LoginFragment instead of navigateUp stepping back one entry.
                if (null != navcontroller.currentDestination && navcontroller.currentDestination!!.id == R.id.resetSuccessFragment) {
                    //在重置密码成功路由, 回到登录界面
                    FragmentStackManager.getInstance()?.popBackTo(LoginFragment::class.java)
                    return
                }
                // Only the login main destination finishes the activity. Every other destination
                // falls through to navigateUp.
                if (null != navcontroller.currentDestination && navcontroller.currentDestination!!.id == R.id.loginMainFragment) {
                    //在登录主页路由，直接退出页面
                    finish()
                    return
                }
                navcontroller.navigateUp()

            }
        })
        
        setupObservers()
    }
    
    /**
     * 观察 ViewModel 状态
     */
    fun setupObservers() {
        // 观察 UiState，控制全局 Loading
        val uiState = viewModel.loadState
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on the next
        // start. This keeps the dialog from being toggled while the screen is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Two states show the dialog: any LoadingState, or a Loading whose showFlag is
                // true. Every other state, including a Loading with showFlag false, dismisses it.
                uiState.collect { state ->
                    if (state is UiState.LoadingState || (state as? UiState.Loading)?.showFlag == true) loadingDialog?.show() else loadingDialog?.dismiss()
                }
            }
        }
        // 观察单次事件
        // 返回非空列表进入，否则按空处理
        viewModel.observeInActivity(this) { loginIntent ->
            when (loginIntent) {
                is LoginIntent.AdsLoaded -> loginIntent.data?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                    val bannerUrl = list[0].image
                    if (OpenImageGetter() != bannerUrl) {
                        UserPrefs.saveImageUrl(bannerUrl ?: "")
                        // Image loading runs in lifecycleScope on Main, so it is cancelled if the
                        // activity is destroyed first.
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadImage(this@ValidateLogonActivity, bannerUrl ?: "")
                        }
                    }
                } ?: run {
                    // Reached only when data is null or empty. The let block ends in an if
                    // statement, so it yields Unit rather than null and never falls through here.
                    UserPrefs.saveImageBase64("")
                }
                is LoginIntent.AuthTokenLoaded -> {
                    // A null token skips SDK setup entirely; a non-null one is handed to
                    // startAuthWithToken on the main thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        loginIntent.data?.let { token -> startAuthWithToken(token) }
                    }
                }
                is LoginIntent.LoginWithTokenResult -> {
                    loginIntent.data?.let { userInfo ->
                        lifecycleScope.launch {
                            // Runs inside lifecycleScope, so saving stops if the activity is
                            // destroyed before it completes.
                            saveUserInfo(userInfo)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    
    /**
     *  获取AuthToken后开启免密认证流程
     */
    // The view model's own getter already has the JVM name getViewModel.
    @JvmName("logonViewModel")
    fun getViewModel(): ValidateLogonViewModel = viewModel

    /**
     * Returns null until startAuthWithToken has run.
     */
    fun getFusionBusiness(): AlicomFusionBusiness? = fusionBusiness

    /**
     * Each call creates a new AlicomFusionBusiness. It initialises that instance with the token
     * and then registers a fresh AlicomAuthCallback, through which the SDK reports token success,
     * verification and page events.
     */
    fun startAuthWithToken(authToken: String){
        AlicomFusionBusiness.useSDKSupplyUMSDK(false, "ymeng")
        fusionBusiness = AlicomFusionBusiness()
        val alicomToken = AlicomFusionAuthToken()
        alicomToken.setAuthToken(authToken)
        // Initialisation gets the application context. The activity itself is only passed later,
        // to startSceneWithTemplateId in the callback.
        fusionBusiness?.initWithToken(application.applicationContext,
                "YOUR_SCHEME_CODE", alicomToken)
        authCallBack = AlicomAuthCallback(authToken,this)
        fusionBusiness?.setAlicomFusionAuthCallBack(authCallBack)
    }
    


    /**
     * lifecycleScope is cancelled at destroy too, so the callback's delayed scene start cannot
     * fire after this call.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁实例
        fusionBusiness?.destory()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        
        // Replacing the stored intent makes later getIntent() calls see this one rather than the
        // intent that first launched the activity.
        setIntent(intent)
        
        // 获取 code 并通过 LiveDataBus 发送
        val code = intent?.getStringExtra("code")
        // The "code" extra is posted on the "code" channel only when present; an intent without it
        // posts nothing.
        code?.let {
            LiveDataBus.instance
                    .with("code", String::class.java)
                    .postValue(it)
        }
    }
    
    /***
     * 创建切换账号的View并设定相对布局参数
     */
    fun createSwitchAccountView(marginTop: Int): View {
        val textView = TextView(this)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(mContext, 50f))
        layoutParams.setMargins(0, ScreenUtil.dp2px(mContext, marginTop), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        textView.text = "切换其他账号"
        textView.setTextColor(Color.parseColor("#AD000000"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.layoutParams = layoutParams
        return textView
    }

    /**
     * Like createSwitchAccountView, but both dimensions wrap content, and the size comes from 10
     * dp horizontal and 5 dp vertical padding around the text on the shap_back background.
     */
    fun createOtherLoginView(marginTop: Int) : View {
        val textView = TextView(this)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, ScreenUtil.dp2px(mContext, marginTop), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        textView.text = "其他方式登录"
        textView.setBackgroundResource(R.drawable.shap_back)
        textView.setPadding(
            ScreenUtil.dp2px(mContext, 10f),
            ScreenUtil.dp2px(mContext, 5f),
            ScreenUtil.dp2px(mContext, 10f),
            ScreenUtil.dp2px(mContext, 5f)
        )
        textView.setTextColor(Color.parseColor("#acacac"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.layoutParams = layoutParams
        return textView
    }
    
    
    
    override fun initListener() {
    
    }

    /**
     * The values must be read before clear() and written back after it, which is why all three
     * steps share one coroutine. The launch does not block, so showLoadingDialog, getAd and
     * fetchToken below go ahead once it first suspends and may run before the reset finishes.
     */
    override fun initStatusBar() {
        // 重置 DataStore，只保留开屏图与首次登录标记
        lifecycleScope.launch {
            val image = PreferenceStore.getValue<String>(mContext, "openImageBase64")
            val notFirst = PreferenceStore.getValue<Boolean>(mContext, "notFirstLogin")
            PreferenceStore.clear(mContext)
            PreferenceStore.putValue(BasicLibApplication.instance, "openImageBase64", image)
            PreferenceStore.putValue(BasicLibApplication.instance, "notFirstLogin", notFirst)
        }
        showLoadingDialog()
        viewModel.getAd()
        // The lambda dismisses loading and posts false on isOneClickLogin. When it runs is decided
        // by the view model.
        viewModel.fetchToken {
            dismissLoading()
            LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java).postValue(false)
        }
    }


    /**
     * A nested, not inner, class, so the activity is passed in explicitly. Being nested still lets
     * it read the activity's private fusionBusiness, uiCallBack and viewModel.
     */
    class AlicomAuthCallback(private val authToken: String, private val activity: ValidateLogonActivity) :
        AlicomFusionAuthCallBack {
        /**
         * Dismisses loading, then starts template "100001" with uiCallBack so the SDK can ask for
         * the page customisation above.
         */
        override fun onSDKTokenAuthSuccess() {
            CallerLogger.logLong("================AlicomFusionAuthCallBack---onSDKTokenAuthSuccess")
            activity.dismissLoading()
            activity.lifecycleScope.launch {
                // The scene is started 100 ms after dismissLoading(), inside lifecycleScope, so
                // the launch is dropped if the activity's lifecycle is destroyed before the delay
                // ends.
                delay(100)
                activity.fusionBusiness?.startSceneWithTemplateId(activity, "100001", activity.uiCallBack)
            }
        }

        /**
         * Logs the event code and posts false on isOneClickLogin; the SDK instance is left in
         * place here.
         */
        override fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken, alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onSDKTokenAuthFailure ${alicomFusionEvent.errorCode}  ${alicomFusionEvent.errorMsg}")
            LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java).postValue(false)
        }

        /**
         * Every refresh request gets a new token object wrapping the same string captured at
         * construction.
         */
        override fun onSDKTokenUpdate(): AlicomFusionAuthToken {
            val token = AlicomFusionAuthToken()
            token.setAuthToken(authToken)
            return token
        }

        override fun onGetPhoneNumberForVerification(s: String, alicomFusionEvent: AlicomFusionEvent): String {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onGetPhoneNumberForVerification")
            return ""
        }

        /**
         * Continues template "100001" with true after logging, and also posts false on
         * isOneClickLogin.
         */
        override fun onVerifyFailed(alicomFusionEvent: AlicomFusionEvent, s: String) {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onVerifyFailed ${alicomFusionEvent.errorCode}   ${alicomFusionEvent.errorMsg}")
            activity.fusionBusiness?.continueSceneWithTemplateId("100001", true)
            LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java).postValue(false)
        }


        /**
         * Hands the SDK token to loginWithToken. The lambda continues template "100001" with true,
         * and the view model decides when it runs.
         */
        override fun onVerifySuccess(token: String, s1: String, alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onVerifySuccess  $token")
            activity.viewModel.loginWithToken(token) {
                activity.fusionBusiness?.continueSceneWithTemplateId("100001", true)
            }

        }


        /**
         * Same flow as onVerifySuccess, but it sends the masked token from the half-way step.
         */
        override fun onHalfWayVerifySuccess(
            nodeName: String,
            maskToken: String,
            alicomFusionEvent: AlicomFusionEvent,
            halfWayVerifyResult: HalfWayVerifyResult
        ) {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onHalfWayVerifySuccess  $maskToken")
            activity.viewModel.loginWithToken(maskToken) {
                activity.fusionBusiness?.continueSceneWithTemplateId("100001", true)
            }
        }

        override fun onVerifyInterrupt(alicomFusionEvent: AlicomFusionEvent) {
        }

        /**
         * Stops template "100001" on every finish. Only error code "400005" also closes the
         * activity; any other code leaves it open.
         */
        override fun onTemplateFinish(alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onTemplateFinish  ${alicomFusionEvent.errorCode}  ${alicomFusionEvent.errorMsg}")
            activity.fusionBusiness?.stopSceneWithTemplateId("100001")
            if (alicomFusionEvent.errorCode == "400005"){
                activity.finish()
            }
        }

        /**
         * Codes "200002" and "500001" destroy the SDK and post false on isOneClickLogin. Any other
         * event first checks the agreement box, then handles "410011".
         */
        override fun onAuthEvent(alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.logLong("AlicomFusionAuthCallBack---onAuthEvent${alicomFusionEvent.errorCode}")
            if (alicomFusionEvent.errorCode == "200002" || alicomFusionEvent.errorCode == "500001") {
                activity.fusionBusiness?.destory()
                LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java).postValue(false)
            } else {//需要判断是否勾选，未勾选提示勾选
                val extendData = alicomFusionEvent.extendData
                if (extendData != null && null != extendData["isChecked"]) {
                    // When extendData reports isChecked as "false", the user is told to accept the
                    // terms, and the return skips the "410011" handling for that event.
                    if (extendData["isChecked"].toString() == "false") {
                        //未勾选协议
                        ToastUtils.showToast("请先同意协议条款再登录")
                        return
                    }
                }
                if (alicomFusionEvent.errorCode == "410011") {
                    // 这里读取extendData中存放的协议内容
                    activity.startActivity(Intent(activity.mContext, LoadWebViewActivity::class.java).apply {
                        val bundle = Bundle()
                        bundle.putString("webUrl", alicomFusionEvent.extendData["url"].toString())
                        bundle.putBoolean("props",true)
                        // The agreement name loses its 《 and 》 marks before it becomes the page
                        // title. For example, "《用户协议》" gives "用户协议", since the builder adds those
                        // marks as prefix and suffix and the app agreement names include them.
                        bundle.putString("titleName", alicomFusionEvent.extendData["name"].toString().replace("《","").replace("》",""))
                        putExtras(bundle)
                    })
                }
            }
        }
    }

    private class PrefStringFlow(
        private val source: Flow<Preferences>,
        private val key: String
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(PrefStringCollector(collector, key))
        }

    }

    private class PrefStringCollector(
        private val collector: FlowCollector<String>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val v = value[stringPreferencesKey(key)] ?: ""
            collector.emit(v)
        }
    }

    private class PrefIntFlow(
        private val source: Flow<Preferences>,
        private val key: String
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(PrefIntCollector(collector, key))
        }

    }

    private class PrefIntCollector(
        private val collector: FlowCollector<Int>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val v = value[intPreferencesKey(key)] ?: 0
            collector.emit(v)
        }
    }

    private class PrefFloatFlow(
        private val source: Flow<Preferences>,
        private val key: String
    ) : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            source.collect(PrefFloatCollector(collector, key))
        }

    }

    private class PrefFloatCollector(
        private val collector: FlowCollector<Float>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val v = value[floatPreferencesKey(key)] ?: 0f
            collector.emit(v)
        }
    }

    private class PrefBooleanFlow(
        private val source: Flow<Preferences>,
        private val key: String
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(PrefBooleanCollector(collector, key))
        }

    }

    private class PrefBooleanCollector(
        private val collector: FlowCollector<Boolean>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val v = value[booleanPreferencesKey(key)] ?: false
            collector.emit(v)
        }
    }
}
