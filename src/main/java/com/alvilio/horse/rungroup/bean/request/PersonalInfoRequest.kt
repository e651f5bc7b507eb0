/*
 * Profile body without Gson annotations, so JSON keys follow the property names.
 */
package com.alvilio.horse.rungroup.bean.request

/**
 * Every field defaults to null.
 */
data class PersonalInfoRequest(
    var avatar: String? = null,
    var username: String? = null,
    var nickname: String? = null,
    var bio: String? = null,
    var gender: String? = null,
    var tall: String? = null,
    var weight: String? = null,
    var birthday: String? = null,
    var city: String? = null
)
