/*
 * Room database holding the DownloadTask table, reached through getInstance, which builds it once
 * per process with double-checked locking. The volatile field is read without a lock, and only a
 * null read enters the synchronized block, which checks again before building.
 */
package com.galrirel.swift.downloader.library.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import download.task.DownloadTask
import download.task.DownloadTaskDao

@Database(entities = [DownloadTask::class], version = 1, exportSchema = false)
abstract class DownloaderRoomDatabase : RoomDatabase() {
     abstract fun getDownloadDao(): DownloadTaskDao

    companion object {
        @Volatile
        private var instance: DownloaderRoomDatabase? = null

        fun getInstance(context: Context): DownloaderRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, DownloaderRoomDatabase::class.java, "downloader.db"
                ).build().also { instance = it }
            }
    }
}
