/*
 * Pairs two nullable user ids, serialized as target_user_id and user_id.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class Multi(@SerializedName("target_user_id") var targetUserId: Int?,
                 @SerializedName("user_id") var userId: Int?)
