package app.coroutine

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation

/**
 * Methods that handle the coroutine's intrinsic state.
 */
open class CoroutineIntrinsics : CoroutineBase() {
    companion object {
        /**
         * The suspended state of a coroutine.
         */
        @JvmStatic
        val COROUTINE_SUSPENDED: Any get() = CoroutineState.COROUTINE_SUSPENDED

        /**
         * Always throws; the implementation is intrinsic.
         */
        @JvmStatic
        @SinceKotlin("1.3")
        public suspend inline fun <T> suspendOrReturn(crossinline block: (Continuation<T>) -> Any?): T {
            // This body always throws; the block is never invoked.
            throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
        }

        /**
         * The body is empty; calling this changes no state.
         */
        @JvmStatic
        @SinceKotlin("1.3")
        public fun checkpoint() {
            // does nothing
        }
    }
}
