package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * An agreement (user agreement, privacy policy) the login and settings screens link to.
 */
data class ProtocolData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("content")
    var centent: String? = null,
    @SerializedName("url")
    var url: String? = null
)
