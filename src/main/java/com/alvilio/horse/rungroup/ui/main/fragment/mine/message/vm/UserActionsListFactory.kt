/*
 * Each call returns a new, empty, mutable list of UserActionsMessageData items.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData

val UserActionsListFactory: () -> ArrayList<UserActionsMessageData> = { arrayListOf() }
