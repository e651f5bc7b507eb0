/*
 * Writes the given Base64 string under the "openImageBase64" preference key through
 * PreferenceStore, with the application instance as context.
 */
package app.datastore.reader

import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication

internal object OpenImageBase64 {
    suspend operator fun invoke(
        imageBase64: String,
    ) {

        PreferenceStore.putValue(
            BasicLibApplication.instance,
            "openImageBase64",
            imageBase64
        )
    }
}
