package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Same page layout as GarmeTraGroupResponse, but data holds GarmeTraData items.
 */
data class GarmeTraResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: MutableList<GarmeTraData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
