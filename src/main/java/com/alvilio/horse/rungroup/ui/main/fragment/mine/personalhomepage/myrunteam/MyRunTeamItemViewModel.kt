/*
 * Holds no state or logic; the fragment uses MyCreateRunGroupViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myrunteam

import androidx.lifecycle.ViewModel

class MyRunTeamItemViewModel() : ViewModel() {

}
