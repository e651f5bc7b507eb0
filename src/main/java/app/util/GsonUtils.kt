/*
 * Holds one Gson with default settings for the whole app; every accessor returns that same
 * instance and the JSON helpers delegate to it.
 */
package app.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's one Gson.
 */
object GsonUtils {

    @JvmField
    val gson: Gson = Gson()

    val instance: GsonUtils get() = this

    fun gson(): Gson = gson

    fun getGson(): Gson = gson

    fun get(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)
}
