/*
 * Empty ViewModel that holds no state and defines no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.accumulatedmileage

import androidx.lifecycle.ViewModel

class AccumulatedMileageViewModel : ViewModel() {
}
