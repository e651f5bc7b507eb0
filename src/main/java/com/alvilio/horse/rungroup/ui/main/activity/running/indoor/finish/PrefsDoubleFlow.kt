/*
 * Exposes the double entry named by key as a Flow<Double>.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsDoubleFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Every collect opens a fresh collection of source through a new PrefsDoubleMapper.
        source.collect(PrefsDoubleMapper(collector, key))
    }
}
