/*
 * One message entry read by Gson: content, from_user and to_user ids, a nested User, status and
 * tips type, and each timestamp as both number and text.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * delete_time and foreign_id are typed Any, so they keep whatever JSON type arrives; to_user is a
 * String while from_user is an Int.
 */
data class UserActionsMessageData(

	@field:SerializedName("content")
	val content: String,

	@field:SerializedName("create_time")
	val createTime: Int,

	@field:SerializedName("create_time_text")
	val createTimeText: String,

	@field:SerializedName("delete_time")
	val deleteTime: Any,

	@field:SerializedName("delete_time_text")
	val deleteTimeText: String,

	@field:SerializedName("foreign_id")
	val foreignId: Any,

	@field:SerializedName("from_user")
	val fromUser: Int,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("status")
	val status: String,

	@field:SerializedName("status_text")
	val statusText: String,

	@field:SerializedName("tips_type")
	val tipsType: String,

	@field:SerializedName("to_user")
	val toUser: String,

	@field:SerializedName("update_time")
	val updateTime: Int,

	@field:SerializedName("user")
	val user: User,

	@field:SerializedName("update_time_text")
	val updateTimeText: String
)
