/*
 * Empty ViewModel with no state; the games fragment uses ContestViewModel instead.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.item

import androidx.lifecycle.ViewModel

class OnLineOffLineGamesViewModel : ViewModel()
