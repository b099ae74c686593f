/*
 * Reads which lead details section needs refreshing from a result bundle and forwards it to the
 * view model. The suspending invoke operator lets callers run an instance like a function from a
 * coroutine.
 */
package com.norrino.pros.leaddetails.views

import android.os.Bundle
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel

@Instrumented
internal class LeadDetailsRefreshHandler(
    private val viewModel: LeadDetailsNewViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke(bundle: Bundle) {
        // A missing key yields an empty string, and that empty string is still passed on to the
        // view model.
        val refreshType = bundle.getString("LEAD_DETAILS_REFRESH_SECTION", "")
        viewModel.onSectionRefresh(refreshType)
        // Reads the refresh bundle stored on the current back stack entry
        navController.currentBackStackEntry?.savedStateHandle
            ?.get<Bundle>("LEAD_DETAILS_REFRESH_KEY")
    }
}
