package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.PreferenceFloatCollector
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceFloatFlow constructor(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each Preferences snapshot from upstream is handed to PreferenceFloatCollector with this key
        // name, in order.
        flow.collect(PreferenceFloatCollector(collector, key))
    }
}
