/*
 * Holds an id with status, distance, time spent, image, judge status and name.
 */
package com.alvilio.horse.rungroup.bean.request

data class UpdateUserGameRequest(
    var id: Int?,
    var status:String?,
    var mileage:Double?,
    var spendtime:Long?,
    var image:String?,
    var judge_status:String?,
    var name:String?
)
