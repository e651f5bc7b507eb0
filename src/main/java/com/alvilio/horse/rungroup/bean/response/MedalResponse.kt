/*
 * Wraps one page of MedalData records together with the paging numbers sent alongside them.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The data list can be null as well as empty.
 */
data class MedalResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var data: List<MedalData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
