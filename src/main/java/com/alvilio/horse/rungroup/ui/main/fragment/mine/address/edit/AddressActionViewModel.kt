/*
 * Declares an empty view model that holds no state or behavior.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.address.edit

import androidx.lifecycle.ViewModel

class AddressActionViewModel : ViewModel()
