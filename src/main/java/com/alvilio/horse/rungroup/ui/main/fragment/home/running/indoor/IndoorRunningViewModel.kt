/*
 * Declares a ViewModel subclass with no fields or methods, so it holds no state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.lifecycle.ViewModel

class IndoorRunningViewModel : ViewModel()
