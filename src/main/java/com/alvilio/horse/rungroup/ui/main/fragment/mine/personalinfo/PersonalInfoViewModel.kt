/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalinfo

import androidx.lifecycle.ViewModel

class PersonalInfoViewModel : ViewModel()
