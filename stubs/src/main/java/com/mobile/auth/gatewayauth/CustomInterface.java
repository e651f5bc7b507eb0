package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for Aliyun gateway auth's click handler of an extra view (not served). */
public interface CustomInterface {
    void onClick(Context context);
}
