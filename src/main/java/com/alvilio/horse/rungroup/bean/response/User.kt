package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user's public profile.
 */
@Parcelize
data class User(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("gender")
    var gender: Int? = null,
    @SerializedName("tall")
    var tall: String? = null,
    @SerializedName("weight")
    var weight: String? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("open_id")
    var openId: String? = null,
    @SerializedName("action")
    var action: String? = null,
    /** The point balance (我的积分). */
    @SerializedName("score")
    var score: Int? = null
) : Parcelable
