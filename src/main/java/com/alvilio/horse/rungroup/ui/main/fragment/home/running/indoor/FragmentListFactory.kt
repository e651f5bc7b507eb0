/*
 * Returns a new, empty ArrayList of fragments each time it is invoked.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.fragment.app.Fragment

internal object FragmentListFactory : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> {
        return arrayListOf()
    }
}
