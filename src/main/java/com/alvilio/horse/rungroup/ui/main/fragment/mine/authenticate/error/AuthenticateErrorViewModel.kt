/*
 * Declares an empty ViewModel that holds no state and defines no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.error

import androidx.lifecycle.ViewModel

class AuthenticateErrorViewModel : ViewModel()
