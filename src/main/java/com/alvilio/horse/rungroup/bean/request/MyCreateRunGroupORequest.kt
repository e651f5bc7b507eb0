/*
 * Builds a paged run-group query that sends status and setup as JSON arrays.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so callers must pass all five, even as nulls.
 */
data class MyCreateRunGroupORequest(@SerializedName("page") var page: Int?,
                                    @SerializedName("rows") var rows: Int?,
                                    @SerializedName("user_id") var userId: Int?,
                                    @SerializedName("status") var status: List<Any>?,
                                    @SerializedName("setup") var setup: List<Any>?)
