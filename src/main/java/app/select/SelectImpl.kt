/*
 * Stores select clauses as deferred registrations and only runs them, in random order, when result
 * is first read; SelectBuilderImpl does the selecting.
 */
package app.select

import kotlin.coroutines.Continuation

@PublishedApi
internal class SelectImpl<R>(completion: Continuation<R>) : SelectBuilder<R> {
    val cont = SelectBuilderImpl(completion)
    /**
     * Each entry registers one clause on cont when called, so nothing is registered until result
     * is read.
     */
    val clauses = ArrayList<() -> Unit>()

    @PublishedApi
    internal val result: Any? get() {
        // If a clause is already selected, registration is skipped and the stored result is
        // returned.
        if (!cont.isSelected) {
            try {
                // shuffle so that no clause is favoured by its registration order
                clauses.shuffle()
                clauses.forEach { it() }
            } catch (e: Throwable) {
                // An error raised during registration goes to cont and does not escape the getter.
                cont.handleException(e)
            }
        }
        return cont.getResult()
    }

    @PublishedApi
    internal fun handleException(e: Throwable) {
        cont.handleException(e)
    }

    override fun onTimeout(timeMillis: Long, block: suspend () -> R) {
        clauses += { cont.onTimeout(timeMillis, block) }
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        clauses += { registerSelectClause0(cont, block) }
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clauses += { registerSelectClause1(cont, block) }
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        clauses += { registerSelectClause2(cont, param, block) }
    }
}
