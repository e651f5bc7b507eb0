package com.alvilio.horse.rungroup.ui.login

import intent.LoginIntent

fun handleLoginIntent(activity: ValidateLogonActivity, intent: LoginIntent) {

    // Only LoginIntent.Start is accepted; any other intent throws ClassCastException here.
    activity.startAuthWithToken((intent as LoginIntent.Start).token)

}
