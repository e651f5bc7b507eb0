/*
 * Exposes one string preference as a Flow<String>: each collection collects the source and maps
 * every Preferences snapshot through StringPreferenceEmitter, defaulting a missing key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringPreferenceFlow2(
    private val source: Flow<Preferences>,
    private val key: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringPreferenceEmitter<Preferences>(collector, key))
    }
}
