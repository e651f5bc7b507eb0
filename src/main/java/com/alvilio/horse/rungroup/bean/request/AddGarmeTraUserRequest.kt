/*
 * Request whose property names serve directly as the JSON keys, all nullable.
 */
package com.alvilio.horse.rungroup.bean.request

data class AddGarmeTraUserRequest(
    var pk_id: Int?,
    var user_id: Int?,
    var group_id: Int?
)
