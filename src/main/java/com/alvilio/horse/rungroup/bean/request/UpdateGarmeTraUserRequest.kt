/*
 * Holds an id with elapsed seconds, speed, distance and status, each nullable.
 */
package com.alvilio.horse.rungroup.bean.request

data class UpdateGarmeTraUserRequest(
    var id: Int?,
    var total_second:Long?,//秒数
    var speed:String?,
    var mileage:String?,//跑步距离
    var status:String?

)
