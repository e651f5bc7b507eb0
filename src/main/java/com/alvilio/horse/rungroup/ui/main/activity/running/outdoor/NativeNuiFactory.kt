/*
 * Creates a new NativeNui engine in TTS mode on every call, so no instance is reused.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.NativeNui

internal object NativeNuiFactory : () -> NativeNui {
    override fun invoke(): NativeNui = NativeNui(Constants.ModeType.MODE_TTS)
}
