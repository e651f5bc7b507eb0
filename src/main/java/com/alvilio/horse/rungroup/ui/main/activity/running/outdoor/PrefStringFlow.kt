/*
 * Turns a Preferences flow into a Flow of the string under one key, passing each emission through
 * PrefStringCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefStringFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PrefStringCollector(collector, key))
    }
}
