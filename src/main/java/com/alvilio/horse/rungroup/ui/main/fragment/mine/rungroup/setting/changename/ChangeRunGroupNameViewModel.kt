/*
 * An empty ViewModel with no state; the name-change fragment never references it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.changename

import androidx.lifecycle.ViewModel

class ChangeRunGroupNameViewModel : ViewModel() {

}
