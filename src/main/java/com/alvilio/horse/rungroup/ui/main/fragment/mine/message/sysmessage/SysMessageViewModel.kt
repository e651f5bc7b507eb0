/*
 * Declares an empty ViewModel subclass that holds no state and has no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.sysmessage

import androidx.lifecycle.ViewModel

class SysMessageViewModel : ViewModel()
