/*
 * Gson writes id and status under those key names, and status defaults to null.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UpdateUserCertTwoStatusRequest(
    @SerializedName("id") val id :Int?,
    @SerializedName("status") val status : String? =null )
