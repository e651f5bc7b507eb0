/*
 * Holds one page of UserGradeData records read from JSON, beside the page counters and total.
 */
package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

data class UserGradeResponse(
    @SerializedName("current_page") var currentPage: Int?,
    @SerializedName("data") var data: List<UserGradeData>?,
    @SerializedName("last_page") var lastPage: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total") var total: Int?
)
