/*
 * Both fields are nullable but have no defaults, so each must be passed when the object is built,
 * possibly as null.
 */
package com.alvilio.horse.rungroup.bean.request

data class UpDateMyActivityRequest(
    var id: Int?,
    var status: String?,
)
