/*
 * Presents a Preferences flow as a Boolean flow: each collect call collects upstream once, handing
 * every snapshot to BooleanPreferenceCollector with the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow3(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanPreferenceCollector(collector, key))
    }
}
