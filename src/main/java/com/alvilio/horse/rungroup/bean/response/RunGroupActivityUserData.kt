/*
 * Holds one user's entry in a run-group activity, decoded from JSON by Gson, with each
 * @SerializedName tying a snake_case key to a camelCase property. Times arrive as Int fields next
 * to ready-made *_text strings. The user, activity, match record and act record come back as their
 * own nested types.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class RunGroupActivityUserData (
    @SerializedName("activity_id")
    var activityId: Int?,

    @SerializedName("create_time")
    var createTime: Int?,

    @SerializedName("create_time_text")
    var createTimeText: String?,

    @SerializedName("delete_time")
    var deleteTime: Int?,

    @SerializedName("delete_time_text")
    var deleteTimeText: String?,

    @SerializedName("done_time")
    var doneTime: Int?,

    @SerializedName("done_time_text")
    var doneTimeText: String?,

    @SerializedName("group_id")
    var groupId: Int?,

    @SerializedName("id")
    var id: Int?,

    @SerializedName("mileage")
    var mileage: Double?,

    @SerializedName("spendtime")
    var spendtime: Int?,

    @SerializedName("spendtime_text")
    var spendtimeText: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("status_text")
    var statusText: String?,

    @SerializedName("update_time")
    var updateTime: Int?,

    @SerializedName("update_time_text")
    var updateTimeText: String?,

    @SerializedName("user_id")
    var userId: Int?,

    @SerializedName("user")
    var user: User?,

    @SerializedName("activity")
    var activity: ActivityData?,

    var checked: Boolean,

    // The activity's match, its team and the user's face, as the run prep shows them.
    @SerializedName("match_record") var matchRecord: MatchRecord? = null,
    @SerializedName("act_record") var actRecord: ActRecord? = null,
    @SerializedName("act_team_id") var actTeamId: Int? = null,
    @SerializedName("match_algo_type") var matchAlgoType: String? = null,
    @SerializedName("pk_unit") var pkUnit: String? = null,
    @SerializedName("bg_img") var bgImg: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("nick_name") var nickName: String? = null

)
