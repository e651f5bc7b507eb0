/*
 * Gson fills this record from one JSON object by the @SerializedName keys; every property is
 * nullable with a null default, so keys absent from the JSON stay null. The key spend_second is
 * read into spend_time, so that name differs from its key.
 */
package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class UserGradeData(
    @SerializedName("create_time") var createTime: Int? = null,
    @SerializedName("create_time_text") var createTimeText: String? = null,
    @SerializedName("delete_time") var deleteTime: Int? = null,
    @SerializedName("delete_time_text") var deleteTimeText: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("game_type") var game_type : String? = null ,
    @SerializedName("end_date") var end_date : String? = null ,
    @SerializedName("spend_second") var spend_time: Long? = null,
    @SerializedName("update_time") var update_time: Long? = null,
    @SerializedName("km") var km : Double ? = null,
    @SerializedName("images") var images : String  ? = null,
    @SerializedName("is_better") var is_better : Int  ? = null,
    @SerializedName("status") var status : String  ? = null,
    @SerializedName("judge_status") var judge_status:String? = null
)
