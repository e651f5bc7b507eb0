package com.alicom.fusion.auth;

/** Stand-in for Aliyun's fusion-auth half-way verification result (not served); never produced. */
public class HalfWayVerifyResult {
}
