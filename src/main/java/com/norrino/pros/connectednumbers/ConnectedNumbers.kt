/*
 * Builds the navigation graph for the connected-numbers screens: a list as start destination, an
 * edit screen fed by six path arguments, and a modal dialog. All three share one controller, which
 * they receive as a parameter.
 */
package com.norrino.pros.connectednumbers

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import com.norrino.pros.connectednumbers.add.ConnectedNumbersModal
import com.norrino.pros.connectednumbers.edit.EditConnectedNumbers
import com.norrino.pros.connectednumbers.list.ConnectedNumbersList

@Composable
fun ConnectedNumbersNavGraph() {
    // Remembered so the back stack survives recomposition; every destination below gets this same
    // instance.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "connectedNumbersList"
    ) {
        composable(
            route = "connectedNumbersList"
        ) {
            ConnectedNumbersList(navController = navController)
        }

        // All six placeholders are path segments, so callers must build the route with every value
        // in this order; active and isLast are typed as booleans.
        composable(
            "connectedNumbersEdit/{phoneNumber}/{spId}/{brand}/{name}/{active}/{isLast}",
            listOf(
                navArgument("phoneNumber") { type = NavType.StringType },
                navArgument("spId") { type = NavType.StringType },
                navArgument("brand") { type = NavType.StringType },
                navArgument("name") { type = NavType.StringType },
                navArgument("active") { type = NavType.BoolType },
                navArgument("isLast") { type = NavType.BoolType }
            )
        ) {
            EditConnectedNumbers(navController = navController)
        }

        // The flag is absent from the route string, so callers using the bare route get its
        // default of true.
        dialog(
            "connectedNumbersModal",
            listOf(
                navArgument("FROM_MANAGE_CONNECTED_NUMBERS_KEY") {
                    type = NavType.BoolType
                    defaultValue = true
                }
            )
        ) {
            ConnectedNumbersModal(navController)
        }
    }
}
