package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/** The match a PK or activity user's run counts for. */
data class MatchRecord(
    @SerializedName("game_name")
    var gameName: String? = null,
    @SerializedName("game_ml")
    var gameMl: Double? = null,
    @SerializedName("game_attribute")
    var gameAttribute: String? = null,
    @SerializedName("match_start_time")
    var matchStartTime: Long? = null,
    @SerializedName("match_stop_time")
    var matchStopTime: Long? = null
)
