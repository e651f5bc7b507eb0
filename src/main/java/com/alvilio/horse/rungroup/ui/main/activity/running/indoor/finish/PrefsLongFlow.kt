/*
 * Exposes the long entry named by key as a Flow<Long>.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsLongFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect opens its own subscription to source through PrefsLongMapper.
        source.collect(PrefsLongMapper(collector, key))
    }
}
