/*
 * Flow of one Boolean setting: collecting it collects the upstream Preferences flow through a
 * PreferenceBooleanCollector, so every snapshot yields exactly one value.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceBooleanFlow constructor(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PreferenceBooleanCollector(collector, key))
    }
}
