package com.huawei.hms.hihealth;

import android.content.ComponentName;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.options.OnActivityRecordListener;

import java.util.List;

/** Stand-in for Health Kit's activity record controller (not served): every call fails. */
public class ActivityRecordsController {
    private static <T> Task<T> unavailable() {
        return Task.failed(new Exception(String.valueOf(HiHealthStatusCodes.HEALTH_KIT_UNAVAILABLE)));
    }

    public Task<Void> beginActivityRecord(ActivityRecord record, ComponentName component, OnActivityRecordListener listener) {
        return unavailable();
    }

    public Task<Void> continueActivityRecord(String recordId) {
        return unavailable();
    }

    public Task<List<ActivityRecord>> endActivityRecord(String recordId) {
        return unavailable();
    }
}
