/*
 * Declares an empty ViewModel that holds no state and defines no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.certificateauthentication

import androidx.lifecycle.ViewModel

class CertificateAuthenticationViewModel : ViewModel()
