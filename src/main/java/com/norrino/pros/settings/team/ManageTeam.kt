/*
 * Sets up navigation among the team-management screens. ManageTeamNavGraph remembers one
 * controller and opens a NavHost at the team screen. buildNavGraph then registers four
 * destinations on the host's builder and gives each one that same controller.
 */
package com.norrino.pros.settings.team

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norrino.compose.defaultAnimatedComposable as composable
import com.norrino.pros.settings.team.addmember.AddTeamMember
import com.norrino.pros.settings.team.edit.EditTeamMember
import com.norrino.pros.settings.team.faq.ManageTeamFaqScreen
import com.norrino.pros.settings.team.manage.ManageTeamScreen
import androidx.navigation.compose.composable as navigationComposable

@Composable
fun ManageTeamNavGraph() {
    // Remembered, so the controller and its back stack survive recomposition.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = "mangeTeamScreen",
    ) {
        buildNavGraph(navController, this)

    }
}

private fun buildNavGraph (navController: NavHostController, navGraphBuilder: NavGraphBuilder) {
    // This route text must match startDestination exactly, including its spelling, or the host
    // cannot resolve its start screen.
    navGraphBuilder.composable("mangeTeamScreen") { ManageTeamScreen(navController = navController) }
    navGraphBuilder.composable("manageTeamFaqScreen") { ManageTeamFaqScreen(navController = navController) }
    // Callers must fill the {userJson} segment when navigating, and it is read as a string
    // argument.
    navGraphBuilder.composable(
        route = "manageTeamEditMemberScreen/{userJson}",
        arguments = listOf(
            navArgument("userJson") {
                type = NavType.StringType
            }
        ),
    ) { EditTeamMember(navController) }
    // The add-member destination uses the navigation library's own builder.
    navGraphBuilder.navigationComposable(
        route = "addTeamMember",
    ) { AddTeamMember(navController) }
}
