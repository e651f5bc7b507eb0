package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Same page layout as GarmeTraUserResponse, but data holds RunGroupData items.
 */
data class RunGroupResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: List<RunGroupData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
