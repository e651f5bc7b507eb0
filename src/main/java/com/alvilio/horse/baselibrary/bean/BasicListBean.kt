package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

//- 分页页码
data class BasicListBean(
    @SerializedName("page") val page: Int,
//    - 行 每页数量
    @SerializedName("rows") val rows: Int,


    @SerializedName("type") val type: Any? = null,

    @SerializedName("status") val status: Any? = null,

    @SerializedName("check_status") val check_status : Any? = null,

    @SerializedName("game_type") val game_type : Any? = null,

    @SerializedName("game_id") val game_id : Any? = null,

    @SerializedName("goods_id") val goods_id: Int? = null,

    @SerializedName("cert_type") val cert_type : Any? = null,


    @SerializedName("create_time") val create_time : Any? = null,

    @SerializedName("is_better") val is_better : Any? = null,

    @SerializedName("is_default") val is_default : Any? = null,

    @SerializedName("id") val id : Any? = null,

    @SerializedName("group_id") val group_id : Any? = null,


    @SerializedName("is_read") val is_read : Any? = null,

    @SerializedName("orderCreateTime") val orderCreateTime : String = "desc",

)
