/*
 * Declares no state or methods; the fragment here uses MyGameViewModel instead.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.two

import androidx.lifecycle.ViewModel

class ContestActivityTwoViewModel : ViewModel() {

}
