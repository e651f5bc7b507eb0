/*
 * Mutable holder of group, user and pk ids, with status optional.
 */
package com.alvilio.horse.rungroup.bean.request

data class GroupPKGroupRequest(var group_id:Int?,var user_id:Int?,var pk_id:Int?,var status:String?=null)
