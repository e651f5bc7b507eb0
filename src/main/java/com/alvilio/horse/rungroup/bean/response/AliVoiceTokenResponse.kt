/*
 * Gson fills these nullable fields from a JSON object whose keys are capitalised.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class AliVoiceTokenResponse(
    @SerializedName("ExpireTime") var expireTime: Int?,
    @SerializedName("Id") var id: String?,
    @SerializedName("UserId") var userId: String?
)
