/*
 * Declares an empty view model with no state or methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.themecompetition

import androidx.lifecycle.ViewModel

class ThemeCompetitionViewModel : ViewModel() {


}
