/*
 * Returns the activity's default ViewModel factory each time it is invoked, so the factory is read
 * at call time rather than at construction.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
