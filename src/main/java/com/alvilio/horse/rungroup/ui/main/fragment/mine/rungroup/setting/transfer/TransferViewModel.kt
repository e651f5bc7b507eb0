/*
 * An empty view model with no state or behaviour of its own.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.transfer

import androidx.lifecycle.ViewModel

class TransferViewModel : ViewModel() {
}
