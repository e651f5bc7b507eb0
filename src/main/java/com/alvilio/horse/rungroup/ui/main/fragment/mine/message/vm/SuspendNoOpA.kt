/*
 * A suspending callback that takes an ApiResult and returns at once, doing nothing.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import app.datastore.reader.ApiResult

val SuspendNoOpA: suspend (ApiResult) -> Unit = {}
