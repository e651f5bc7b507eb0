/*
 * Blocks the calling thread until loadCurrentMillers returns the stored Long value.
 */
package app.datastore.reader

import kotlinx.coroutines.runBlocking

object CurrentMillersReader: Function0<Long> {
    override fun invoke(): Long {
        return runBlocking {
            loadCurrentMillers()
        }
    }
}
