/*
 * Function object that always returns the one fragment given at construction.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.fragment.app.Fragment

internal class FragmentProducer constructor(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
