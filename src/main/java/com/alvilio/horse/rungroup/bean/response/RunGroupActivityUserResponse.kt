/*
 * Wraps one page of RunGroupActivityUserData entries from a paginated JSON response, with the
 * current and last page numbers, page size and total count beside the list.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class RunGroupActivityUserResponse(

    @SerializedName("current_page")
    var currentPage: Int?,

    @SerializedName("data")
    var data: List<RunGroupActivityUserData>?,

    @SerializedName("last_page")
    var lastPage: Int?,

    @SerializedName("per_page")
    var perPage: Int?,

    @SerializedName("total")
    var total: Int?

)
