/*
 * Exposes one long preference as a Flow<Long>: each collection collects the source and maps every
 * Preferences snapshot through LongPreferenceEmitter, so a missing key yields 0L.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongPreferenceFlow3(
    private val source: Flow<Preferences>,
    private val key: String,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(LongPreferenceEmitter<Preferences>(collector, key))
    }
}
