/*
 * Holds one item of a paged list; with no SerializedName annotations, Gson matches JSON keys to
 * these snake_case property names exactly as written.
 */
package com.alvilio.horse.rungroup.bean.response

data class GameCertificateData(
    var create_time: Int?,
    var create_time_text: String?,
    var delete_time: Int?,
    var delete_time_text: String?,
    var id: Int?,
    var image: String?,
    var name: String?,
    var update_time: Int?,
    var update_time_text: String?
)
