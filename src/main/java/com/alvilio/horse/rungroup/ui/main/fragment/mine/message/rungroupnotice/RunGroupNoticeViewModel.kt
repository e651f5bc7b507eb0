/*
 * Declares an empty view model for the run group notice screen.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.rungroupnotice

import androidx.lifecycle.ViewModel

class RunGroupNoticeViewModel : ViewModel()
