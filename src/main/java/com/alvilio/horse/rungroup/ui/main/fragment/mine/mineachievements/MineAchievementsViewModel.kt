/*
 * Empty view model that holds no state and exposes no members.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements

import androidx.lifecycle.ViewModel

class MineAchievementsViewModel : ViewModel() {

}
