/*
 * Declares an empty ViewModel with no state; the fragment uses RunGroupMembersItemViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.manage

import androidx.lifecycle.ViewModel

class MembersManageViewModel : ViewModel() {

}
