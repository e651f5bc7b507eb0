/*
 * Single-id counterpart of OneClickReadRequest, with one id and an is_read flag.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class ReadRequest(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("is_read")
    var isRead: Int?
)
