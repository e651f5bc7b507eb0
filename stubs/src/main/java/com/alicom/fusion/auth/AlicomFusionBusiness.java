package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

/**
 * Stand-in for Aliyun's one-click sign-in (fusion auth, console download, not served). One-click
 * sign-in is not available here: once a callback is set after initWithToken, it hears
 * onSDKTokenAuthFailure, so the app takes its own SMS login. No scene ever starts.
 */
public class AlicomFusionBusiness {
    /** The error code of the failure the stand-in reports. */
    private static final String CODE_UNAVAILABLE = "unavailable";

    private AlicomFusionAuthToken token;

    public static void useSDKSupplyUMSDK(boolean use, String channel) {
    }

    public void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken token) {
        this.token = token;
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        if (callBack != null && token != null) {
            callBack.onSDKTokenAuthFailure(token, new AlicomFusionEvent(CODE_UNAVAILABLE, "one-click sign-in is not available"));
        }
    }

    public void startSceneWithTemplateId(Activity activity, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
    }

    public void continueSceneWithTemplateId(String templateId, boolean isSuccess) {
    }

    public void stopSceneWithTemplateId(String templateId) {
    }

    public void destory() {
        token = null;
    }
}
