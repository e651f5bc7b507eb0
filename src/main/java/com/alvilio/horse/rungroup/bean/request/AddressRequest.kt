/*
 * Request body pairing a list of ids with an is_default value, with keys fixed by Gson
 * annotations.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * The id list is typed List<Any>?, so it can hold entries of any type or be null.
 */
data class AddressRequest(
    @SerializedName("id")
    var id: List<Any>?,
    @SerializedName("is_default")
    var is_default: Int?
)
