/*
 * Pairs one nullable spec value from JSON with a click flag.
 */
package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

data class GoodsValuesItem(
	@SerializedName("value") var value: String?,
	var checked:Boolean //存一个布尔的值判断是否被点击过
)
