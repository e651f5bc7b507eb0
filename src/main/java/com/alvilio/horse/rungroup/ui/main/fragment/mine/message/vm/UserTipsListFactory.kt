/*
 * Each call returns a new, empty, mutable list of UserTipsData items.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import com.alvilio.horse.rungroup.bean.response.UserTipsData

val UserTipsListFactory: () -> ArrayList<UserTipsData> = { arrayListOf() }
