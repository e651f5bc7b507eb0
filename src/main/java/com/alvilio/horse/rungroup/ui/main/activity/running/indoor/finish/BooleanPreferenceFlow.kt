/*
 * Presents a Preferences flow as a Boolean flow: collecting it collects dataStore and emits one
 * Boolean per snapshot until the upstream ends.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow(
    private val dataStore: Flow<Preferences>,
    private val key: String
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        dataStore.collect(BooleanPreferenceEmitter(collector, key))
}
