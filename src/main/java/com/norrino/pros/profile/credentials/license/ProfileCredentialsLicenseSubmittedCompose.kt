/*
 * Shows the screen confirming that a license was submitted, with a centred headline, an icon and a
 * message above one close button. Pressing close first notifies the LicenseViewModel obtained from
 * Hilt. It then pops the current destination off the back stack of the navigation controller found
 * through the hosting view.
 */
package com.norrino.pros.profile.credentials.license

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.HeadlineXL
import com.norrino.pros.R
import com.norrino.pros.profile.credentials.common.CredentialsBottomButton

@Composable
fun ProfileCredentialsLicenseSubmittedCompose() {
    // hiltViewModel takes the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of creating a new one.
    val viewModel: LicenseViewModel = hiltViewModel()
    val view = LocalView.current
    // findNavController searches this view and its ancestors for a NavController and throws if
    // none is set, so this screen must be hosted inside a navigation-backed view.
    val navController = view.findNavController()

    // The Scaffold passes padding that reserves room for the bottom bar, and ScreenContent applies
    // it so the text and icon are not drawn beneath the close button.
    Scaffold(
        containerColor = colorResource(id = R.color.white),
        bottomBar = {
            CredentialsBottomButton(
                textRes = R.string.close,
                onClick = {
                    closeLicense(viewModel, navController)
                }
            )
        },
        content = { paddingValues ->
            ScreenContent(
                modifier = Modifier.padding(paddingValues),
            )
        }
    )
}

@Composable
private fun ScreenContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadlineXL(
            text = stringResource(id = R.string.license_submitted),
            modifier = Modifier
                .padding(bottom = 32.dp)
                .fillMaxWidth(),
            colorRes = R.color.black,
            textAlign = TextAlign.Center
        )
        // With a null content description, accessibility services skip the icon as decorative,
        // leaving the headline and message to carry the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_license), contentDescription = null
        )
        BodyBase(
            text = stringResource(id = R.string.license_submitted_message),
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            color = R.color.black
        )
    }
}


/**
 * The view model is notified while this screen is still the current destination. popBackStack then
 * removes the screen, or returns false and leaves it in place when there is nothing to pop.
 */
private fun closeLicense(viewModel: LicenseViewModel, navController: NavController) {
    viewModel.onCloseClick()
    navController.popBackStack()
}
