/*
 * Exposes one Boolean key of a Preferences flow as a Flow of Boolean.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlow2(
    private val flow: Flow<Preferences>,
    private val key: String
): Flow<Boolean> {
    /**
     * Each call collects the upstream again through a BooleanPrefCollector that wraps the given
     * collector and key.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return flow.collect(
            BooleanPrefCollector(
                collector, key
            )
        )
    }
}
