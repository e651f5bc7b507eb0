/*
 * Holds paging and user filters for a like query, which Gson serializes under each SerializedName
 * key.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Only page, rows and like_user_id must be passed; like_user_id may be null.
 */
data class LikeRequest(@SerializedName("page") val page: Int,
                       @SerializedName("rows") val rows: Int,
                       @SerializedName("like_user_id") val like_user_id: Int?,
                       @SerializedName("user_id") val user_id: Int? = null,
                       @SerializedName("orderCreateTime") val orderCreateTime:String = "desc")
