/*
 * A LiveData that delivers each value set through setValue at most once: setValue raises the
 * pending flag, and an observer's wrapper forwards the value only if it clears that flag.
 */
package com.alvilio.horse.baselibrary.utils.bus

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    // True while a value set through setValue has not yet been delivered
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        super.observe(owner) { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun clear() {
        // Goes through setValue, so null is marked pending and is delivered once.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
