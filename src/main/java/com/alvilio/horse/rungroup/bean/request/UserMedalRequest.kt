/*
 * Holds a paged medal query whose fields Gson writes under the keys named in each @SerializedName;
 * is_new defaults to null.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserMedalRequest(
        @SerializedName("page")
        val page: Int,
        @SerializedName("rows")
        val rows: Int,
        @SerializedName("user_id")
        val user_id: Int?,
        @SerializedName("is_new")
        val is_new: Int?=null,
)
