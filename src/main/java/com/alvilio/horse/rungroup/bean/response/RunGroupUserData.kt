/*
 * Holds one member's record in a run group as parsed from a JSON response, with each property
 * bound to its snake_case JSON key through Gson's SerializedName annotation.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key the server omits leaves that property
 * null. deleteTime is typed Any so it accepts whatever JSON type arrives. checked has no
 * annotation, so Gson matches it by its own name.
 */
data class RunGroupUserData(
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null,
    @SerializedName("delete_time")
    var deleteTime: Any? = null,
    @SerializedName("delete_time_text")
    var deleteTimeText: String? = null,
    @SerializedName("group")
    var group: RunGroupData? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("run_group_id")
    var runGroupId: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("total_mileage")
    var totalMileage: Double? = null,
    @SerializedName("update_time")
    var updateTime: Int? = null,
    @SerializedName("update_time_text")
    var updateTimeText: String? = null,
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    /**
     * 群的活动数量
     */
    @SerializedName("count_activity")
    var count_activity: Int? = null,
    /**
     * 群的用户数量
     */
    @SerializedName("count_user")
    var count_user: Int? = null,
    /**
     * 群成员里程
     */
    @SerializedName("per_month_run")
    var per_month_run: String? = null,

    var checked: Boolean? = null,
)
