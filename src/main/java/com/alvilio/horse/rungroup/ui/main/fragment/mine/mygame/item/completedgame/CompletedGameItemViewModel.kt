/*
 * Declares an empty ViewModel; the fragment here uses MyGameViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.item.completedgame

import androidx.lifecycle.ViewModel

class CompletedGameItemViewModel : ViewModel() {

}
