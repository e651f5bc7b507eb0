/*
 * Gson maps one page of GarmeTraUserData items here, with current_page, last_page, per_page and
 * total bound to their JSON keys, and any field may be null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class GarmeTraUserResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: List<GarmeTraUserData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
