package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品规格的Bean类
 */
data class GoodsSKUData(
    @SerializedName("admin_id") var adminId:Int?,
    @SerializedName("create_time") var createTime:Int?,
    @SerializedName("create_time_text") var createTimeText:String?,
    @SerializedName("delete_time") var deleteTime:Int?,
    @SerializedName("delete_time_text") var deleteTimeText:String?,
    @SerializedName("goods_id") var goodsId:Int?,
    @SerializedName("goods_values") var goodsValues:String?,
    var goodsChild:List<GoodsValuesItem>,
    @SerializedName("id") var id:Int?,
    @SerializedName("name") var name:String? ,
    @SerializedName("update_time") var updateTime:Int?,
    @SerializedName("update_time_text") var updateTimeText:String?
)
