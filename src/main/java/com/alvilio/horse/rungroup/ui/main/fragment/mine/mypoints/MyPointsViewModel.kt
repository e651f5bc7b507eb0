/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mypoints

import androidx.lifecycle.ViewModel

class MyPointsViewModel : ViewModel()
