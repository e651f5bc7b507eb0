package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One set (category, distance) of a game that users sign up to.
 */
@Parcelize
data class Set(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("game_id")
    var gameId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mileage")
    var mileage: String? = null,
    @SerializedName("price")
    var price: String? = null
) : Parcelable
