/*
 * Empty ViewModel for the run group home page; holds no state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.joinrungroup.home

import androidx.lifecycle.ViewModel

class JoinRunGroupHomeViewModel : ViewModel() {
}
