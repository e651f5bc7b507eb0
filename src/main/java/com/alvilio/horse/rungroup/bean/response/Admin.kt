package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The administrator who checked a certification.
 */
data class Admin(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null
)
