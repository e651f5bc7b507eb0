/*
 * Holds only an id and a status, both nullable and with no defaults.
 */
package com.alvilio.horse.rungroup.bean.request

data class UpdateUserGameStatusRequest(
    var id:Int?,
    var status:String?
)
