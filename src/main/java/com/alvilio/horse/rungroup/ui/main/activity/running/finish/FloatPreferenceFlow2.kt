/*
 * Float flow over a Preferences flow: collecting it collects the upstream, and each snapshot
 * passes through FloatPreferenceCollector, so missing keys arrive as 0F.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlow2(private val upstream: Flow<Preferences>, private val key: String) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        return upstream.collect(FloatPreferenceCollector(collector, key))
    }
}
