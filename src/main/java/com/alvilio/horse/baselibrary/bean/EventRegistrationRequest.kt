/*
 * Carries one event registration's details as a mutable Parcelable value; user_id alone has no
 * default and must be passed.
 */
package com.alvilio.horse.baselibrary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventRegistrationRequest(
    var name: String? = null,
    var sex: Int? = null,
    var mobile: String? = null,
    var game_id: Int? = null,
    var game_set_id: Int? = null,
    var status: String? = null,
    var groupName: String? = null,
    var user_id: Int?,
) : Parcelable
