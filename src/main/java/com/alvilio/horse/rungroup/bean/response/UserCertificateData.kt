package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A certificate a user earned.
 */
data class UserCertificateData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("images")
    var images: String? = null,
    @SerializedName("cert_type")
    var certType: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null
)
