/*
 * Holds a user record parsed from JSON by Gson, where each @SerializedName maps a snake_case or
 * lowercase key onto a Kotlin property and every property is nullable, so a key absent from the
 * payload leaves its property null rather than failing.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields directly, so equals, hashCode and copy cover every property read from the
 * response. Int? fields need whole numbers; a fractional value or non-numeric text makes Gson
 * throw. bio and openId are Any?, so their type follows the JSON: text gives String, a number
 * gives Double, an object gives a map. Several keys arrive in pairs, such as jointime with
 * jointimeText, and both stay as sent.
 */
data class UserInfoData(
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("bio")
    var bio: Any?,
    @SerializedName("birthday")
    var birthday: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("create_group")
    var createGroup: Int?,
    @SerializedName("createtime")
    var createtime: Int?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("gender")
    var gender: Int?,
    @SerializedName("group_id")
    var groupId: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("identity")
    var identity: String?,
    @SerializedName("is_officer")
    var isOfficer: Int?,
    @SerializedName("is_running")
    var isRunning: Int?,
    @SerializedName("is_set")
    var isSet: Int?,
    @SerializedName("join_group")
    var joinGroup: Int?,
    @SerializedName("joinip")
    var joinip: String?,
    @SerializedName("jointime")
    var jointime: Int?,
    @SerializedName("jointime_text")
    var jointimeText: String?,
    @SerializedName("level")
    var level: Int?,
    @SerializedName("likes")
    var likes: Int?,
    @SerializedName("loginfailure")
    var loginfailure: Int?,
    @SerializedName("loginip")
    var loginip: String?,
    @SerializedName("logintime")
    var logintime: Int?,
    @SerializedName("logintime_text")
    var logintimeText: String?,
    @SerializedName("maxsuccessions")
    var maxsuccessions: Int?,
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("money")
    var money: String?,
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("open_id")
    var openId: Any?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("prevtime")
    var prevtime: Int?,
    @SerializedName("prevtime_text")
    var prevtimeText: String?,
    @SerializedName("salt")
    var salt: String?,
    @SerializedName("score")
    var score: Int?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("successions")
    var successions: Int?,
    @SerializedName("tall")
    var tall: String?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("updatetime")
    var updatetime: Int?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("uuid")
    var uuid: String?,
    @SerializedName("verification")
    var verification: String?,
    @SerializedName("weight")
    var weight: String?
)
