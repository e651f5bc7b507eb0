/*
 * Empty ViewModel subclass that declares no state, fields or methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.shopping

import androidx.lifecycle.ViewModel

class ShoppingViewModel :ViewModel() {
}
