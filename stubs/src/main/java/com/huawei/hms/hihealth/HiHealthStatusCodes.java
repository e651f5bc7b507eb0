package com.huawei.hms.hihealth;

/** Stand-in for Health Kit's status codes (Huawei's repository only, not served). */
public final class HiHealthStatusCodes {
    /** The stand-in's one code: Health Kit is not on this device. */
    static final int HEALTH_KIT_UNAVAILABLE = 1;

    private HiHealthStatusCodes() {
    }

    public static String getStatusCodeMessage(int statusCode) {
        return statusCode == HEALTH_KIT_UNAVAILABLE ? "Health Kit is not available on this device" : null;
    }
}
