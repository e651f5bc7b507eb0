/*
 * Wraps a fixed fragment as a function that always returns it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
