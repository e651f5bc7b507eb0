/*
 * Holds one Gson-parsed page of goods SKU items, with page counters beside the list.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName
import com.alvilio.horse.baselibrary.bean.GoodsSKUData

data class GoodsSKUResponse(
    @SerializedName("current_page")
    var currentPage: Int?,
    @SerializedName("data")
    var `data`: List<GoodsSKUData>?,
    @SerializedName("last_page")
    var lastPage: Int?,
    @SerializedName("per_page")
    var perPage: Int?,
    @SerializedName("total")
    var total: Int?
)
