package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/** The run group activity an activity user signed up to. */
data class ActRecord(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("act_name")
    var actName: String? = null,
    @SerializedName("match_start_time")
    var matchStartTime: Long? = null,
    @SerializedName("match_stop_time")
    var matchStopTime: Long? = null
)
