package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user and login token that the login calls answer.
 */
data class Userinfo(
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("tall")
    var tall: String? = null,
    @SerializedName("weight")
    var weight: String? = null,
    @SerializedName("gender")
    var gender: Int? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("is_set")
    var is_set: Int? = null,
    @SerializedName("open_id")
    var open_id: String? = null
)
