/*
 * Presents a Preferences flow as a Flow<String>; every collect call collects the source again
 * through a StringPreferenceCollector made from the downstream collector and the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow3(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StringPreferenceCollector(collector, key))
    }
}
