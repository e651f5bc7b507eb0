/*
 * Holds one Gson-parsed page of CustomerPhoneData items with its page numbers, page size and total
 * count.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class CustomerPhoneResponse(
    @SerializedName("current_page") var currentPage: Int?,
    @SerializedName("data") var data: List<CustomerPhoneData>?,
    @SerializedName("last_page") var lastPage: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total") var total: Int?
)
