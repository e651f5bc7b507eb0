/*
 * Holds one JSON record that Gson maps through the SerializedName keys; every field is nullable,
 * so any key can be absent.
 */
package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties, so the
 * record can be passed between Android components.
 */
@Parcelize
data class Express(
    @SerializedName("code")
    var code: String?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("weight")
    var weight: Int?
) : Parcelable
