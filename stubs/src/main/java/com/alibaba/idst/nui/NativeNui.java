package com.alibaba.idst.nui;

/**
 * Stand-in for the Aliyun NUI speech engine (console download, not served): it is created in the mode
 * asked for and speaks nothing.
 */
public class NativeNui {
    private final Constants.ModeType mode;

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }
}
