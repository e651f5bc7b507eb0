/*
 * Holds one page of image records plus paging counters, as Gson reads them.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must pass all five.
 */
data class RunGroupImagesResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: MutableList<RunGroupImagesData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
