/*
 * Request with activity_id and group_id plus a user_id that defaults to null, so callers may leave
 * it out.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class AddRunGroupActivityUserRequest(
    @SerializedName("activity_id")
    var activityId: Int?,
    @SerializedName("group_id")
    var groupId: Int?,
    @SerializedName("user_id")
    var userId: Int? = null
)
