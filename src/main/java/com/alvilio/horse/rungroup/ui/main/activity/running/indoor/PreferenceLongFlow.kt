/*
 * Presents a Preferences flow as a Flow<Long> for one key, wrapping each new collector in a
 * PreferenceLongCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceLongFlow(private val flow : Flow<Preferences>, private val key : String) : Flow<Long>{

    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(PreferenceLongCollector(collector, key))
    }
}
