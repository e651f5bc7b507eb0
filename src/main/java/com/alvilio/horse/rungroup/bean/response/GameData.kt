/*
 * Holds one game record read from JSON through Gson, with each property bound to the JSON key in
 * its @SerializedName, and implements Parcelable so the whole record can be put into an Android
 * Bundle or Intent and restored on the other side.
 */
package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so each constructor
 * property is written to and read back from the parcel, and a new property added here is carried
 * automatically. Every property is a nullable var, so a key missing from the JSON leaves its
 * property null and readers must check for it. Each time appears twice, as a raw number and as a
 * matching text field. The registration times are Long while the other times are Int, and the
 * element type of sets must be one Parcelize can write.
 */
@Parcelize
data class GameData(
    @SerializedName("admin_id") var adminId: Int?,
    @SerializedName("auth_user") var authUser: String?,
    @SerializedName("auth_user_text") var authUserText: String?,
    @SerializedName("certificate_id") var certificateId: Int?,
    @SerializedName("check_status") var checkStatus: String?,
    @SerializedName("check_status_text") var checkStatusText: String?,
    @SerializedName("content") var content: String?,
    @SerializedName("create_time") var createTime: Int?,
    @SerializedName("real_num") var real_num: Int?,
    @SerializedName("fake_num") var fake_num: Int?,
    @SerializedName("create_time_text") var createTimeText: String?,
    @SerializedName("current_group") var currentGroup: Int?,
    @SerializedName("current_group_name") var currentGroupName: String?,
    @SerializedName("delete_time") var deleteTime: Int?,
    @SerializedName("delete_time_text") var deleteTimeText: String?,
    @SerializedName("flow") var flow: String?,
    @SerializedName("flow_name") var flowName: String?,
    @SerializedName("game_end_time") var gameEndTime: Int?,
    @SerializedName("game_end_time_text") var gameEndTimeText: String?,
    @SerializedName("game_start_time") var gameStartTime: Int?,
    @SerializedName("game_user_count") var game_user_count: Int?,
    @SerializedName("game_start_time_text") var gameStartTimeText: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("image") var image: String?,
    @SerializedName("num") var num: Int?,
    @SerializedName("registration_end_time") var registrationEndTime: Long?,
    @SerializedName("registration_end_time_text") var registrationEndTimeText: String?,
    @SerializedName("registration_start_time") var registrationStartTime: Long?,
    @SerializedName("registration_start_time_text") var registrationStartTimeText: String?,
    @SerializedName("sets") var sets: List<Set>?,
    @SerializedName("sponsor") var sponsor: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("status_text") var statusText: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("type_text") var typeText: String?,
    @SerializedName("update_time") var updateTime: Int?,
    @SerializedName("update_time_text") var updateTimeText: String?
) : Parcelable
