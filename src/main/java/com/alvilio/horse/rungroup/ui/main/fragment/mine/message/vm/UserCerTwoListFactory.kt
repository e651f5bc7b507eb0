/*
 * Each call returns a new, empty, mutable list of UserCerTwoMessageData items.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageData

val UserCerTwoListFactory: () -> ArrayList<UserCerTwoMessageData> = { arrayListOf() }
