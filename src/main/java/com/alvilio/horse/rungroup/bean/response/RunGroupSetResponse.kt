package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * One page of run group settings, as the server's list calls answer.
 */
data class RunGroupSetResponse(
    @SerializedName("current_page")
    var currentPage: Int? = null,
    @SerializedName("data")
    var `data`: List<RunGroupSetData>? = null,
    @SerializedName("last_page")
    var lastPage: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("total")
    var total: Int? = null
)
