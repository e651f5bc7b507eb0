package app.room

import com.alvilio.horse.rungroup.bean.RunDataBean
import com.alvilio.horse.rungroup.rundatadb.RunDataDataBase
import com.amap.api.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The run-data database (Room's generated RunDataDataBase_Impl) stores a run's points and reads them back. */
@RunWith(RobolectricTestRunner::class)
class RunDataDaoTest {

    @Test
    fun storesAndReadsBackARun() {
        val dao = RunDataDataBase.getDatabase().getRunDataDao()
        dao.insert(RunDataBean(LatLng(30.25, 120.5)))
        dao.insert(RunDataBean(LatLng(30.26, 120.51)))

        val rows = dao.getAll()!!
        // newest first, each point through LatLngConverter
        assertEquals(listOf(30.26, 30.25), rows.map { it.latLng.latitude })
        assertEquals(120.51, rows[0].latLng.longitude, 1e-9)

        dao.deleteAll()
        assertEquals(0, dao.getAll()!!.size)
    }
}
