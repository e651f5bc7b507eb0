package com.alibaba.idst.nui;

/** Stand-in for the Aliyun NUI speech SDK's Constants (console download, not served). */
public final class Constants {
    private Constants() {
    }

    public enum ModeType {
        MODE_TTS
    }
}
