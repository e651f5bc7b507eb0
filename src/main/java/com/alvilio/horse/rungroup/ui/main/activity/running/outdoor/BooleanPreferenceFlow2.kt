package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that reads a boolean from DataStore, defaulting to false
 */
class BooleanPreferenceFlow2(private val source: Flow<Preferences>, private val key: String) : Flow<Boolean> {
    /**
     * Each collect starts its own collection of source; every Preferences emission yields exactly
     * one Boolean.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPreferenceCollector(collector, key))
    }
}
