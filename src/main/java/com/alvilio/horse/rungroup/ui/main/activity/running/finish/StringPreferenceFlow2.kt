/*
 * String flow over a Preferences flow: collecting it collects the upstream, and each snapshot
 * passes through StringPreferenceCollector, so missing keys arrive as empty strings.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow2(private val upstream: Flow<Preferences>, private val key: String) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        return upstream.collect(StringPreferenceCollector(collector, key))
    }
}
