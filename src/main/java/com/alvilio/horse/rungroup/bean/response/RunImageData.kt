package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A background image of the running screen.
 */
data class RunImageData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("status")
    var status: String? = null
)
