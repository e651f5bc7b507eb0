/*
 * Declares a ViewModel subclass that holds no state and defines no members.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord

import androidx.lifecycle.ViewModel

class SportsRecordViewModel : ViewModel() {

}
