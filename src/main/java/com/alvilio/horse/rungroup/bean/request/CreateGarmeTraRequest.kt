package com.alvilio.horse.rungroup.bean.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * type	string	【必填】类型
 * name	string	【必填】名称
 * content	string	【必填】内容
 * pk_type	string	【必填】pk类型
 * start_time	int	【必填】开始时间
 * end_time	int	【必填】结束时间
 * group_num	int	【必填】组队人数
 * register_num	int	【必填】报名人数
 * group_id	int	【必填】团队ID
 * user_id	int	【必填】用户ID
 * pk_subject	string	【必填】主题
 * mileage	number	【必填】里程数
 */
@Parcelize//添加次注解，我们就可以不再重写writeToParcel()方法和 CREATOR了。
data class CreateGarmeTraRequest(
    var group_id : Int,
    var user_id : Int,
    var type : String,
    var name : String,
    var content : String,
    var pk_type : String,
    var group_num : Int,
    var register_num : Int,
    var pk_subject : String,
    var mileage : Double,
    var start_time : Int,
    var end_time : Int

):Parcelable
