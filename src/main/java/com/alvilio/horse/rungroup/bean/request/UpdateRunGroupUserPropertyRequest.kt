/*
 * Holds an id, status and property, and every field defaults to null.
 */
package com.alvilio.horse.rungroup.bean.request

data class UpdateRunGroupUserPropertyRequest(
    var id: Int? =null,
    var status: String? =null,
    var property: String? =null//属性
)
