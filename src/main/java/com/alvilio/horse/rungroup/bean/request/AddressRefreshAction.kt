/*
 * Bundles an integer type code with an optional id and an optional default flag, with no JSON
 * annotations.
 */
package com.alvilio.horse.rungroup.bean.request

/**
 * Fields are mutable; type is required, while id and isDefault may be null.
 */
data class AddressRefreshAction(
    var type: Int,
    var id: Int?,
    var isDefault: Boolean?
)
