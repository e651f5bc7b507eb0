/*
 * Sends the user to this app's details page in system settings, where permissions are granted. On
 * devices without that page it falls back to the general settings screen.
 */
package permission

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system page where the user grants this app's permissions.
 */
object PermissionPageUtils {

    @JvmStatic
    fun openPermissionPage(activity: Activity) {
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        // If the general settings screen is missing too, the second startActivity throws out of
        // this method.
        try {
            activity.startActivity(details)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
