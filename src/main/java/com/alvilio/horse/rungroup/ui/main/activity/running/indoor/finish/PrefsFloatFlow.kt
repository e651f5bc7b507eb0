/*
 * Exposes the float entry named by key as a Flow<Float>.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsFloatFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each collector starts its own pass over source through PrefsFloatMapper.
        source.collect(PrefsFloatMapper(collector, key))
    }
}
