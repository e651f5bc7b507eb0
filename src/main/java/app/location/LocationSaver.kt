package app.location

import com.amap.api.maps.model.LatLng

/**
 * Keeps one track point of the run being recorded.
 */
interface LocationSaver {
    fun saveLocation(latLng: LatLng)
}
