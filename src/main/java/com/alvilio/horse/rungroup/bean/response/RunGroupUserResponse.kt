/*
 * Uses the same paging envelope as the property response, but its data list holds RunGroupUserData
 * records, and any of its fields may be null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class RunGroupUserResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var data: List<RunGroupUserData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
