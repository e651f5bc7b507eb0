package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Aliyun gateway auth's sign-in page settings (not served): each setting is kept by name. */
public class AuthUIConfig {
    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        /**
         * Only records each value under the setter's name in a map that nothing here reads, so
         * these settings style no page, unlike the Aliyun SDK, which applies them to its sign-in
         * page.
         */
        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setPrivacyBefore(String a) {
            return put("privacyBefore", a);
        }

        public Builder setAppPrivacyOne(String a, String b) {
            return put("appPrivacyOne", a, b);
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            return put("appPrivacyTwo", a, b);
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return put("appPrivacyColor", a, b);
        }

        public Builder setVendorPrivacyPrefix(String a) {
            return put("vendorPrivacyPrefix", a);
        }

        public Builder setVendorPrivacySuffix(String a) {
            return put("vendorPrivacySuffix", a);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean a) {
            return put("privacyAlertIsNeedShow", a);
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean a) {
            return put("tapPrivacyAlertMaskCloseAlert", a);
        }

        public Builder setPrivacyOffsetY(int a) {
            return put("privacyOffsetY", a);
        }

        public Builder setPrivacyTextSizeDp(int a) {
            return put("privacyTextSizeDp", a);
        }

        public Builder setNavColor(int a) {
            return put("navColor", a);
        }

        public Builder setNavText(String a) {
            return put("navText", a);
        }

        public Builder setNavReturnImgPath(String a) {
            return put("navReturnImgPath", a);
        }

        public Builder setStatusBarColor(int a) {
            return put("statusBarColor", a);
        }

        public Builder setStatusBarUIFlag(int a) {
            return put("statusBarUIFlag", a);
        }

        public Builder setWebViewStatusBarColor(int a) {
            return put("webViewStatusBarColor", a);
        }

        public Builder setBottomNavColor(int a) {
            return put("bottomNavColor", a);
        }

        public Builder setWebNavTextSizeDp(int a) {
            return put("webNavTextSizeDp", a);
        }

        public Builder setLightColor(boolean a) {
            return put("lightColor", a);
        }

        public Builder setCheckedImgPath(String a) {
            return put("checkedImgPath", a);
        }

        public Builder setUncheckedImgPath(String a) {
            return put("uncheckedImgPath", a);
        }

        public Builder setCheckBoxMarginTop(int a) {
            return put("checkBoxMarginTop", a);
        }

        public Builder setLogBtnToastHidden(boolean a) {
            return put("logBtnToastHidden", a);
        }

        public Builder setProtocolShakePath(String a) {
            return put("protocolShakePath", a);
        }

        public Builder setSwitchAccHidden(boolean a) {
            return put("switchAccHidden", a);
        }

        public Builder setSwitchOffsetY(int a) {
            return put("switchOffsetY", a);
        }

        public Builder setAuthPageActIn(String a, String b) {
            return put("authPageActIn", a, b);
        }

        public Builder setAuthPageActOut(String a, String b) {
            return put("authPageActOut", a, b);
        }

        public Builder setPageBackgroundPath(String a) {
            return put("pageBackgroundPath", a);
        }

        public Builder setScreenOrientation(int a) {
            return put("screenOrientation", a);
        }

        public Builder setLogoImgPath(String a) {
            return put("logoImgPath", a);
        }

        public Builder setLogoOffsetY(int a) {
            return put("logoOffsetY", a);
        }

        public Builder setSloganOffsetY(int a) {
            return put("sloganOffsetY", a);
        }

        public Builder setSloganTextSizeDp(int a) {
            return put("sloganTextSizeDp", a);
        }

        public Builder setNumFieldOffsetY(int a) {
            return put("numFieldOffsetY", a);
        }

        public Builder setNumberLayoutGravity(int a) {
            return put("numberLayoutGravity", a);
        }

        public Builder setNumberFieldOffsetX(int a) {
            return put("numberFieldOffsetX", a);
        }

        public Builder setNumberSizeDp(int a) {
            return put("numberSizeDp", a);
        }

        public Builder setNumberColor(int a) {
            return put("numberColor", a);
        }

        public Builder setLogBtnOffsetY(int a) {
            return put("logBtnOffsetY", a);
        }

        public Builder setLogBtnBackgroundPath(String a) {
            return put("logBtnBackgroundPath", a);
        }
    }
}
