/*
 * Maps a Preferences flow to the Boolean under one key, turning missing values into false.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultBooleanPrefFlow(
    private val flow: Flow<Preferences>,
    private val key: String
): Flow<Boolean> {
    /**
     * Suspends until the upstream completes, and each call starts its own collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(DefaultBooleanPrefCollector(collector, key))
    }
}
