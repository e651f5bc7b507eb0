package com.huawei.hms.hihealth.options;

/** Stand-in for Health Kit's activity record status listener (not served). */
public interface OnActivityRecordListener {
    void onStatusChange(int statusCode);
}
