/*
 * Keeps one SingleLiveEvent per string key in a process-wide bus reached through instance, so
 * callers asking for the same key share one event object.
 */
package app.bus

import com.alvilio.horse.baselibrary.utils.bus.SingleLiveEvent

class LiveDataBus {

    private val events: MutableMap<String, SingleLiveEvent<Any>> = HashMap()

    /** Returns the event registered under [key], creating it on first use. */
    @Synchronized
    fun <T> with(key: String, type: Class<T>): SingleLiveEvent<T> {
        // The check and the insert both run under the lock, so racing callers can't create two
        // events for one key.
        if (!events.containsKey(key)) {
            events[key] = SingleLiveEvent()
        }
        val o = events[key]
        return o as SingleLiveEvent<T>
    }

    object InstanceHolder {
        val bus = LiveDataBus()
    }


    companion object {
        val instance: LiveDataBus
            get() = InstanceHolder.bus
    }

}
