/*
 * Wraps an AMap MapView for running screens. It can fit the camera around a smoothed track, zoom
 * to one point, show the my-location dot above a bottom offset, and take location updates from a
 * source the caller supplies. The view is also a DefaultLifecycleObserver that passes destroy,
 * pause and resume on to the MapView's own methods, so it must be added to a lifecycle to be
 * driven. Every method works on one lazily fetched AMap instance.
 */
package com.alvilio.horse.rungroup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import util.PathSmoothTool
import app.util.ScreenUtil

class RunningMapView constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapView(mContext, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Fetched on first use, then reused by every method below.
     */
    private val aMap by lazy { map }
    private var locationClient: AMapLocationClient? = null
    private val mPathSmoothTool by lazy { PathSmoothTool() }

    /**
     * Bridges AMap's LocationSource to two caller lambdas. It holds the outer view so that
     * deactivate can release the view's location client after the caller's callback has run.
     */
    private class LocationSourceAdapter(
        private val activateCallback: (LocationSource.OnLocationChangedListener?) -> Unit,
        private val deactivateCallback: () -> Unit,
        private val mapView: RunningMapView
    ) : LocationSource {
        override fun activate(listener: LocationSource.OnLocationChangedListener?) {
            activateCallback(listener)
        }

        override fun deactivate() {
            deactivateCallback.invoke()
            mapView.locationClient?.let { client ->
                client.stopLocation()
                client.onDestroy()
            }
            // Set to null after onDestroy so the view keeps no reference to a destroyed client.
            mapView.locationClient = null
        }
    }

    /**
     * 设置地图显示区域的范围
     */
    fun setLatLngBounds(mList: List<LatLng>) {

        mPathSmoothTool.setIntensity(4)
        // 对经过计算的轨迹点纠偏
        val smoothPoints = mPathSmoothTool.optimizePath(mList)

        val builder = LatLngBounds.builder()
        // When optimizePath returns null, no points are included and the bounds come from the
        // empty builder.
        val bounds = smoothPoints?.let {
            for (point in it) {
                builder.include(point)
            }
            builder.build()
        } ?: builder.build()

        // 第二个参数为显示区域四周的边距
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 14))

    }

    /**
     * 移动地图到指定位置
     */
    fun animateToLatLng(latitude: Double, longitude: Double) {
        // 设置地图中心点及缩放级别
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                18f
            )
        )

    }

    /**
     * 启用显示我的位置功能样定位图标样式
     */
    fun enableMyLocation() {
        // 定位蓝点样式
        val myLocationStyle = MyLocationStyle().apply {
            myLocationType(4)
            strokeColor(Color.TRANSPARENT)
            // A zero-alpha fill and a transparent stroke make the accuracy circle invisible, so
            // only the location icon shows.
            radiusFillColor(Color.argb(0, 0, 0, 0))
            strokeWidth(1f)
            showMyLocation(true)
        }
        aMap.apply {
            setMyLocationStyle(myLocationStyle)
            // The built-in my-location button, zoom controls and compass are hidden. The location
            // layer is switched on last, once the style has been applied.
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
            isMyLocationEnabled = true
        }
    }

    /**
     * 设置地图中心点并缩放
     */
    fun setupMapCenter(){
        enableMyLocation()
        // 设置地图中心点在屏幕上的位置
        aMap.setPointToCenter(
            ScreenUtil.getScreenWidth(context) / 2,
            (ScreenUtil.getScreenHeight(context) -
                    ScreenUtil.dp2px(context, 88f) -
                    ScreenUtil.dp2px(context, 189f)) / 2
        )
        // 设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
    }

    /**
     * 设置地图的位置变化监听器
     */
    fun setLocationSource2(
        activate: (LocationSource.OnLocationChangedListener?) -> Unit,
        deactivate: () -> Unit
    ) {
        // The adapter is installed before enableMyLocation switches the layer on, so the map
        // already has this source when it starts asking for locations.
        aMap.setLocationSource(LocationSourceAdapter(activate, deactivate, this))
        enableMyLocation()
    }

    /**
     * 添加多边线 到地图上
     */
    fun addPolyline2(polylineOptions: PolylineOptions): Polyline {
        return aMap.addPolyline(polylineOptions)
    }

    /**
     * 获取 aMap
     */
    fun getAMapMap(): AMap {
        return aMap
    }

    /**
     * Each lifecycle callback drops the owner and forwards to the MapView method of the same name.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

}
