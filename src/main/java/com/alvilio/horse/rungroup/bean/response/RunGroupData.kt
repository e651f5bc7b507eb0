package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A run group.
 */
@Parcelize
data class RunGroupData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("join_in_type")
    var joinInType: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("setup")
    var setup: String? = null,
    @SerializedName("group_no")
    var groupNo: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("count_activity")
    var count_activity: Int? = null,
    @SerializedName("count_user")
    var count_user: Int? = null,
    @SerializedName("per_month_run")
    var per_month_run: String? = null,
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null,
    @SerializedName("update_time")
    var updateTime: Int? = null,
    var isChecked: Boolean = false
) : Parcelable
