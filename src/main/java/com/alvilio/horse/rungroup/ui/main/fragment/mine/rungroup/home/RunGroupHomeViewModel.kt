package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home

import androidx.lifecycle.ViewModel

/**
 * Declares no state or members; any state added here outlives configuration changes, as with any
 * ViewModel.
 */
class RunGroupHomeViewModel : ViewModel() {

}
