/*
 * Saves each reported map point as a run-data row, synchronously on the calling thread.
 */
package app.rundata

import app.location.LocationSaver
import app.util.CallerLogger
import com.amap.api.maps.model.LatLng
import com.alvilio.horse.rungroup.bean.RunDataBean
import com.alvilio.horse.rungroup.rundatadb.RunDataDataBase

class RunDataRepository : LocationSaver {



    override fun saveLocation(latLng: LatLng) {
        CallerLogger.logLong("保存到数据库")
        // Each call builds one RunDataBean from the point and inserts it.
        RunDataDataBase.getDatabase().getRunDataDao().insert(RunDataBean(latLng))
    }



}
