package com.alicom.fusion.auth.error;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Aliyun's fusion-auth event (not served): an error code, its message and extra data. */
public class AlicomFusionEvent {
    private final String errorCode;
    private final String errorMsg;
    private final Map<String, Object> extendData;

    public AlicomFusionEvent(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.extendData = Collections.emptyMap();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Map<String, Object> getExtendData() {
        return extendData;
    }
}
