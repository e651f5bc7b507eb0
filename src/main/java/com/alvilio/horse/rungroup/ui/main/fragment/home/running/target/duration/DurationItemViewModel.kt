package com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.duration

import androidx.lifecycle.ViewModel

/**
 *
 * “时间目标”
 *
 */
class DurationItemViewModel : ViewModel() {
}
