package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsRawLongFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Long> {
    /**
     * Each collect starts a new collection of source; PrefsLongMapper decides what each
     * snapshot emits.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(PrefsLongMapper(collector, key))
    }
}
