/*
 * Exposes one int preference as a Flow<Int>: each collection collects the source and maps every
 * Preferences snapshot through IntPreferenceEmitter, so a missing key yields 0.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntPreferenceFlow3(
    private val source: Flow<Preferences>,
    private val key: String,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(IntPreferenceEmitter<Preferences>(collector, key))
    }
}
