/*
 * Renders the license credential details screen from a Hilt-provided view model whose uiState is
 * collected as Compose state. On first composition it calls attachView once. The toolbar title
 * follows the license type name, and back navigation pops the nav stack. The body is a LazyColumn
 * filled by addScreenItems with a customer care card, a header, and five labelled rows, the last
 * being the reformatted expiration date. The call button hands the customer care number and an
 * activity result launcher to PhoneCaller, and the launcher's result is routed to
 * onResultReceived.
 */
package com.norrino.pros.profile.credentials.license

import android.content.Context
import android.content.Intent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.profile.credentials.common.CredentialsDetailsCustomerCareItem
import com.norrino.pros.profile.credentials.common.CredentialsDetailsHeaderItem
import com.norrino.pros.profile.credentials.common.CredentialsDetailsRowItem
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.PhoneCaller

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Composable
fun ProfileCredentialsLicenseCompose() {
    val model = hiltViewModel<ProfileCredentialsLicenseViewModel>()
    // uiState.data is nullable, so every read below uses a safe call and the screen can draw
    // before any license is loaded.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // findNavController walks up from the hosting View and throws IllegalStateException if no
    // NavController is attached to any ancestor.
    val navController = LocalView.current.findNavController()

    val contract = ActivityResultContracts.StartActivityForResult()
    // The launcher must be registered during composition, and remember keeps the same instance
    // across recompositions so PhoneCaller always gets a live launcher.
    val launcher =
        rememberLauncherForActivityResult(contract = contract) {
            onResultReceived(it)
        }

    // Keying on Unit runs attachView only when this composable enters composition, not on each
    // recomposition caused by uiState changes.
    LaunchedEffect(key1 = Unit, block = { model.attachView() })

    Scaffold(topBar = {
        CustomToolbar(
            text = uiState.data?.typeName ?: "",
            navigateBack = { navController.navigateBack() }
        )
    }, containerColor = colorResource(id = R.color.white)) { innerPadding ->
        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            license = uiState.data,
            onCallClick = { callCustomerCare(context, launcher) }
        )
    }
}

private fun callCustomerCare(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    PhoneCaller(context, launcher).callOrDial(context.getString(R.string.contact_us_phone_number))
}

@Composable
private fun ScreenContent(
    modifier: Modifier,
    license: SectionData.Credentials.License?,
    onCallClick: () -> Unit,
) {
    // The size is filled after the Scaffold padding is applied, and then the 16 dp side and 24 dp
    // top and bottom insets are added inside that area.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        content = {
            addScreenItems(onCallClick, license, this)
        })
}

internal fun onResultReceived(it: ActivityResult) {
}

private fun NavController.navigateBack() {
    // The Boolean result of popBackStack is ignored, so a failed pop does nothing.
    popBackStack()
}

/**
 * Every row takes nullable content, so both items render with blank values while license is null.
 */
internal fun addScreenItems(
    onCallClick: () -> Unit,
    license: SectionData.Credentials.License?,
    lazyListScope: LazyListScope
) {
    lazyListScope.item {
        CredentialsDetailsCustomerCareItem(modifier = Modifier.testTag("top_customer_care_item"),
            type = stringResource(R.string.license),
            callCustomerService = onCallClick)

        Spacer(modifier = Modifier.height(24.dp))

        CredentialsDetailsHeaderItem(textRes = R.string.profile_credentials_license_information)

        // The indexes run 0 to 3 here and continue at 4 in the second item, so the rows stay
        // numbered in one sequence across both lazy items.
        CredentialsDetailsRowItem(
            index = 0,
            titleRes = R.string.profile_credentials_license_number,
            content = license?.number,
        )
        CredentialsDetailsRowItem(
            index = 1,
            titleRes = R.string.profile_credentials_license_name,
            content = license?.name,
        )
        CredentialsDetailsRowItem(
            index = 2,
            titleRes = R.string.profile_credentials_license_state,
            content = license?.state,
        )
        CredentialsDetailsRowItem(
            index = 3,
            titleRes = R.string.profile_credentials_license_type,
            content = license?.typeName,
        )
    }
    lazyListScope.item {
        // DateTime.parse reads an ISO-8601 string and throws during composition if the value is
        // malformed. The "MMMM dd, yyyy" pattern gives the full month name, a two-digit day and a
        // four-digit year in the default locale. A null date leaves the row content null.
        val expirationDateString = license?.expirationDate?.let {
            DateTime.parse(it)
                .toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))
        }

        CredentialsDetailsRowItem(
            index = 4,
            titleRes = R.string.profile_credentials_license_expiration,
            content = expirationDateString,
        )
    }
}
