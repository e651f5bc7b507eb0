package com.alvilio.horse.baselibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * 快递信息item的Bean类
 */
data class ExpressResponseItem(
    @SerializedName("context") var context : String,
    @SerializedName("ftime") var ftime : String,
    @SerializedName("time") var time : String)
