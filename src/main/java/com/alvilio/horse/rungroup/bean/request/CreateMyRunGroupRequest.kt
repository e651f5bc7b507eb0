/*
 * Carries run group fields; each defaults to null, so any subset can be set.
 */
package com.alvilio.horse.rungroup.bean.request

data class CreateMyRunGroupRequest(
    var city : String? = null,
    var join_in_type : String? = null,
    var name : String? = null,
    var status : String? = null,
    var setup : String? = null,
    var user_id : Int? = null,
    var image:String?=null,
    var id:Int? = null
)
