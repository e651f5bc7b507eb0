/*
 * Holds one run's statistics parsed by Gson, with each property bound to its JSON key.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable. Speed, stride and frequency are read as strings, not numbers.
 */
data class RunDataResponse(
    @SerializedName("cal")
    var cal: Double?,
    @SerializedName("frequency")
    var frequency: String?,
    @SerializedName("mileage")
    var mileage: Double?,
    @SerializedName("speed")
    var speed: String?,
    @SerializedName("spendtime")
    var spendtime: Int?,
    @SerializedName("step")
    var step: Int?,
    @SerializedName("stride")
    var stride: String?
)
