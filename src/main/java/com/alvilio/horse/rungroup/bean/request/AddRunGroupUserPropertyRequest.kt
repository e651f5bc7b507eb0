/*
 * Carries a run-group user property as a request body whose JSON keys are set through Gson
 * annotations.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable and default to null, so callers can set any subset.
 */
data class AddRunGroupUserPropertyRequest(
    @SerializedName("user_id")
    var user_id: Int? = null,
    @SerializedName("group_id")
    var groupId: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("property")
    var property: String? = null
)
