/*
 * A function object that returns a new ContestFragment from ContestFragment.create on every
 * invoke.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square

import com.alvilio.horse.rungroup.ui.main.fragment.square.contest.ContestFragment

object ContestProvider :()-> ContestFragment{
    override fun invoke(): ContestFragment {
        return ContestFragment.create()
    }
}
