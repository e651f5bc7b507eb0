/*
 * Boolean flow over a Preferences flow: collecting it collects the upstream, and each snapshot
 * passes through BooleanPreferenceCollector, so missing keys arrive as false.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow2(private val upstream: Flow<Preferences>, private val key: String) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(BooleanPreferenceCollector(collector, key))
    }
}
