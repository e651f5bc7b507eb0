/*
 * An empty ViewModel with no state or logic.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.cashier

import androidx.lifecycle.ViewModel

class CashierViewModel : ViewModel() {

}
