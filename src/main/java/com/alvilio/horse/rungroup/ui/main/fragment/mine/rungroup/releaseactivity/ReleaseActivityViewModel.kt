/*
 * Empty ViewModel for the release activity page; holds no state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity

import androidx.lifecycle.ViewModel

class ReleaseActivityViewModel : ViewModel() {
}
