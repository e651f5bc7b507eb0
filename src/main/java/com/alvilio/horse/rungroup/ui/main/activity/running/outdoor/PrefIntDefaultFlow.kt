/*
 * Wraps a Preferences flow as a Flow of Int; collecting it collects the source through a
 * PrefIntDefaultCollector for this key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefIntDefaultFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PrefIntDefaultCollector(collector, key))
    }
}
