/*
 * One page of UserActionsMessageData entries with paging counters, read by Gson.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the notice pages, every field here is declared non-null and read-only.
 */
data class UserActionsMessageResponse(

	@field:SerializedName("current_page")
	val currentPage: Int,

	@field:SerializedName("data")
	val data: List<UserActionsMessageData>,

	@field:SerializedName("last_page")
	val lastPage: Int,

	@field:SerializedName("per_page")
	val perPage: Int,

	@field:SerializedName("total")
	val total: Int
)
