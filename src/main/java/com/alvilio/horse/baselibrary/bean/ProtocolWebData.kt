package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * An agreement page that the web view shows; centent holds its address or text.
 */
data class ProtocolWebData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("content")
    var centent: String? = null
)
