package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceFloatFlow constructor(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each Preferences snapshot from upstream is handed to FloatPrefCollector with this key
        // name, in order.
        flow.collect(FloatPrefCollector(collector, key))
    }
}
