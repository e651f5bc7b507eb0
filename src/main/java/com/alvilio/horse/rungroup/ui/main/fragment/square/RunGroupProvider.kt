/*
 * A function object that returns a new RunGroupFragment from RunGroupFragment.newInstance on every
 * invoke.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square

import com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup.RunGroupFragment

object RunGroupProvider :()-> RunGroupFragment{
    override fun invoke(): RunGroupFragment {
        return RunGroupFragment.newInstance()
    }
}
