/*
 * Empty ViewModel for choosing a run group; holds no state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.choose

import androidx.lifecycle.ViewModel

class ChooseRunGroupViewModel : ViewModel() {
}
