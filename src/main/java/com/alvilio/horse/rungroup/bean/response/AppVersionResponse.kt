/*
 * Gson decodes one page: the data list of AppVersionData plus the current_page, last_page,
 * per_page and total counters.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("current_page") var currentPage: Int?,
    @SerializedName("data") var data: List<AppVersionData>?,
    @SerializedName("last_page") var lastPage: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total") var total: Int?
)
