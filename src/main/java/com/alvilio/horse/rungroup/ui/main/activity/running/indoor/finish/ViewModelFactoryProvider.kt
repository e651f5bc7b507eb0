/*
 * Exposes the activity's default ViewModelProvider.Factory as a function, reading it again on
 * every invoke.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
