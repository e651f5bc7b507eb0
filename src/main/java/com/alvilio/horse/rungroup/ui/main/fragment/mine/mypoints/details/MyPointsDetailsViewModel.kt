/*
 * Declares an empty view model with no state or methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mypoints.details

import androidx.lifecycle.ViewModel

class MyPointsDetailsViewModel : ViewModel() {
}
