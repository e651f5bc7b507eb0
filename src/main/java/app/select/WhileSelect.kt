package app.select

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A select operator with a while loop. The clause type here is [SelectBuilder<Boolean>]:
 * when the selected handler returns `true`, the entire [whileSelect] block repeats;
 * when it returns `false`, it returns as if breaking from a `while`.
 * The [builder] always runs at least once.
 */
@ExperimentalCoroutinesApi
suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        // one select round; suspends until a clause is selected
        val shouldContinue = suspendCoroutineUninterceptedOrReturn<Boolean> {
            val impl = SelectBuilderImpl(it)
            try {
                builder(impl)
            } catch (e: Throwable) {
                impl.handleException(e)
            }
            impl.getResult()
        }
    } while (shouldContinue)
}
