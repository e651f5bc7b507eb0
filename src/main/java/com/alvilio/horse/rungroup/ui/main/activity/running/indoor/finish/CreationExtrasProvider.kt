/*
 * Supplies CreationExtras for a ViewModel lookup: the producer's result when one is given,
 * otherwise the activity's default creation extras.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** [CreationExtras] 提供器 */
class CreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
