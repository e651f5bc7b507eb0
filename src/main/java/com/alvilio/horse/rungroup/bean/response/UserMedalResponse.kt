/*
 * Wraps one page of medal records along with its paging keys.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin callers must pass every field; data holds the page's
 * UserMedalData items.
 */
data class UserMedalResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var data: List<UserMedalData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
