/*
 * Writes a logged-in user's profile into preferences and then routes the user. Users whose is_set
 * is 0 get a one-click-login success event, while the rest go straight to MainActivity and this
 * activity finishes.
 */
package com.alvilio.horse.rungroup.ui.login

import android.content.Intent
import app.bus.LiveDataBus
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.bean.response.Userinfo
import com.alvilio.horse.rungroup.ui.main.MainActivity

suspend fun ValidateLogonActivity.saveUserInfo(userinfo: Userinfo) {

    PreferenceStore.putValue(mContext, "isLogin", true) // 用户是否已登录

    // Null fields fall back to an empty string, or to 0 for user_id and sex, so every key is
    // written on each login.
    PreferenceStore.putValue(mContext, "nickname", userinfo.nickname ?: "") // 用户昵称

    PreferenceStore.putValue(mContext, "avatar", userinfo.avatar ?: "") // 头像

    PreferenceStore.putValue(mContext, "token", userinfo.token ?: "") // 登录凭证token

    PreferenceStore.putValue(mContext, "user_id", userinfo.userId ?: 0) // 用户ID

    PreferenceStore.putValue(mContext, "tall", userinfo.tall ?: "") // 用户身高

    PreferenceStore.putValue(mContext, "weight", userinfo.weight ?: "") // 用户体重

    PreferenceStore.putValue(mContext, "sex", userinfo.gender ?: 0) // 用户性别

    PreferenceStore.putValue(
        mContext,
        "city",
        userinfo.city ?: ""
    ) // 用户所在城市

    PreferenceStore.putValue(mContext, "userUuid", userinfo.uuid ?: "") // 用户唯一标识UUID

    PreferenceStore.putValue(mContext, "identity", userinfo.identity ?: "") // 用户身份

    getViewModel()


    getFusionBusiness()?.destory()

    // 检测用户是否设置了 0是未设置
    if (userinfo.is_set == 0) {
        // postValue hands the value to the main thread later, so observers receive it
        // asynchronously, after this function returns.
        LiveDataBus.instance.with("isOneClickLoginSuccess", Boolean::class.java)
            .postValue(true)
    } else {
        // 已经设置了直接进入主页即可
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Calling finish after startActivity removes the login screen, so going back from
        // MainActivity does not return here.
        finish()
    }


}
