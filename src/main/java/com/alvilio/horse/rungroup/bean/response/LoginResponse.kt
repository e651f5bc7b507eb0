/*
 * Carries the login reply's single userinfo object, which Gson reads from JSON.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("userinfo")
    val userinfo: Userinfo
)
