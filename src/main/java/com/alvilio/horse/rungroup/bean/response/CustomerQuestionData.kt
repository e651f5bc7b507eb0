/*
 * Carries one record read by Gson from snake_case JSON keys, and can be passed between Android
 * components as a Parcelable.
 */
package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key missing from the JSON leaves its property null; deleteTime is
 * a Long while the other times are Int.
 */
@Parcelize
data class CustomerQuestionData(
    @SerializedName("a") var a: String?,
    @SerializedName("create_time") var createTime: Int?,
    @SerializedName("create_time_text") var createTimeText: String?,
    @SerializedName("delete_time") var deleteTime: Long?,
    @SerializedName("delete_time_text") var deleteTimeText: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("q") var q: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("status_text") var statusText: String?,
    @SerializedName("update_time") var updateTime: Int?,
    @SerializedName("update_time_text") var updateTimeText: String?
) : Parcelable
