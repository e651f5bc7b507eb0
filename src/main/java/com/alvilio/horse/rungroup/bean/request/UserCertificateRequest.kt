/*
 * Carries a paged query where user_id must be passed but may be null, and cert_type accepts any
 * value or null.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserCertificateRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("user_id")
    val user_id: Int?,
    @SerializedName("cert_type")
    val cert_type: Any? = null,
)
