/*
 * Each navigation hides the current primary fragment and adds the new one in the same transaction,
 * so the pages below keep their views. Each transaction is named "<depth>-<destination id>", and
 * the superclass's id deque is kept in step with those names.
 */
package com.alvilio.horse.baselibrary.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * FragmentNavigator that hides the current fragment and adds the next one instead of replacing
 * it, so the pages below keep their views and state; popping the back stack shows them again.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /**
     * Read by reflection on every access; this works only while FragmentNavigator declares a field
     * named mBackStack that holds an ArrayDeque of ids.
     */
    @Suppress("UNCHECKED_CAST")
    private val backStack: ArrayDeque<Int>
        get() = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            .apply { isAccessible = true }.get(this) as ArrayDeque<Int>

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Once the state is saved a commit would throw, so the call navigates nowhere and returns
        // null.
        if (manager.isStateSaved) return null
        var className = destination.className
        // A class name starting with a dot is relative to the app package: ".ui.Home" in package
        // "a.b" becomes "a.b.ui.Home".
        if (className[0] == '.') className = context.packageName + className
        val frag = manager.fragmentFactory.instantiate(context.classLoader, className)
        frag.arguments = args
        val ft = manager.beginTransaction()
        if (navOptions != null) {
            ft.setCustomAnimations(
                navOptions.enterAnim.coerceAtLeast(0), navOptions.exitAnim.coerceAtLeast(0),
                navOptions.popEnterAnim.coerceAtLeast(0), navOptions.popExitAnim.coerceAtLeast(0)
            )
        }
        manager.primaryNavigationFragment?.let { ft.hide(it) }
        ft.add(containerId, frag)
        ft.setPrimaryNavigationFragment(frag)
        val destId = destination.id
        val stack = backStack
        val initialNavigation = stack.isEmpty()
        val singleTop = navOptions != null && !initialNavigation && navOptions.shouldLaunchSingleTop()
                && stack.peekLast() == destId
        val isAdded = when {
            initialNavigation -> true
            singleTop -> {
                if (stack.size > 1) {
                    // Pops the transaction that added the current top and gives the new one the
                    // same name, so the depth stays the same. For example, stack [1, 5] going to 5
                    // pops "2-5" and adds "2-5".
                    manager.popBackStack("${stack.size}-${stack.peekLast()}", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    ft.addToBackStack("${stack.size}-$destId")
                }
                false
            }
            else -> {
                // Stack [1] going to 7 names the transaction "2-7", and the stack becomes [1, 7].
                // The first navigation gets no name and is not on the fragment back stack.
                ft.addToBackStack("${stack.size + 1}-$destId")
                true
            }
        }
        ft.setReorderingAllowed(true)
        ft.commit()
        if (!isAdded) return null
        stack.add(destId)
        return destination
    }
}
