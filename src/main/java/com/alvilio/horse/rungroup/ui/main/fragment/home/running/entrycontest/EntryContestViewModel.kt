/*
 * Empty ViewModel that holds no state and defines no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest

import androidx.lifecycle.ViewModel

class EntryContestViewModel : ViewModel() {
}
