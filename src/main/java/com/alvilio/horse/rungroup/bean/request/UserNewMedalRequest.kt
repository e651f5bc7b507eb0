/*
 * Carries a list of ids of any element type together with an is_new value, both nullable and
 * reassignable.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserNewMedalRequest(
        @SerializedName("id")
        var id: List<Any>?,
        @SerializedName("is_new")
        var is_new: Int?,
)
