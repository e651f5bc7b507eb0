package app.coroutine

import kotlin.PublishedApi
import kotlin.SinceKotlin

/**
 * The intrinsic enum to respond to the coroutine state.
 */
@PublishedApi
@SinceKotlin("1.3")
internal enum class CoroutineState {
    /**
     * Exposed through the COROUTINE_SUSPENDED getter in the CoroutineIntrinsics companion.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
