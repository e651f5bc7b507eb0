package app.util

import com.amap.api.maps.model.LatLng
import util.PathSmoothTool

/**
 * The share screen's name for [PathSmoothTool]: the smooth level is its number of passes.
 */
class PathOptimizer {
    private val tool = PathSmoothTool()

    fun setSmoothLevel(level: Int) = tool.setIntensity(level)

    fun optimize(points: List<LatLng>): List<LatLng> = tool.optimizePath(points)
}
