/*
 * One page of system notice entries plus paging counters, read by Gson from the snake_case keys.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Fields and list elements are nullable and mutable.
 */
data class SystemNoticeResponse(

	@field:SerializedName("current_page")
	var currentPage: Int?,

	@field:SerializedName("data")
	var data: List<SystemNoticeData?>?,

	@field:SerializedName("last_page")
	var lastPage: Int?,

	@field:SerializedName("per_page")
	var perPage: Int?,

	@field:SerializedName("total")
	var total: Int?
)
