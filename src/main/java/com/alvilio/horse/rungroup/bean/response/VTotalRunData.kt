package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A user's total run distance (km) in a period, a row of the running volume ranking.
 */
data class VTotalRunData(
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("c_date")
    var cDate: String? = null,
    @SerializedName("user")
    var user: User? = null
)
