/*
 * Returns the activity's ViewModelStore on every invocation, reading it at call time rather than
 * capturing it at construction.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
