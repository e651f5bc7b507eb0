package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * One change of a user's points.
 */
data class UserScoreLogData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("score")
    var score: Int? = null,
    @SerializedName("before")
    var before: Int? = null,
    @SerializedName("after")
    var after: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("memo")
    var memo: String? = null,
    @SerializedName("createtime")
    var createTime: Int? = null
)
