/*
 * Keeps at most one AMap location client running, in high-accuracy mode with address lookup. Each
 * fix with error code 0 goes to the caller's callback. requestLocation first tears down any
 * earlier client. stopLocation stops and destroys the current client and may be called when none
 * exists.
 */
package util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * Asks AMap's location client for the user's position: every successful fix goes to the
 * callback until [stopLocation].
 */
class LocationService {
    private var client: AMapLocationClient? = null

    fun requestLocation(context: Context, onLocation: (AMapLocation) -> Unit) {
        stopLocation()
        val listener = AMapLocationListener { location ->
            if (location != null && location.errorCode == 0) onLocation(location)
        }
        // The client is given the application context, so it holds no reference to the caller's
        // context.
        client = AMapLocationClient(context.applicationContext).apply {
            setLocationOption(AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isNeedAddress = true
            })
            setLocationListener(listener)
            startLocation()
        }
    }

    fun stopLocation() {
        client?.stopLocation()
        client?.onDestroy()
        client = null
    }
}
