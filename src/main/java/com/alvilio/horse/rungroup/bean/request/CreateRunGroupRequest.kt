package com.alvilio.horse.rungroup.bean.request

/**
 * type	string	【必填】类型
 * name	string	【必填】名称
 * content	string	【必填】内容
 * start_time	int	【必填】开始时间
 * end_time	int	【必填】结束时间
 * group_id	int	【必填】团队ID
 * user_id	int	【必填】用户ID
 */
data class CreateRunGroupRequest(
    var group_id : Int,
    var user_id : Int,
    var type : String,
    var name : String,
    var content : String,
    var start_time : Int,
    var end_time : Int
)
