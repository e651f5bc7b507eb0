package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An activity of a run group.
 */
@Parcelize
data class RunGroupActivityData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("group_id")
    var groupId: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("start_time")
    var startTime: Int? = null,
    @SerializedName("end_time")
    var endTime: Int? = null,
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null
) : Parcelable
