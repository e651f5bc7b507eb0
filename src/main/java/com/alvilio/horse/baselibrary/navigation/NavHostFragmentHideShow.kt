/*
 * Navigation host that builds FragmentNavigatorHideShow, over the child fragment manager and
 * containerId, as its fragment navigator, and relays activity results to one child fragment.
 */
package com.alvilio.horse.baselibrary.navigation

import android.content.Intent
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.alvilio.horse.baselibrary.R

class NavHostFragmentHideShow: NavHostFragment() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matching is by simple class name, so only the first child whose class is named
        // QrCodeFragment gets the result.
        childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "QrCodeFragment" }?.onActivityResult(requestCode, resultCode, data)
    }

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return FragmentNavigatorHideShow(requireContext(), childFragmentManager, containerId)
    }

    val containerId: Int
        get() {
            val id = id
            // Ids 0 and -1 count as unset, so the fixed container resource id is used instead.
            return if (id == 0 || id == -1) {
                R.id.nav_host_fragment_container
            } else {
                id
            }
        }
}
