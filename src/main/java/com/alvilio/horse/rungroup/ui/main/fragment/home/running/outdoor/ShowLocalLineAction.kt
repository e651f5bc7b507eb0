/*
 * Invoking it hides fragment.binding.lineLocal and does nothing else, which is the first step of
 * RequestPermissionAction without the permission check.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import com.alvilio.horse.baselibrary.viewext.hideView

/**
 * 隐藏 lineLocal 布局
 */
class ShowLocalLineAction(private val fragment: OutdoorRunningFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.lineLocal.hideView()
    }
}
