/*
 * Supplies ViewModel creation extras, using the producer's result when a producer was given and
 * otherwise falling back to the activity's default extras.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
