package com.huawei.hms.hihealth;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Huawei Health Kit's entry point (Huawei's repository only, not served). The app reaches
 * it only on Huawei devices; here every request fails with HEALTH_KIT_UNAVAILABLE.
 */
public final class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    public static ActivityRecordsController getActivityRecordsController(Context context) {
        return new ActivityRecordsController();
    }

    public static SettingController getSettingController(Activity activity) {
        return new SettingController();
    }
}
