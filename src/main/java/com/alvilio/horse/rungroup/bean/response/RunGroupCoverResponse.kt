/*
 * Holds one page of cover records: data carries the RunGroupCoverData entries, and the other
 * fields carry the paging counts as sent in the JSON.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * An absent key leaves its field null, so data may be null rather than an empty list.
 */
data class RunGroupCoverResponse(@field:SerializedName(value = "current_page")
                                 var currentPage: Int?,

                                 @field:SerializedName(value = "data")
                                 var data: List<RunGroupCoverData>?,

                                 @field:SerializedName(value = "last_page")
                                 var lastPage: Int?,

                                 @field:SerializedName(value = "per_page")
                                 var perPage: Int?,

                                 @field:SerializedName(value = "total")
                                 var total: Int?)
