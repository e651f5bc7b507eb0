package com.huawei.hms.hihealth.result;

import java.util.Collections;
import java.util.Set;

/** Stand-in for Health Kit's authorization result (not served). */
public class HealthKitAuthResult {
    private final int errorCode;

    public HealthKitAuthResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The signed-in account; none without Health Kit. */
    public AuthAccount getAuthAccount() {
        return null;
    }

    public static class AuthAccount {
        public Set<String> getAuthorizedScopes() {
            return Collections.emptySet();
        }
    }
}
