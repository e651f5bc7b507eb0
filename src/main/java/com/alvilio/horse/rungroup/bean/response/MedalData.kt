/*
 * Holds one medal record decoded by Gson, where each SerializedName maps a snake_case JSON key
 * onto a camelCase property.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or null in the JSON yields null instead of
 * a parse failure.
 */
data class MedalData(
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("image2")
    var image2: String?,
    @SerializedName("json")
    var json: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("type_text")
    var typeText: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("des")
    var des: String?
)
