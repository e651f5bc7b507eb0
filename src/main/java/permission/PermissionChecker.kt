/*
 * Returns true only when ContextCompat reports PERMISSION_GRANTED; any other answer gives false.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether a runtime permission is granted.
 */
object PermissionChecker {

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
