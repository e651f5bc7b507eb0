package com.galrirel.swift.downloader.library.database

import androidx.room.Database
import androidx.room.RoomDatabase
import download.task.DownloadTask
import task.TaskDao

/**
 * Schema version 1 with export off; changing DownloadTask columns needs a version bump.
 */
@Database(entities = [DownloadTask::class], version = 1, exportSchema = false)
abstract class DownloaderRoomDatabase : RoomDatabase() {
     abstract fun getDownloadDao(): TaskDao
}
