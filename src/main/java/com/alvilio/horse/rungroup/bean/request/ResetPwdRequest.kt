/*
 * Carries the mobile number, new password and captcha, none of them nullable.
 */
package com.alvilio.horse.rungroup.bean.request

data class ResetPwdRequest(
    //手机号
    var mobile:String,
    //新密码
    var newpassword:String,
    //验证码
    var captcha:String
)
