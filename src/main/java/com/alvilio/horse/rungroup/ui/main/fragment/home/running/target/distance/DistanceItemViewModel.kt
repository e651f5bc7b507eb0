/*
 * Declares an empty ViewModel with no state or behavior.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.distance

import androidx.lifecycle.ViewModel

class DistanceItemViewModel : ViewModel() {
}
