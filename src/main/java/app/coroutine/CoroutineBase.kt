package app.coroutine

/**
 * The base of [CoroutineIntrinsics]; it holds no state.
 */
open class CoroutineBase
