/*
 * Search and paging request body, in which orderCreateTime defaults to "desc" and every other
 * field must be passed, even if it is null.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class SearchRunGroupRequest(
    @SerializedName("name|city|group_no")
    var namecityid: List<String>?,

    @SerializedName("page")
    var page: Int?,

    @SerializedName("rows")
    var rows: Int?,

    @SerializedName("status")
    var status: String?,
    @SerializedName("setup")
    var setup: String?,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
