/*
 * Declares an empty ViewModel with no state or logic of its own.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.hishomepage

import androidx.lifecycle.ViewModel

class HisHomePageViewModel : ViewModel()
