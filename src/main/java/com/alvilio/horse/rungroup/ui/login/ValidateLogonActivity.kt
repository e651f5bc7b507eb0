package com.alvilio.horse.rungroup.ui.login

import android.content.Intent
import android.os.Bundle

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope

import app.bus.LiveDataBus
import app.util.CallerLogger
import app.util.ToastUtils

import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.HalfWayVerifyResult
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ValidateLogonActivity {

    /**
     * Bridges the fusion SDK callbacks to this activity; authToken is fixed at construction and is
     * handed back on every token refresh.
     */
    class AlicomAuthCallback(private val authToken: String, private val activity: ValidateLogonActivity) :
        AlicomFusionAuthCallBack {
        override fun onSDKTokenAuthSuccess() {
            CallerLogger.instance.logLong("================AlicomFusionAuthCallBack---onSDKTokenAuthSuccess")
            activity.dismissActivity()
            activity.lifecycleScope.launch {
                // The scene is started 100 ms after dismissActivity(), inside lifecycleScope, so
                // the launch is dropped if the activity's lifecycle is destroyed before the delay
                // ends.
                delay(100)
                activity.fusionBusiness?.startSceneWithTemplateId(activity, "100001", activity.uiCallBack)
            }
        }

        override fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken, alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onSDKTokenAuthFailure ${alicomFusionEvent.errorCode}  ${alicomFusionEvent.errorMsg}")
            LiveDataBus.events().with("isOneClickLogin", Boolean::class.java).postValue(false)
        }

        /**
         * Each refresh wraps the same constructor token in a new AlicomFusionAuthToken.
         */
        override fun onSDKTokenUpdate(): AlicomFusionAuthToken {
            val token = AlicomFusionAuthToken()
            token.setAuthToken(authToken)
            return token
        }

        override fun onGetPhoneNumberForVerification(s: String, alicomFusionEvent: AlicomFusionEvent): String {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onGetPhoneNumberForVerification")
            return ""
        }

        override fun onVerifyFailed(alicomFusionEvent: AlicomFusionEvent, s: String) {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onVerifyFailed ${alicomFusionEvent.errorCode}   ${alicomFusionEvent.errorMsg}")
            // A failed verification still continues the scene, and listeners of "isOneClickLogin"
            // receive false.
            activity.fusionBusiness?.continueSceneWithTemplateId("100001", true)
            LiveDataBus.events().with("isOneClickLogin", Boolean::class.java).postValue(false)
        }


        override fun onVerifySuccess(token: String, s1: String, alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onVerifySuccess  $token")
            // The scene continues only from inside submitToken's callback, after the token has
            // been handed over.
            activity.viewModelOf().submitToken(token) {
                activity.fusionBusiness?.continueSceneWithTemplateId("100001", true)
            }

        }


        override fun onHalfWayVerifySuccess(
            nodeName: String,
            maskToken: String,
            alicomFusionEvent: AlicomFusionEvent,
            halfWayVerifyResult: HalfWayVerifyResult
        ) {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onHalfWayVerifySuccess  $maskToken")
            activity.viewModelOf().submitToken(maskToken) {
                activity.fusionBusiness?.continueSceneWithTemplateId("100001", true)
            }
        }

        override fun onVerifyInterrupt(alicomFusionEvent: AlicomFusionEvent) {
        }

        override fun onTemplateFinish(alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onTemplateFinish  ${alicomFusionEvent.errorCode}  ${alicomFusionEvent.errorMsg}")
            activity.fusionBusiness?.stopSceneWithTemplateId("100001")
            // Only this error code finishes the activity; every other code just stops the scene.
            if (alicomFusionEvent.errorCode == "400005"){
                activity.finish()
            }
        }

        override fun onAuthEvent(alicomFusionEvent: AlicomFusionEvent) {
            CallerLogger.instance.logLong("AlicomFusionAuthCallBack---onAuthEvent${alicomFusionEvent.errorCode}")
            // These two codes destroy fusionBusiness and report false on "isOneClickLogin"; the
            // agreement checks below are skipped.
            if (alicomFusionEvent.errorCode == "200002" || alicomFusionEvent.errorCode == "500001") {
                activity.fusionBusiness?.destory()
                LiveDataBus.events().with("isOneClickLogin", Boolean::class.java).postValue(false)
            } else {//需要判断是否勾选，未勾选提示勾选
                val extendData = alicomFusionEvent.extendData
                // isChecked is compared as text, so a Boolean false and the string "false" both
                // block login; a missing key lets the event through.
                if (extendData != null && null != extendData["isChecked"]) {
                    if (extendData["isChecked"].toString() == "false") {
                        //未勾选协议
                        ToastUtils.showToast("请先同意协议条款再登录")
                        // Returning here also skips opening the agreement page for this event.
                        return
                    }
                }
                if (alicomFusionEvent.errorCode == "410011") {
                    // 这里读取extendData中存放的协议内容
                    activity.startActivity(Intent(activity.context, LoadWebViewActivity::class.java).apply {
                        val bundle = Bundle()
                        bundle.putString("webUrl", alicomFusionEvent.extendData["url"].toString())
                        bundle.putBoolean("props",true)
                        // The brackets are stripped for the title, so "《用户协议》" becomes "用户协议".
                        bundle.putString("titleName", alicomFusionEvent.extendData["name"].toString().replace("《","").replace("》",""))
                        putExtras(bundle)
                    })
                }
            }
        }
    }

    /**
     * Emits the string stored under key for every Preferences emission, or "" when the key is
     * absent; repeated equal values are emitted again.
     */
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
            // The key is rebuilt on each emission; preference keys with the same name and type
            // match the stored entry.
            val v = value[stringPreferencesKey(key)] ?: ""
            collector.emit(v)
        }
    }

    /**
     * Same as PrefStringFlow but reads an Int, defaulting to 0.
     */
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

    /**
     * Same as PrefStringFlow but reads a Float, defaulting to 0f.
     */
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

    /**
     * Same as PrefStringFlow but reads a Boolean, defaulting to false.
     */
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
