package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of agreements, as the server's list call answers.
 */
data class ProtocolWebResponse(
    @SerializedName("current_page")
    var currentPage: Int? = null,
    @SerializedName("data")
    var `data`: List<ProtocolWebData>? = null,
    @SerializedName("last_page")
    var lastPage: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("total")
    var total: Int? = null
)
