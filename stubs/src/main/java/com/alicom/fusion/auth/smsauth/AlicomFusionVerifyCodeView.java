package com.alicom.fusion.auth.smsauth;

/** Stand-in for Aliyun's SMS code page (not served); never produced. */
public class AlicomFusionVerifyCodeView {
}
