/*
 * Stores the given image URL under the "openImage" preference key through PreferenceStore, with
 * the application instance as context.
 */
package app.datastore.reader

import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication

internal object OpenImage {
    suspend operator fun invoke(
        imageUrl: String,
    ) {
        PreferenceStore.putValue(
            BasicLibApplication.instance,
            "openImage",
            imageUrl
        )
    }
}
