package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hms.hihealth.result.HealthKitAuthResult;

/** Stand-in for Health Kit's authorization controller (not served): authorization never succeeds. */
public class SettingController {
    static final String ACTION_AUTH = "com.huawei.hms.hihealth.ACTION_AUTH";

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTH).putExtra("scopes", scopes);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return new HealthKitAuthResult(HiHealthStatusCodes.HEALTH_KIT_UNAVAILABLE);
    }
}
