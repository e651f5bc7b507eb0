/*
 * Splits requested permissions into normal and special sets. Membership in
 * SpecialPermissions.getAll() decides the first split. Background location and notification
 * permissions then move to the normal set when the OS and target SDK allow it. Both sets go, along
 * with the host activity or fragment, to a PermissionBuilder. Each constructor sets exactly one
 * host, and prepareRequestFor is only a vararg entry point into prepareRequest.
 */
package permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class PermissionRequester {

    @JvmField
    var fragment: Fragment? = null

    @JvmField
    var activity: FragmentActivity? = null

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    fun prepareRequestFor(vararg permissions: String): PermissionBuilder {
        return prepareRequest(permissions.toList())
    }

    fun prepareRequest(permissions: List<String>): PermissionBuilder {
        // Linked hash sets drop duplicate permissions while keeping the order in which they were
        // requested.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val osVersion = Build.VERSION.SDK_INT
        // The activity wins when set; otherwise the fragment must be attached, because
        // requireContext throws when it has no context.
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            //特殊权限集合中的权限单独归类，其余按普通权限申请
            if (SpecialPermissions.getAll().contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        //Android 10，或 Android 11 且 targetSdkVersion < 30 时，后台定位权限按普通权限处理
        if (
            specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
            (osVersion == Build.VERSION_CODES.Q ||
                (osVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R))
        ) {
            // Example: OS 30 with targetSdk 29 moves it to the normal set, while OS 30 with
            // targetSdk 30 leaves it special.
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        //Android 13 及以上且 targetSdkVersion >= 33 时，通知权限按普通权限处理，否则仍按特殊权限处理
        if (
            specialPermissions.contains("android.permission.POST_NOTIFICATIONS") &&
            osVersion >= Build.VERSION_CODES.TIRAMISU &&
            targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
        ) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS")
            normalPermissions.add("android.permission.POST_NOTIFICATIONS")
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }
}
