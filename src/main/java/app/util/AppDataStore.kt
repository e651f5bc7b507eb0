package app.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 *  简单的读取
 *  val value = context.dataStore.data.map { it[KEY] ?: "default value" }.first()
 *
 *  简单的写入
 *  runBlocking { context.dataStore.edit { it[KEY] = "new value" } }
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data")
