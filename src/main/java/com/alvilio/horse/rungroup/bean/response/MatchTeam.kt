package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/** The team of a PK user; its image is the run screen's background. */
data class MatchTeam(
    @SerializedName("arc_img")
    var arcImg: String? = null
)
