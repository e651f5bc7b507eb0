/*
 * A function object that returns a new RankingFragment from RankingFragment.createInstance on
 * every invoke.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square

import com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.RankingFragment

object RankingProvider :()-> RankingFragment{
    override fun invoke(): RankingFragment {
        return RankingFragment.createInstance()
    }
}
