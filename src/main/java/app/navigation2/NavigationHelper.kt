package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation helpers with built-in throttling.
 * 
 * Usage:
 *   findNavControllerForFragment().navigateThrottled(R.id.action_to_next)
 *   findNavControllerForView(view).navigateThrottled(R.id.action_to_next)
 */

var lastNavigationTime = 0L

/**
 * Navigate unless the previous navigation happened less than [throttleMs] ago.
 * Exceptions thrown by the navigation are ignored.
 * 
 * @param actionId The navigation action resource ID
 * @param args Optional arguments bundle
 * @param throttleMs Minimum time between navigations (default 500ms)
 */
fun NavController.navigateThrottled(
    actionId: Int,
    args: Bundle? = null,
    throttleMs: Long = 500L
) {
    val currentTime = System.currentTimeMillis()
    // One top-level timestamp serves every controller, so the throttle applies app-wide. With the
    // last navigation at 1000 and 500 ms, the next is allowed from 1500.
    if (currentTime >= lastNavigationTime + throttleMs) {
        // Set before navigating, so even a navigation that throws blocks the next one for
        // throttleMs.
        lastNavigationTime = currentTime
        try {
            navigate(actionId, args)
        } catch (e: Exception) {}
    }
}
/**
 * Get nav controller from view.
 */
fun findNavControllerForView(view: View): NavController {
    return Navigation.findNavController(view)
}

/**
 * Get nav controller from fragment.
 */
fun Fragment.findNavControllerForFragment(): NavController {
    return NavHostFragment.findNavController(this)
}
