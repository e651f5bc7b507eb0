/*
 * Gson reads payment parameters from JSON into this class; the key package binds to packageX
 * because package is a Kotlin keyword.
 */
package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

data class WXPayResponse(
    @SerializedName("appid") var appid: String?,
    @SerializedName("noncestr") var noncestr: String?,
    @SerializedName("package") var packageX: String?,
    @SerializedName("partnerid") var partnerid: String?,
    @SerializedName("prepayid") var prepayid: String?,
    @SerializedName("sign") var sign: String?,
    @SerializedName("timestamp") var timestamp: String?
)
