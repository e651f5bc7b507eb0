/*
 * Gson request body for a paged user lookup; open_id may be null.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class FindUserByOpenIdRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("open_id")
    val open_id: String?
)
