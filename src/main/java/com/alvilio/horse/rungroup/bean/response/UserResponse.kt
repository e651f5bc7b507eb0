/*
 * Wraps one page of User records, using the same paging keys as the medal page.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be built with no arguments, and absent keys
 * stay null.
 */
data class UserResponse(
    @SerializedName("current_page")
    var currentPage: Int? = null,
    @SerializedName("data")
    var `data`: List<User>? = null,
    @SerializedName("last_page")
    var lastPage: Int? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("total")
    var total: Int? = null
)
