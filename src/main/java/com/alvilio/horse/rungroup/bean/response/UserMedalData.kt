/*
 * Holds one medal record as Gson reads it from JSON. Each property takes its value from the key in
 * its @SerializedName, so des reads medal_des, and a property can be renamed without changing the
 * keys it maps to.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a missing key leaves null. create_time is read as Long, but
 * delete_time and update_time are read as Int. medal_json is kept as an unparsed string.
 */
data class UserMedalData(
    @SerializedName("create_time")
    var createTime: Long?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("medal_id")
    var medalId: Int?,
    @SerializedName("medal_image")
    var medalImage: String?,
    @SerializedName("medal_json")
    var medalJson: String?,
    @SerializedName("medal_name")
    var medalName: String?,
    @SerializedName("medal_type")
    var medalType: String?,
    @SerializedName("medal_type_text")
    var medalTypeText: String?,

    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    //用户的id
    @SerializedName("user_id")
    var userId: Int?,
    @SerializedName("is_new")
    var is_new: Int?,
    @SerializedName("medal_des")
    var des: String?
)
