/*
 * Exposes the activity's ViewModelStore as a function, read at each invoke rather than captured at
 * construction.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供器
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
