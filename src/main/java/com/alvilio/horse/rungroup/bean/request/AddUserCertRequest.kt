/*
 * Holds the image string for a user certificate request.
 */
package com.alvilio.horse.rungroup.bean.request

/**
 * This field has no SerializedName, so Gson uses the property name images as the key.
 */
data class AddUserCertRequest(
    var images: String
)
