/*
 * Room DAO for runDataTable: inserts records, reads them all and clears the table.
 */
package app.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alvilio.horse.rungroup.bean.RunDataBean

/**
 * @Description:访问数据库
 */
@Dao
interface RunDataDao {
    @Insert
    fun insert(runData: RunDataBean)

    /**
     * Newest rows first, by ID descending.
     */
    @Query("select * from runDataTable ORDER BY ID DESC")
    fun getAll(): List<RunDataBean>?

    @Query("DELETE FROM runDataTable")
    fun deleteAll()
}
