/*
 * Every caller shares one instance, built from the application context, and one editor, so all
 * writes go through the same pending edits. Getters read the preferences directly and return the
 * default when a key is absent.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Run data kept across the running service's restarts (steps, timings), in SharedPreferences.
 * put writes at once; save / commit write out what is pending.
 */
class SharedStore private constructor(context: Context) {

    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Null removes the key. A Double is stored as a Float, so 0.1 reads back through getFloat as
     * 0.1f. Any other object is stored as its toString() and reads back only through getString.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * A key written with another type makes SharedPreferences throw ClassCastException; for
     * example, getInt on a key put as a Long.
     */
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun getFloat(key: String, default: Float = 0f): Float = prefs.getFloat(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    fun save() = editor.apply()

    /**
     * Writes the pending edits synchronously and returns whether they reached storage.
     */
    fun commit(): Boolean = editor.commit()

    fun clear() {
        editor.clear().commit()
    }

    companion object {
        private const val NAME = "shared_store"

        @Volatile
        private var instance: SharedStore? = null

        @JvmStatic
        fun getInstance(context: Context): SharedStore =
            instance ?: synchronized(this) { instance ?: SharedStore(context).also { instance = it } }
    }
}
