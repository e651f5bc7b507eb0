/*
 * An empty ViewModel; the join settings fragment uses RunGroupSettingViewModel instead.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.join

import androidx.lifecycle.ViewModel

class JoinSettingViewModel : ViewModel() {

}
