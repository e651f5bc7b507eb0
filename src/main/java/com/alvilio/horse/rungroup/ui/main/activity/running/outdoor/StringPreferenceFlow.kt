package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that reads a string from DataStore, defaulting to an empty string
 */
class StringPreferenceFlow(private val source: Flow<Preferences>, private val key: String) : Flow<String> {
    /**
     * Each collect starts a separate collection of source, so nothing is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringPreferenceCollector(collector, key))
    }
}
