package com.alicom.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Aliyun's one-click sign-in page model (not served): holds the page settings and the
 * app's extra views. The stand-in never shows the page.
 */
public class FusionNumberAuthModel {
    private final AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();

    public AuthUIConfig.Builder getBuilder() {
        return builder;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
