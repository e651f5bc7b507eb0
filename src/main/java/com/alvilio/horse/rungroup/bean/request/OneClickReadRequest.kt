/*
 * Request body that pairs a list of ids with one is_read flag.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class OneClickReadRequest(
    @SerializedName("id")
    var id: List<Any>?,
    @SerializedName("is_read")
    var isRead: Int?
)
