package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import com.alvilio.horse.baselibrary.base.BaseViewModel

/** The result screen's own view model; the upload goes through OutdoorRunningViewModel. */
class RunningFinishedViewModel : BaseViewModel<Any>()
