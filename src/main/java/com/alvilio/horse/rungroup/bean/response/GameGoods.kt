/*
 * Holds one goods item from a server response: Gson fills it from the snake_case JSON keys, and
 * Parcelable lets it be passed between Android components. The checked and checkedSKU fields have
 * no serialized name and hold the item's selection state.
 */
package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property to the parcel, including checked and
 * checkedSKU.
 */
@Parcelize
data class GameGoods(
    @SerializedName("admin_id")
    var adminId: Int?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("is_default_text")
    var isDefaultText: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("status_text")
    var statusText: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    var checked: Boolean,
    var checkedSKU: String = ""

): Parcelable
