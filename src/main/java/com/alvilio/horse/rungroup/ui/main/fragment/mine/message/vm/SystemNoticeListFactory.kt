/*
 * Each call returns a new, empty, mutable list of SystemNoticeData items.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import com.alvilio.horse.rungroup.bean.response.SystemNoticeData

val SystemNoticeListFactory: () -> ArrayList<SystemNoticeData> = { arrayListOf() }
