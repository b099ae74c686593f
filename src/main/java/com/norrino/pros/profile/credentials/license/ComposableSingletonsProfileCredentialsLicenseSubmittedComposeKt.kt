/*
 * Holds one reusable composable lambda that turns the inner padding it is given into a padding
 * modifier for renderSubmittedCompose, keeping that content clear of the surrounding bars.
 */
package com.norrino.pros.profile.credentials.license

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsProfileCredentialsLicenseSubmittedComposeKt {
    // Scaffold content for the submitted license screen
    val lambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        renderSubmittedCompose(
            modifier = Modifier.padding(innerPadding),
        )
    }
}
