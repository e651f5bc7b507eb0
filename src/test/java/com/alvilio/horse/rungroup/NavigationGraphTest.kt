/*
 * Inflates the logon and main navigation graphs with a NavInflater that knows only graph and
 * fragment navigators, and checks each graph's start destination. It then walks every action_ id
 * in R.id. Each action must be answered by one of the two graphs and lead to a fragment
 * destination that has a class name. Each direct child of either graph must also be such a
 * fragment. Problems are gathered as text lines and asserted empty together.
 */
package com.alvilio.horse.rungroup

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Both graphs inflate, start where the launch flow enters, and every action id of R leads to a
 * fragment destination of one of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphTest {

    @Test
    fun everyActionLeadsToAFragmentOfItsGraph() {
        // FragmentNavigator needs a real FragmentManager; this activity only supplies one, and
        // nothing is ever navigated.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With only these two navigators registered, a graph that uses any other kind of
        // destination fails at inflate.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val inflater = NavInflater(activity, provider)
        val logon = inflater.inflate(R.navigation.logon_navigation)
        val main = inflater.inflate(R.navigation.main_navigation)
        assertEquals(R.id.loginMainFragment, logon.startDestination)
        assertEquals(R.id.mainFragment, main.startDestination)

        // R.id holds every action id by name, so an action_ id that neither graph answers is
        // reported as "in no graph".
        val problems = R.id::class.java.fields.filter { it.name.startsWith("action_") }.mapNotNull { field ->
            val id = field.getInt(null)
            // The first graph that answers wins, so an id that both graphs answer is checked only
            // in logon.
            val graph = listOf(logon, main).firstOrNull { it.getAction(id) != null }
                ?: return@mapNotNull "${field.name}: in no graph"
            val target = graph.findNode(graph.getAction(id)!!.destinationId)
            if (target !is FragmentNavigator.Destination || target.className.isEmpty()) "${field.name}: no fragment"
            else null
        } + listOf(logon, main).flatMap { graph -> graph.fragmentsWithoutClass() }
        assertEquals("", problems.joinToString("\n"))
    }

    /**
     * Lists the graph's direct children; a nested graph is reported as not a fragment, under its
     * numeric id.
     */
    private fun NavGraph.fragmentsWithoutClass() = iterator().asSequence()
        .filter { it !is FragmentNavigator.Destination || it.className.isEmpty() }
        .map { "${it.id}: not a fragment" }.toList()
}
