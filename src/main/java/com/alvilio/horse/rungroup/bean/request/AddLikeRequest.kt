/*
 * Request naming the user to like; user_id defaults to null when omitted.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class AddLikeRequest(
    @SerializedName("like_user_id")
    val like_user_id: Int?,
    @SerializedName("user_id")
    val user_id: Int? = null
)
