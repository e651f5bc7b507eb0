package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A PK between run groups.
 */
@Parcelize
data class GarmeTraData(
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
    @SerializedName("pk_type")
    var pkType: String? = null,
    @SerializedName("pk_subject")
    var pkSubject: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("group_num")
    var groupNum: Int? = null,
    @SerializedName("register_num")
    var registerNum: Int? = null,
    @SerializedName("mileage")
    var mileage: String? = null,
    @SerializedName("start_time")
    var startTime: Int? = null,
    @SerializedName("end_time")
    var endTime: Int? = null,
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null
) : Parcelable
