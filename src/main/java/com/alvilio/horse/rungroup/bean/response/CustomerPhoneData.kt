/*
 * Holds one record from a JSON response that pairs a name with a phone string. Gson fills it
 * through the @SerializedName keys.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any?, so Gson picks its runtime type from the JSON. A number arrives as a
 * Double, a string as a String, and null stays null.
 */
data class CustomerPhoneData(
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Any?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?
)
