/*
 * Calls onLazyLoad once per instance, on the first onResume; the loaded flag blocks later calls.
 */
package com.alvilio.horse.baselibrary.base

import androidx.viewbinding.ViewBinding

/****
 * @description : 包含懒加载Fragment
 */
abstract class BaseLazyFragment<VB : ViewBinding> : BaseFragment<VB>() {

    var loaded = false

    override fun onResume() {
        super.onResume()

        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    abstract fun onLazyLoad()
}
