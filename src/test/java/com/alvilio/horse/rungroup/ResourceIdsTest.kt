/*
 * Looks up resources by ids taken from both the base library's R and the app's R, and checks the
 * names and one value the runtime resource table gives back. This shows the two R classes agree
 * with the merged resources.
 */
package com.alvilio.horse.rungroup

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource APK answers the given R classes' ids with the resources of those names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun givenIdsNameTheirResources() {
        assertEquals("app_name", resources.getResourceEntryName(com.alvilio.horse.baselibrary.R.string.app_name))
        // The library's animation resolves under the app's package name, as merged resources do.
        assertEquals("com.alvilio.horse.rungroup:anim/window_bottom_in",
            resources.getResourceName(com.alvilio.horse.baselibrary.R.anim.window_bottom_in))
        // Only the part after the package is compared, so the check holds whichever package the
        // attr is listed under.
        assertEquals("attr/inputRegex", resources.getResourceName(com.alvilio.horse.baselibrary.R.attr.inputRegex).substringAfter(':'))
        assertEquals("layout/activity_main", resources.getResourceName(R.layout.activity_main).substringAfter(':'))
        // Reads the integer's value as well, not just its name.
        assertEquals(300, resources.getInteger(com.alvilio.horse.baselibrary.R.integer.window_anim_duration))
    }
}
