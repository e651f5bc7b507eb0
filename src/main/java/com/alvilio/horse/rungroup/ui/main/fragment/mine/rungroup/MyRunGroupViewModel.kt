/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup

import androidx.lifecycle.ViewModel

class MyRunGroupViewModel : ViewModel()
