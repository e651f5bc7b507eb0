package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A delivery address.
 */
@Parcelize
data class AddressData(
    @SerializedName("address")
    var address: String? = null,
    // The region as shown: province, city and district in one text.
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("p")
    var p: String? = null,
    @SerializedName("c")
    var c: String? = null,
    @SerializedName("d")
    var d: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("is_default")
    var isDefault: Int? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null
) : Parcelable
