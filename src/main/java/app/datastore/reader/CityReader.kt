/*
 * Blocks the calling thread until loadCity returns the stored city string.
 */
package app.datastore.reader

import kotlinx.coroutines.runBlocking

object CityReader: Function0<String> {
    override fun invoke(): String {
        return runBlocking {
            loadCity()
        }
    }
}
