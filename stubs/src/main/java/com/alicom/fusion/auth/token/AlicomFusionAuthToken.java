package com.alicom.fusion.auth.token;

/** Stand-in for Aliyun's fusion-auth token (console download, not served). */
public class AlicomFusionAuthToken {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
