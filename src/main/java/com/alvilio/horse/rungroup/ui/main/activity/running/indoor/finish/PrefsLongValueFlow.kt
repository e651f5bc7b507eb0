/*
 * Exposes the long entry named by key as a Flow<Long> through PrefsLongValueMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsLongValueFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Collection is cold, so each collector subscribes to source separately.
        source.collect(PrefsLongValueMapper(collector, key))
    }
}
