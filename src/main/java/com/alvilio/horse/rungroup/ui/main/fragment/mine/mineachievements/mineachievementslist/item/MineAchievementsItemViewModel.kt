package com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.item

import androidx.lifecycle.ViewModel

/**
 *@describe mineachievementslist's item tab
 */
class MineAchievementsItemViewModel :ViewModel() {

}
