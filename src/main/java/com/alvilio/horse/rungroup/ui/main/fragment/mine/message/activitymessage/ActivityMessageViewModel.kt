/*
 * Declares an empty ViewModel that holds no state or behaviour.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.activitymessage

import androidx.lifecycle.ViewModel

class ActivityMessageViewModel : ViewModel() {

}
