/*
 * Holds one cover record parsed by Gson. Each property is filled from the key in its
 * SerializedName annotation rather than from its Kotlin name, so a property can be renamed freely
 * but the annotation strings must match the JSON keys. Every field is nullable, and an absent or
 * null key leaves it null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is typed Any?, so Gson picks the value's type from the JSON itself; a number arrives
 * as a Double, not an Int.
 */
data class RunGroupCoverData(@field:SerializedName(value = "create_time")
                             var createTime: Int?,

                             @field:SerializedName(value = "create_time_text")
                             var createTimeText: String?,

                             @field:SerializedName(value = "delete_time")
                             var deleteTime: Any?,

                             @field:SerializedName(value = "delete_time_text")
                             var deleteTimeText: String?,

                             @field:SerializedName(value = "id")
                             var id: Int?,

                             @field:SerializedName(value = "image")
                             var image: String?,

                             @field:SerializedName(value = "type")
                             var type: String?,

                             @field:SerializedName(value = "type_text")
                             var typeText: String?,

                             @field:SerializedName(value = "update_time")
                             var updateTime: Int?,

                             @field:SerializedName(value = "update_time_text")
                             var updateTimeText: String?)
