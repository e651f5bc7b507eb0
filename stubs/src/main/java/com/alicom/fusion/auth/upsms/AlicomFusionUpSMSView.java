package com.alicom.fusion.auth.upsms;

/** Stand-in for Aliyun's send-SMS page (not served); never produced. */
public class AlicomFusionUpSMSView {
}
