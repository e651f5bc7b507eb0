/*
 * Holds one page of notices: data lists the items, and current_page, last_page, per_page and total
 * give the paging.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * None of these parameters have defaults, so Kotlin callers must pass all five, and data may
 * contain null entries.
 */
data class RunGroupNoticeResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var data: List<RunGroupNoticeData?>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?,
)
