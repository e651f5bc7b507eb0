/*
 * One page of system notice detail entries plus its paging counters, read by Gson.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every field and every list element is nullable, so callers must handle absent keys.
 */
data class SystemNoticeDetailResponse(

	@field:SerializedName("current_page")
	var currentPage: Int?,

	@field:SerializedName("data")
	var data: List<SystemNoticeDetailData?>?,

	@field:SerializedName("last_page")
	var lastPage: Int?,

	@field:SerializedName("per_page")
	var perPage: Int?,

	@field:SerializedName("total")
	var total: Int?
)
