/*
 * Wraps one page of RunGroupUserPropertyData records with the server's paging counters. If the
 * data key is absent, data is null rather than an empty list.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class RunGroupUserPropertyResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var data: List<RunGroupUserPropertyData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
