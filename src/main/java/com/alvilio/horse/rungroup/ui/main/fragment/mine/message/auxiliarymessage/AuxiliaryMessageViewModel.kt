/*
 * Holds no state or logic; the fragment here uses MessageViewModel instead.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.auxiliarymessage

import androidx.lifecycle.ViewModel

class AuxiliaryMessageViewModel() : ViewModel() {
}
