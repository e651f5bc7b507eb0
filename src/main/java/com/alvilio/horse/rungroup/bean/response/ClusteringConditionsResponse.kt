/*
 * Wraps one page of a paged JSON list. Gson fills the page counters and the list of
 * ClusteringConditionsData records from the snake_case keys.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class ClusteringConditionsResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: List<ClusteringConditionsData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
