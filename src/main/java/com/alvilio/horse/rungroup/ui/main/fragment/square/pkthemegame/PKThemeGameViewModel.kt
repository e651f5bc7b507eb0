/*
 * Declares an empty ViewModel that holds no state and exposes nothing.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame

import androidx.lifecycle.ViewModel

class PKThemeGameViewModel : ViewModel() {
}
