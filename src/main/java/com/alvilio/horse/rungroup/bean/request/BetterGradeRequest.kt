/*
 * Request body pairing a list of ids with an is_better flag.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable but have no defaults, so each must be passed, even if only as null.
 */
data class BetterGradeRequest(
    @SerializedName("id")
    var id: List<Any>?,
    @SerializedName("is_better")
    var is_better: Int?
)
