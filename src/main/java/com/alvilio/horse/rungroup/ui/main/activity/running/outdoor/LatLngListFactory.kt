/*
 * Returns a new, empty, mutable list of map coordinates on every call, so no two callers share one
 * list.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.amap.api.maps.model.LatLng

internal object LatLngListFactory : () -> ArrayList<LatLng> {
    override fun invoke(): ArrayList<LatLng> = arrayListOf()
}
