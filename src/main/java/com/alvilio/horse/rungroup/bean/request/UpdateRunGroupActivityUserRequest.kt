package com.alvilio.horse.rungroup.bean.request

/**
 * @Desc  :    跑团活动
 */
data class UpdateRunGroupActivityUserRequest(
    var id: Int?,
    var spendtime:Long?,
    var mileage:Double?,//跑步距离
    var done_time:Long?//完成时间
)
