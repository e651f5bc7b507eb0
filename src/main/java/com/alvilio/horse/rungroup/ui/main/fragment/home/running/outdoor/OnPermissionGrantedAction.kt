/*
 * Given to requestFragmentPermissions by PermissionDialogCallback as its callback; invoking it
 * calls locateUserOf on the held fragment.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

class OnPermissionGrantedAction(private val fragment: OutdoorRunningFragment) : () -> Unit {
    override fun invoke() {
        fragment.locateUserOf()
    }
}
