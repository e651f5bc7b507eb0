/*
 * Presents a Preferences flow as a Flow<Int>; every collect call collects the source again through
 * an IntPreferenceCollector made from the downstream collector and key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow4(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(IntPreferenceCollector(collector, key))
    }
}
