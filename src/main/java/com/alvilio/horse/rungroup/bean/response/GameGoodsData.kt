/*
 * Holds one game-goods record that Gson reads from JSON, binding each property to its snake_case
 * key through SerializedName, with a nested GameGoods object.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key the response leaves out.
 */
data class GameGoodsData(
    @SerializedName("create_time") var createTime: Int?,
    @SerializedName("create_time_text") var createTimeText: String?,
    @SerializedName("delete_time") var deleteTime: Int?,
    @SerializedName("delete_time_text") var deleteTimeText: String?,
    @SerializedName("game_id") var gameId: Int?,
    @SerializedName("state") var state: Int?,
    @SerializedName("goods") var goods: GameGoods?,
    @SerializedName("goods_id") var goodsId: Int?,
    @SerializedName("id") var id: Int?,
    @SerializedName("update_time") var updateTime: Int?,
    @SerializedName("update_time_text") var updateTimeText: String?
)
