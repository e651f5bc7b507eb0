/*
 * Pairs a group id with a user id and sends them under the snake_case keys group_id and user_id.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class SendAddPKMessageRequestItem(
    @SerializedName("group_id")
    val groupId: Int?,

    @SerializedName("user_id")
    val userId: Int?
)
