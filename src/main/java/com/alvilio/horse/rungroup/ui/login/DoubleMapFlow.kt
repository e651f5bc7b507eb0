/*
 * Turns a preferences stream into a stream of doubles: each collection collects the upstream
 * afresh through a DoublePrefFlowAltCollector that wraps the downstream collector and the key.
 */
package com.alvilio.horse.rungroup.ui.login

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleMapFlow(

    private val flow: Flow<Preferences>, // 原始上游 Flow

    private val key: String

) : Flow<Double> {


    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(DoublePrefFlowAltCollector(collector, key))
    }


}
