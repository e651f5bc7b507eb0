/*
 * Holds a small Gson-decoded record whose five values all arrive as strings, keyed by the JSON
 * names in SerializedName.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class MedalJsonData(
    @SerializedName("days")
    var days: String?,
    @SerializedName("festival")
    var festival: String?,
    @SerializedName("km")
    var km: String?,
    @SerializedName("km_tota")
    var kmTota: String?,
    @SerializedName("pay")
    var pay: String?
)
