/*
 * Hands out one shared Room database for RunDataBean rows, built lazily on the first getDatabase
 * call and reused after that; callers reach the data through getRunDataDao.
 */
package com.alvilio.horse.rungroup.rundatadb

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.room.RunDataDao
import com.alvilio.horse.rungroup.base.BaseApplication
import com.alvilio.horse.rungroup.bean.RunDataBean

@Database(entities = [RunDataBean::class], version = 1)
abstract class RunDataDataBase : RoomDatabase() {

    abstract fun getRunDataDao(): RunDataDao

    companion object {

        /**
         * Volatile makes an instance assigned inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: RunDataDataBase? = null

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override  fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE studentTable ADD COLUMN sex INTEGER NOT NULL DEFAULT 1")
            }
        }

        fun getMigration():Migration{
            return MIGRATION_1_2
        }

        private fun createDatabase():RunDataDataBase{
            // BaseApplication.instance must already be set, or the first call fails here.
            val appContext = BaseApplication.instance.applicationContext!!

            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            return Room.databaseBuilder(appContext, RunDataDataBase::class.java, "runDataClass.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration() //缺少迁移时重建数据库
                .build()
        }

        fun getDatabase():RunDataDataBase{
            // The fast path reads the field once and skips the lock after creation.
            var db = instance
            if (db == null) {
                synchronized(RunDataDataBase::class) {
                    // Re-checking under the lock stops two racing threads from each building a
                    // database.
                    db = instance
                    if (db == null) {
                        db = createDatabase()
                        instance = db
                    }
                }
            }
            return db!!
        }
    }
}
