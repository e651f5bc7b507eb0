/*
 * Holds one ranking entry as Gson reads it from JSON. Each property takes the value of the key
 * named in its @SerializedName, so the Kotlin names can differ from the snake_case keys. Several
 * raw values, such as sex, status and the time fields, come with a companion _text key that is
 * parsed as a separate String.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key that is missing or sent as null leaves that property
 * null, and readers must null-check each one. A raw value and its _text companion are parsed
 * independently, and nothing keeps the pair consistent.
 */
data class RankingData(

        @SerializedName("city")
        var city: String?,
        @SerializedName("create_time")
        var createTime: Int?,
        @SerializedName("create_time_text")
        var createTimeText: String?,
        @SerializedName("delete_time")
        var deleteTime: Int?,
        @SerializedName("delete_time_text")
        var deleteTimeText: String?,
        @SerializedName("end_date")
        var endDate: String?,
        @SerializedName("end_time_text")
        var endTimeText: String?,
        @SerializedName("game_type")
        var gameType: String?,
        @SerializedName("game_type_text")
        var gameTypeText: String?,
        @SerializedName("id")
        var id: Int?,
        @SerializedName("images")
        var images: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("sex")
        var sex: Int?,
        @SerializedName("sex_text")
        var sexText: String?,
        @SerializedName("spend_time")
        var spendTime: Int?,
        @SerializedName("spend_time_text")
        var spendTimeText: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("status_text")
        var statusText: String?,
        @SerializedName("update_time")
        var updateTime: Int?,
        @SerializedName("update_time_text")
        var updateTimeText: String?,
        @SerializedName("user_id")
        var userId: Int?
)
