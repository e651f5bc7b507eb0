/*
 * Declares an empty ViewModel that holds no state and has no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.messagereminder

import androidx.lifecycle.ViewModel

class MessageReminderViewModel : ViewModel()
