/*
 * Gson maps one paginated page into a UserCerInfoData list plus page and total counters, each null
 * when its key is absent.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class UserCerInfoResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: List<UserCerInfoData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
