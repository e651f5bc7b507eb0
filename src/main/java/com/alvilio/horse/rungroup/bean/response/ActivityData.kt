/*
 * Holds one activity record that Gson fills from a JSON response, mapping each snake_case key to
 * its camelCase property through @SerializedName. Every property is nullable, so a key absent from
 * the JSON leaves its property null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Each time arrives twice, as an Int under its plain key and as a string under the matching _text
 * key; nothing here converts one into the other.
 */
data class ActivityData(
	@SerializedName("content")
	var content: String?,
	@SerializedName("create_time")
	var createTime:Int?,
	@SerializedName("create_time_text")
	var createTimeText: String?,
	@SerializedName("delete_time")
	var deleteTime:Int?,
	@SerializedName("delete_time_text")
	var deleteTimeText: String?,
	@SerializedName("end_time")
	var endTime:Int?,
	@SerializedName("end_time_text")
	var endTimeText: String?,
	@SerializedName("group_id")
	var groupId:Int?,
	@SerializedName("id")
	var id:Int?,
	@SerializedName("name")
	var name: String?,
	@SerializedName("num")
	var num:Int?,
	@SerializedName("start_time")
	var startTime:Int?,
	@SerializedName("start_time_text")
	var startTimeText: String?,
	@SerializedName("status")
	var status: String?,
	@SerializedName("status_text")
	var statusText: String?,
	@SerializedName("type")
	var type: String?,
	@SerializedName("update_time")
	var updateTime:Int?,
	@SerializedName("update_time_text")
	var updateTimeText: String?,
	@SerializedName("user_id")
	var userId:Int?
)
