/*
 * Holds a list of ids that Gson serializes under key "id".
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class DelRunGroupImagesRequest(
    @SerializedName("id")
    var id: List<Any>?
)
