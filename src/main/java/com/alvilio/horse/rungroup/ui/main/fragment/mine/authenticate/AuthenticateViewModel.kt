/*
 * Holds no state or logic. The authentication fragment uses AuxiliaryCertificationViewModel
 * instead.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate

import androidx.lifecycle.ViewModel

class AuthenticateViewModel : ViewModel() {
}
