/*
 * Implements EventCallback with both callbacks doing nothing, for callers that must pass a
 * callback.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import callback.EventCallback

internal class EmptyCallbackAdapter : EventCallback {
    override fun onPrimary() {

    }

    override fun onSecondary() {

    }

}
