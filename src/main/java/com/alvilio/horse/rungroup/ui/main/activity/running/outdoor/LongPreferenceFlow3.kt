/*
 * Presents a Preferences flow as a Flow<Long>; every collect call collects the source again
 * through a LongPreferenceCollector made from the downstream collector and the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow3(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LongPreferenceCollector(collector, key))
    }
}
