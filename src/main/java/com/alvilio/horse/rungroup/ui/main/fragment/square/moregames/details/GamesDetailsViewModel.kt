/*
 * Declares an empty view model; the details fragment uses CustomerViewModel instead.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.details

import androidx.lifecycle.ViewModel

class GamesDetailsViewModel : ViewModel() {
}
