package app.coroutine

/**
 * The inner implementation of [CoroutineIntrinsics].
 */
internal class CoroutineIntrinsicsImpl : CoroutineIntrinsics()
