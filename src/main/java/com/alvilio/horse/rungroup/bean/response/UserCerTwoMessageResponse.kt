/*
 * Wraps one page of UserCerTwoMessageData items with Gson-mapped paging counts: current page, last
 * page, page size and total item count.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class UserCerTwoMessageResponse(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("data") val `data`: List<UserCerTwoMessageData>,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("total") val total: Int
)
