package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One stored run.
 */
@Parcelize
data class RunItemData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("mileage")
    var mileage: String? = null,
    @SerializedName("spendtime")
    var spendtime: String? = null,
    @SerializedName("cal")
    var cal: String? = null,
    @SerializedName("step")
    var step: String? = null,
    @SerializedName("frequency")
    var frequency: String? = null,
    @SerializedName("stride")
    var stride: String? = null,
    @SerializedName("speed")
    var speed: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("createtime")
    var createTime: String? = null,
    /** The runner, shown on the record's detail page. */
    @SerializedName("user")
    var user: User? = null
) : Parcelable
