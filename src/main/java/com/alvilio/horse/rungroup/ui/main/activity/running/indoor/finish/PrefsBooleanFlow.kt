/*
 * Exposes the boolean entry named by key as a Flow<Boolean>.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsBooleanFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection is cold: each collector gets its own subscription to source.
        source.collect(PrefsBooleanMapper(collector, key))
    }
}
