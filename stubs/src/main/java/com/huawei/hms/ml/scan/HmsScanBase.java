package com.huawei.hms.ml.scan;

/** Stand-in for HMS scan kit's code types (Huawei's repository only, not served). */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
