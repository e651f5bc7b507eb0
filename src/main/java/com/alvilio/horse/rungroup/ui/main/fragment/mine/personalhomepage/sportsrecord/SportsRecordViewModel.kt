/*
 * Declares an empty ViewModel with no state or methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.sportsrecord

import androidx.lifecycle.ViewModel

class SportsRecordViewModel : ViewModel()
