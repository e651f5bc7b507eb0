/*
 * Wraps a list of Multi entries under the JSON key multi.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * The list is non-null, so it must be given when the object is built.
 */
data class AddUserCertTwoRequest(
    @SerializedName("multi")
    var multi: List<Multi>
)
