/*
 * Exposes one Int key of a Preferences flow as a Flow of Int.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPrefFlow2(
    private val flow: Flow<Preferences>,
    private val key: String
): Flow<Int>{
    /**
     * Each call collects the upstream again through an IntPrefCollector that wraps the given
     * collector and key.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            IntPrefCollector(
                collector,
                key
            )
        )
    }
}
