/*
 * Carries one run's figures in mutable, nullable fields that all default to null, so an instance
 * can start empty and be filled in later.
 */
package com.alvilio.horse.rungroup.bean.request

data class RunningRequest(
    var type: String? = null,
    var mileage: Double? = null,
    var spendtime: Long? = null,
    var speed: Double? = null,
    var step: Int? = null,
    var cal: Double? = null,
    var frequency: Int? = null,
    var stride: Int? = null,
    var image: String? = null,
    var second: Double? = null,
)
