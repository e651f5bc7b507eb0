package com.alvilio.horse.rungroup.ui.login

import intent.LoginIntent

fun handleLoginIntent(activity: ValidateLogonActivity, intent: LoginIntent) {

    // Only LoginIntent.AuthTokenLoaded is accepted; any other intent throws ClassCastException here.
    activity.startAuthWithToken((intent as LoginIntent.AuthTokenLoaded).token)

}
