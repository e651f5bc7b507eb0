package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * 跑团PK用户成绩数据
 *
 */
data class GarmeTraUserData(
    /**
     * 创建时间
     */
    @field:SerializedName("create_time")
    var createTime: Int? = null,

    /**
     * 创建时间文本
     */
    @field:SerializedName("create_time_text")
    var createTimeText: String? = null,

    /**
     * 删除时间文本
     */
    @field:SerializedName("delete_time_text")
    var deleteTimeText: String? = null,

    /**
     * 比赛组信息
     */
    @field:SerializedName("group")
    var group: GarmeTraUserDataGroup? = null,

    /**
     * 比赛组id
     */
    @field:SerializedName("group_id")
    var groupId: Int? = null,

    /**
     * id
     */
    @field:SerializedName("id")
    var id: Int? = null,

    /**
     * 里程
     */
    @field:SerializedName("mileage")
    var mileage: String? = null,

    /**
     * pk id
     */
    @field:SerializedName("pk_id")
    var pkId: Int? = null,

    /**
     * 速度
     */
    @field:SerializedName("speed")
    var speed: String? = null,

    /**
     * 状态
     */
    @field:SerializedName("status")
    var status: String? = null,

    /**
     * 状态文本
     */
    @field:SerializedName("status_text")
    var statusText: String? = null,

    /**
     * 成绩 总用时(秒)
     */
    @field:SerializedName("total_second")
    var totalSecond: Int? = null,

    /**
     * 更新时间
     */
    @field:SerializedName("update_time")
    var updateTime: Int? = null,

    /**
     * 更新时间文本
     */
    @field:SerializedName("update_time_text")
    var updateTimeText: String? = null,

    /**
     * 用户信息
     */
    @field:SerializedName("user")
    var user: User? = null,

    /**
     * 跑团PK对战信息
     */
    @field:SerializedName("pk")
    var pk: PkData? = null,

    /**
     * 用户id
     */
    @field:SerializedName("user_id")
    var userId: Int? = null,
    
    var checked:Boolean = false,

    var mAveragePace:Double? = 0.0,

    // The match this PK run counts for, and who invited whom.
    @field:SerializedName("match_algo_type") var matchAlgoType: String? = null,
    @field:SerializedName("match_record") var matchRecord: MatchRecord? = null,
    @field:SerializedName("match_id") var matchId: Int? = null,
    @field:SerializedName("match_user_id") var matchUserId: Int? = null,
    @field:SerializedName("match_group_id") var matchGroupId: Int? = null,
    @field:SerializedName("match_team") var matchTeam: MatchTeam? = null,
    @field:SerializedName("pk_unit") var pkUnit: String? = null,
    @field:SerializedName("invited_user_id") var invitedUserId: Int? = null,
    @field:SerializedName("invited_user_name") var invitedUserName: String? = null,
    @field:SerializedName("invited_avatar") var invitedAvatar: String? = null,
    @field:SerializedName("inviter_user_id") var inviterUserId: Int? = null,
    @field:SerializedName("inviter_user_img") var inviterUserImg: String? = null,
    @field:SerializedName("inviter_user_name") var inviterUserName: String? = null

)
