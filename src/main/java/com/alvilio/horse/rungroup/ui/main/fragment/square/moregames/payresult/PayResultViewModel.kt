/*
 * Declares an empty ViewModel that holds no state and exposes nothing.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.payresult

import androidx.lifecycle.ViewModel

class PayResultViewModel : ViewModel() {
}
