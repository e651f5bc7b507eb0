/*
 * Holds three nullable strings that default to null, so any of them may be left unset.
 */
package com.alvilio.horse.rungroup.bean.request

data class SendPhoneCodeRequest(
    var mobile: String? = null,
    var event: String? = null,
    var captcha: String? = null,
)
