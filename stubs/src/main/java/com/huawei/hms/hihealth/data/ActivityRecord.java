package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

/** Stand-in for Health Kit's ActivityRecord (not served): an activity's id, name, type and start. */
public class ActivityRecord {
    private final String id;
    private final String name;
    private final String activityTypeId;
    private final long startTimeMillis;

    private ActivityRecord(Builder builder) {
        id = builder.id;
        name = builder.name;
        activityTypeId = builder.activityTypeId;
        startTimeMillis = builder.startTimeMillis;
    }

    public static class Builder {
        private String id;
        private String name;
        private String activityTypeId;
        private long startTimeMillis;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setActivityTypeId(String activityTypeId) {
            this.activityTypeId = activityTypeId;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            this.startTimeMillis = unit.toMillis(time);
            return this;
        }

        public ActivityRecord build() {
            return new ActivityRecord(this);
        }
    }
}
