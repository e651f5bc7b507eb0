package com.alvilio.horse.baselibrary.bean

/**
 * Coordinates are kept as strings; parse them before any numeric use.
 */
data class LocalBean(
	var longitude: String,   //所在城市的经度
	var latitude: String,    //所在城市的纬度
	var province: String,    //所在省份
	var city: String,        //所在城市
	var poiName: String      //兴趣点
)
