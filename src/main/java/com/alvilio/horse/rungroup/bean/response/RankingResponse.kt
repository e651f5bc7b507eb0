/*
 * Wraps one page of ranking entries parsed by Gson, with paging counters beside the list.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Any field, including data, is null when its key is absent.
 */
data class RankingResponse(
        @SerializedName("current_page")
        var currentPage: Int?,
        @SerializedName("data")
        var data: List<RankingData>?,
        @SerializedName("last_page")
        var lastPage: Int?,
        @SerializedName("per_page")
        var perPage: Int?,
        @SerializedName("total")
        var total: Int?
)
