/*
 * Holds login credentials; each field is mutable, nullable and defaults to null.
 */
package com.alvilio.horse.rungroup.bean.request

data class LoginRequest(
    var account: String? = null,
    var password: String? = null,
    var mobile: String? = null,
    var captcha: String? = null
)
