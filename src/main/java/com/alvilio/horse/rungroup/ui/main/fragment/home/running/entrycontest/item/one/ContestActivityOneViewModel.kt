/*
 * Holds no state; the fragment gets its data from MyGameViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.one

import androidx.lifecycle.ViewModel

class ContestActivityOneViewModel : ViewModel() {

}
