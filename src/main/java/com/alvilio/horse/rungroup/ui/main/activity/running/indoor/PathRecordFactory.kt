/*
 * Singleton factory that builds a new default-constructed PathRecord on every invocation.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import com.alvilio.horse.rungroup.bean.PathRecord

internal object PathRecordFactory : Function0<PathRecord> {
    override fun invoke(): PathRecord = PathRecord()
}
