/*
 * Type and content must be passed, possibly null; images defaults to null.
 */
package com.alvilio.horse.rungroup.bean.request

data class FeedbackRequest(
    var type: String?,
    var content: String?,
    var images: String? = null
)
