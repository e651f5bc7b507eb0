/*
 * Declares an empty ViewModel that holds no state or logic.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.three

import androidx.lifecycle.ViewModel

class ContestThreeActivityViewModel : ViewModel() {
}
