/*
 * Wraps one page of GameCertificateData items together with the paging counters that come
 * alongside them.
 */
package com.alvilio.horse.rungroup.bean.response

data class GameCertificateResponse(
    var current_page: Int?,
    var data: List<GameCertificateData>?,
    var last_page: Int?,
    var per_page: Int?,
    var total: Int?
)
