/*
 * Lets Room store a LatLng column as a Gson JSON string and rebuild it by parsing that string.
 */
package app.room

import androidx.room.TypeConverter
import app.util.GsonUtils
import com.amap.api.maps.model.LatLng

class LatLngConverter {
    @TypeConverter
    fun latLngToString(list: LatLng): String = GsonUtils.gson.toJson(list)

    @TypeConverter
    fun stringToLatLng(value: String): LatLng = GsonUtils.gson.fromJson(value, LatLng::class.java)
}
