/*
 * Presents a Preferences flow as a Flow<Boolean>; every collect call collects the source again
 * through a BooleanPreferenceCollector made from the downstream collector and the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow4(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanPreferenceCollector(collector, key))
    }
}
