package app.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * A class for saving and acquisition of value using Preferences DataStore.
 * You (please) can use this class as follows.
 *
 * To save the value in DataStore
 * PreferenceStore.putValue<Int>(context, "key", 0)
 *
 * To get value from DataStore
 * val value = PreferenceStore.getValue<Int>(context, "key")
 *
 */
object PreferenceStore {
    /**
     * Acquire the value from DataStore.
     * @param context Context used to access the DataStore.
     * @param key Key to search for data.
     * @return Current value for the search key, or the type's default if absent.
     */
    suspend inline fun <reified T : Any> getValue(context: Context, key: String): T =
        when(T::class) {
            // Each branch builds a key of its own type for the same name, so read with the same T
            // the value was saved with. The `as T` cast matches the branch chosen by T::class, and
            // first() takes the current snapshot and then stops collecting.
            Int::class -> {
                IntFlow(context.dataStore.data, key)
            }
            Long::class -> {
                LongFlow(context.dataStore.data, key)
            }
            Double::class -> {
                DoubleFlow(context.dataStore.data, key)
            }
            Float::class -> {
                FloatFlow(context.dataStore.data, key)
            }
            Boolean::class -> {
                BooleanFlow(context.dataStore.data, key)
            }
            String::class -> {
                StringFlow(context.dataStore.data, key)
            }
            else -> {
                // Types other than Int, Long, Double, Float, Boolean and String end here, before
                // any read, so nothing is collected.
                throw IllegalArgumentException("This type can be get into DataStore")
            }
        }.first() as T
    /**
     * save a value to DataStore.
     * @param context Context used to access the DataStore.
     * @param key Key to save data.
     * @param value Value to save (Int, Long, Double, Float, Boolean or String).
     */
    suspend fun <T : Any> putValue(context: Context, key: String, value: T) {
        // edit is an atomic read-modify-write. An exception thrown inside the block, including an
        // unsupported type, aborts it and nothing is written. DataStore 1.0 runs the block in the caller's
        // context: from IO, so an edit from the main thread can't wait on a main thread blocked in runBlocking.
        withContext(Dispatchers.IO) { context.dataStore.edit { tem ->
            when (value) {
                is Int -> {
                    // The branch is picked from the runtime type of value, not from T. Saving 5
                    // under "count" stores an Int key, which getValue<Int> must be used to read.
                    val saveKey = intPreferencesKey(key)
                    tem[saveKey] = value
                }
                is Long -> {
                    val saveKey = longPreferencesKey(key)
                    tem[saveKey] = value
                }
                is Double -> {
                    val saveKey = doublePreferencesKey(key)
                    tem[saveKey] = value
                }
                is Float -> {
                    val saveKey = floatPreferencesKey(key)
                    tem[saveKey] = value
                }
                is Boolean -> {
                    val saveKey = booleanPreferencesKey(key)
                    tem[saveKey] = value
                }
                is String -> {
                    val saveKey = stringPreferencesKey(key)
                    tem[saveKey] = value
                }
                else -> {
                    // Reached for any other type, so putValue<List<String>> fails with nothing
                    // saved.
                    throw IllegalArgumentException("This type can be saved into DataStore")
                }
            }
        } }
    }
    /**
     * delete preference items in the DataStore.
     * @param context Context used to access the DataStore.
     * @param key Preference key to delete.
     */
    suspend fun <T> removeValue(context: Context, key: Preferences.Key<T>) {
        // Unlike putValue, this takes a typed key. Removing a key that is not present leaves the
        // store unchanged.
        context.dataStore.edit { tem ->
            tem.remove(key)
        }
    }
    /**
     * Delete all preference items in the DataStore.
     * @param context Context used to access the DataStore.
     */
    suspend fun clear(context: Context) {
        // Removes every key in this DataStore, not only those written through putValue.
        context.dataStore.edit { tem ->
            tem.clear()
        }
    }

    val instance: PreferenceStore get() = this

    // The typed flows below, as extensions of the preferences flow.
    fun Flow<Preferences>.MIntFlow(key: String): Flow<Int> = IntFlow(this, key)
    fun Flow<Preferences>.MLongFlow(key: String): Flow<Long> = LongFlow(this, key)
    fun Flow<Preferences>.MDoubleFlow(key: String): Flow<Double> = DoubleFlow(this, key)
    fun Flow<Preferences>.MFloatFlow(key: String): Flow<Float> = FloatFlow(this, key)
    fun Flow<Preferences>.MBooleanFlow(key: String): Flow<Boolean> = BooleanFlow(this, key)
    fun Flow<Preferences>.MStringFlow(key: String): Flow<String> = StringFlow(this, key)

    // Maps the preferences to the Int stored under key, 0 if absent.
    class IntFlow(private val flow: Flow<Preferences>, private val key: String): Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            // Every upstream Preferences emission yields one value, so a change to any other key
            // re-emits the same Int. Collection lasts as long as the upstream, and getValue stops
            // it after the first value.
            flow.collect(IntFlowCollector(collector, key))
        }

        /**
         * Behaves exactly like collect.
         */
        suspend fun collectTo(collector: FlowCollector<Int>) {
            flow.collect(IntFlowCollector(collector, key))
        }
        class IntFlowCollector(
            private val collector: FlowCollector<Int>,
            private val key: String
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                emitWithDefault(value)
            }

            suspend fun emitWithDefault(value: Preferences) {
                // An absent key and a stored 0 both give 0, so callers cannot tell them apart.
                collector.emit(value[intPreferencesKey(key)] ?: 0)
            }
        }
    }

    // Maps the preferences to the Long stored under key, 0 if absent.
    class LongFlow(private val flow: Flow<Preferences>, private val key: String): Flow<Long> {

        override suspend fun collect(collector: FlowCollector<Long>) {
            flow.collect(LongFlowCollector(collector, key))
        }

        suspend fun collectTo(collector: FlowCollector<Long>) {
            flow.collect(LongFlowCollector(collector, key))
        }
        class LongFlowCollector(
            private val collector: FlowCollector<Long>,
            private val key: String
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                emitWithDefault(value)
            }

            suspend fun emitWithDefault(value: Preferences) {
                // An absent key gives 0L, the same as a stored 0.
                collector.emit(value[longPreferencesKey(key)] ?: 0L)
            }
        }
    }

    // Maps the preferences to the Double stored under key, 0.0 if absent.
    class DoubleFlow(private val flow: Flow<Preferences>, private val key: String): Flow<Double> {

        override suspend fun collect(collector: FlowCollector<Double>) {
            flow.collect(DoubleFlowCollector(collector, key))
        }

        suspend fun collectTo(collector: FlowCollector<Double>) {
            flow.collect(DoubleFlowCollector(collector, key))
        }
        class DoubleFlowCollector(
            private val collector: FlowCollector<Double>,
            private val key: String
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                emitWithDefault(value)
            }

            suspend fun emitWithDefault(value: Preferences) {
                // An absent key gives 0.0, the same as a stored 0.0.
                collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
            }
        }
    }

    // Maps the preferences to the Float stored under key, 0 if absent.
    class FloatFlow(private val flow: Flow<Preferences>, private val key: String): Flow<Float> {

        override suspend fun collect(collector: FlowCollector<Float>) {
            flow.collect(FloatFlowCollector(collector, key))
        }

        suspend fun collectTo(collector: FlowCollector<Float>) {
            flow.collect(FloatFlowCollector(collector, key))
        }
        class FloatFlowCollector(
            private val collector: FlowCollector<Float>,
            private val key: String
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                emitWithDefault(value)
            }

            suspend fun emitWithDefault(value: Preferences) {
                // An absent key gives 0F, the same as a stored 0F.
                collector.emit(value[floatPreferencesKey(key)] ?: 0F)
            }
        }
    }

    // Maps the preferences to the Boolean stored under key, false if absent.
    class BooleanFlow(private val flow: Flow<Preferences>, private val key: String): Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(BooleanFlowCollector(collector, key))
        }

        suspend fun collectTo(collector: FlowCollector<Boolean>) {
            flow.collect(BooleanFlowCollector(collector, key))
        }
        class BooleanFlowCollector(
            private val collector: FlowCollector<Boolean>,
            private val key: String
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                emitWithDefault(value)
            }

            suspend fun emitWithDefault(value: Preferences) {
                // An absent key gives false, so it cannot be told apart from a stored false.
                collector.emit(value[booleanPreferencesKey(key)] ?: false)
            }
        }
    }

    // Maps the preferences to the String stored under key, empty if absent.
    class StringFlow(private val flow: Flow<Preferences>, private val key: String): Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(StringFlowCollector(collector, key))
        }

        suspend fun collectTo(collector: FlowCollector<String>) {
            flow.collect(StringFlowCollector(collector, key))
        }
        class StringFlowCollector(
            private val collector: FlowCollector<String>,
            private val key: String
        ): FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                emitWithDefault(value)
            }

            suspend fun emitWithDefault(value: Preferences) {
                // An absent key gives "", so it cannot be told apart from a stored empty string.
                collector.emit(value[stringPreferencesKey(key)] ?: "")
            }
        }
    }
}
