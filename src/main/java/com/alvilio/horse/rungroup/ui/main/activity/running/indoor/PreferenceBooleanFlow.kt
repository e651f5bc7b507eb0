/*
 * Exposes a Preferences flow as a Flow<Boolean> of one key's value, building a fresh
 * PreferenceBooleanCollector on every collect call.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceBooleanFlow(private val flow : Flow<Preferences>,private val key : String) : Flow<Boolean>{

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PreferenceBooleanCollector(collector, key))
    }
}
