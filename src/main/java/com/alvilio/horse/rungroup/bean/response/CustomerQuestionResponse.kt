/*
 * Holds one Gson-parsed page of CustomerQuestionData records, with current and last page numbers,
 * page size and total count; any field may be null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class CustomerQuestionResponse(
    @SerializedName("current_page") var currentPage: Int?,
    @SerializedName("data") var data: List<CustomerQuestionData>?,
    @SerializedName("last_page") var lastPage: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total") var total: Int?
)
