package util

import com.amap.api.maps.model.LatLng

/**
 * Smooths a recorded track for drawing: each pass replaces every inner point by the mean of it
 * and its two neighbours; the first and last points stay where they are.
 */
class PathSmoothTool {
    private var intensity = 3

    /** The number of passes; 0 leaves the track as it is. */
    fun setIntensity(intensity: Int) {
        this.intensity = intensity.coerceAtLeast(0)
    }

    fun optimizePath(points: List<LatLng>): List<LatLng> {
        var path = points.toList()
        if (path.size < 3) return path
        repeat(intensity) {
            path = path.mapIndexed { i, p ->
                if (i == 0 || i == path.lastIndex) p
                else LatLng(
                    (path[i - 1].latitude + p.latitude + path[i + 1].latitude) / 3,
                    (path[i - 1].longitude + p.longitude + path[i + 1].longitude) / 3
                )
            }
        }
        return path
    }
}
