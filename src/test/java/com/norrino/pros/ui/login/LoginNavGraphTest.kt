/*
 * Checks the login navigation graph without creating any fragments. A recording navigator takes
 * the place of the fragment navigator, and the test follows the carousel-to-login action and back,
 * checking the current destination and the arguments the login screen receives.
 */
package com.norrino.pros.ui.login

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.ui.login.valueproposition.ValuePropositionFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginNavGraphTest {

    /** Records destinations in place of the fragment navigator, which would create the fragments. */
    @Navigator.Name("fragment")
    private class FragmentDestinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination unchanged makes the controller treat it as reached, so
         * currentDestination follows each navigate call.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    /**
     * The navigator is added before setGraph, so the graph's fragment destinations are created by
     * it and not by the real fragment navigator.
     */
    private val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(FragmentDestinations())
        setGraph(R.navigation.nav_graph)
    }

    @Test
    fun theCarouselLeadsToTheLoginScreenWithItsArgumentsAndBack() {
        assertEquals(R.id.LoginValuePropositionFragment, navController.currentDestination?.id)

        navController.navigate(ValuePropositionFragmentDirections.toLoginAction(isFromMigrationPrompt = true))
        assertEquals(R.id.LoginFragment, navController.currentDestination?.id)
        // The arguments come from the back stack entry, so this checks that the action's
        // isFromMigrationPrompt value arrives at the login screen.
        val args = LoginFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertTrue(args.isFromMigrationPrompt)

        navController.navigate(LoginFragmentDirections.actionLoginFragmentToLoginValuePropositionFragment())
        assertEquals(R.id.LoginValuePropositionFragment, navController.currentDestination?.id)
    }
}
