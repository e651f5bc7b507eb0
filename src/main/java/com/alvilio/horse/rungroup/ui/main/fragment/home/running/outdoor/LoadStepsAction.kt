/*
 * Invoking this callable action calls locateUserOf on the fragment it holds.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

class LoadStepsAction(private val fragment: OutdoorRunningFragment) : () -> Unit {
    override fun invoke() {
        fragment.locateUserOf()
    }
}
