/*
 * Stores the given Long under the "CurrentMillers" preference key through PreferenceStore, with
 * the application instance as context.
 */
package app.datastore.reader

import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication

internal object SaveCurrentMillers {
    suspend operator fun invoke(currentMillersContent: Long) {
        PreferenceStore.putValue(
            BasicLibApplication.instance,
            "CurrentMillers",
            currentMillersContent
        )
    }
}
