/*
 * Builds a paged run-group query that takes single status and setup values rather than lists, plus
 * an optional id.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Only page, rows and userId must be given; orderCreateTime defaults to "desc" and the rest
 * default to null.
 */
data class MyCreateRunGroupRequest(@SerializedName("page") var page: Int?,
                                   @SerializedName("rows") var rows: Int?,
                                   @SerializedName("user_id") var userId: Int?,
                                   @SerializedName("setup") val setup: Any? = null,
                                   @SerializedName("status") val status: String? = null,
                                   @SerializedName("id") var id: Int? = null,
                                   @SerializedName("orderCreateTime") val orderCreateTime: String = "desc")
