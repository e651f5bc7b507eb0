/*
 * Sets up the result map and draws the run's track on it, framing the camera on all of the track's
 * points.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import android.os.Bundle
import com.alvilio.horse.rungroup.bean.PathRecord
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions

/** The result map: created with the screen, then the run's track drawn and framed. */
object AmapMapUtil {

    /**
     * Forwards the screen's saved state to the map view; call it from the screen's onCreate before
     * drawPolyline.
     */
    fun initAmap(mapView: TextureMapView, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        mapView.map.uiSettings.isZoomControlsEnabled = false
    }

    fun drawPolyline(mapView: TextureMapView, pathRecord: PathRecord) {
        val tracks = pathRecord.tracks
        mapView.map.addPolyline(PolylineOptions().addAll(tracks).width(12f))
        val bounds = LatLngBounds.Builder().apply { tracks.forEach { include(it) } }.build()
        // A padding of 80 pixels keeps the track's ends off the map's edges.
        mapView.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80))
    }
}
