package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A user's sign-up to a game, activity or PK, which the running screens run against.
 */
@Parcelize
data class GameUserData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("game")
    var game: @RawValue GameData? = null,
    @SerializedName("activity")
    var activity: @RawValue ActivityData? = null,
    @SerializedName("pk")
    var pk: @RawValue PkData? = null,
    @SerializedName("game_id")
    var gameId: Int? = null,
    @SerializedName("game_user_id")
    var gameUserId: Int? = null,
    @SerializedName("game_set_id")
    var gameSetId: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("game_name")
    var gameName: String? = null,
    @SerializedName("game_attribute")
    var gameAttribute: String? = null,
    @SerializedName("match_record")
    var matchRecord: @RawValue MatchRecord? = null,
    @SerializedName("match_id")
    var matchId: Int? = null,
    @SerializedName("match_user_id")
    var matchUserId: Int? = null,
    @SerializedName("match_team")
    var matchTeam: @RawValue Any? = null,
    @SerializedName("match_group_id")
    var matchGroupId: Int? = null,
    @SerializedName("match_algo_type")
    var matchAlgoType: String? = null,
    @SerializedName("pk_unit")
    var pkUnit: String? = null,
    @SerializedName("act_record")
    var actRecord: @RawValue Any? = null,
    @SerializedName("act_team_id")
    var actTeamId: Int? = null,
    @SerializedName("arc_img")
    var arcImg: String? = null,
    @SerializedName("bg_img")
    var bgImg: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nick_name")
    var nickName: String? = null,
    @SerializedName("invited_user_id")
    var invitedUserId: Int? = null,
    @SerializedName("invited_user_name")
    var invitedUserName: String? = null,
    @SerializedName("invited_avatar")
    var invitedAvatar: String? = null,
    @SerializedName("inviter_user_id")
    var inviterUserId: Int? = null,
    @SerializedName("inviter_user_img")
    var inviterUserImg: String? = null,
    @SerializedName("inviter_user_name")
    var inviterUserName: String? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null,
    /** The game set's name, filled in by MyGameViewModel.requestGameSet. */
    @SerializedName("set_name")
    var setName: String? = null,
    /** The result the user uploaded for the game (GameDetailsViewModel), and its review state. */
    @SerializedName("mileage")
    var mileage: Double? = null,
    @SerializedName("spendtime")
    var spendtime: Long? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("judge_status")
    var judgeStatus: String? = null,
    var checked: Boolean = false
) : Parcelable
