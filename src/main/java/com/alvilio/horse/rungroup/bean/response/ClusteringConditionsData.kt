/*
 * Holds one record from a JSON response. Gson fills each property from the snake_case key named in
 * its @SerializedName, and every property is nullable, so a key missing from the JSON leaves it
 * null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Each timestamp arrives as an Int plus a separate text field, and nothing here converts one into
 * the other.
 */
data class ClusteringConditionsData(
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("days")
    var days: Int?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("num")
    var num: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?
)
