/*
 * Renders the profile's credentials screen as a list: a licenses header with its rows, then an
 * insurance header with its rows, plus a loading overlay and a snackbar host.
 * ProfileCredentialsCompose reads the view model's credentials and loading flows and sends header
 * and row clicks back into the view model. While the lifecycle is at least STARTED, it runs two
 * collectors that receive the navigation controller, the saved state and the snackbar host. The
 * top-level navigation helpers take a NavController and open the add screens, the detail screens
 * or the previous screen. Each row builds its subtitle from whichever of its name and expiration
 * date are present.
 */
package com.norrino.pros.profile.credentials

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.profile.credentials.common.CredentialsHeaderItem
import com.norrino.pros.profile.credentials.common.CredentialsRowItem
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import androidx.core.os.bundleOf
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import androidx.compose.material3.SnackbarData
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast

// Dark error toast shown for the given data; the callback is forwarded to the data.
internal val errorToastContent: @Composable (SnackbarData) -> Unit = { data ->
    AngiToast(
        Modifier,
        AngiToastType.ERROR,
        AngiToastStyle.DARK,
        data,
        { data.dismiss() }
    )
}

@Composable
internal fun ProfileCredentialsCompose() {
    // Hilt supplies the view model from the nearest view model store owner, so recompositions
    // reuse the same instance.
    val model = hiltViewModel<ProfileCredentialsViewModel>()
    val view = LocalView.current
    // Navigation's lookup walks the host view's hierarchy and throws if no NavController is
    // attached there.
    val navController = view.findNavController()

    // This is null when there is no current back stack entry, and the value is passed on unchanged
    // to the result observer.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Both flows are read through collectAsState, so each new emission recomposes the screen.
    // Credentials stay null until the view model provides them, and until then the list shows only
    // the two headers.
    val credentials: SectionData.Credentials? by model.uiState.collectAsState()
    val loadingState: Boolean by model.showLoading.collectAsState()

    // The host is remembered so the same one survives recompositions; the Scaffold displays it and
    // the event collector receives it.
    val snackBarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, this effect starts once each time the screen enters composition.
    // repeatOnLifecycle cancels the observer when the lifecycle drops below STARTED and starts it
    // again on the next start.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeAddInsuranceResult(model, savedStateHandle)
        }
    }

    // Keyed on the lifecycle, so a different lifecycle owner restarts this collector; like the
    // effect above, it only runs while the lifecycle is at least STARTED.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectCredentialsEvents(model, snackBarHostState, navController)
        }
    }

    // The toolbar's back action goes to the view model instead of popping directly, and every list
    // callback is a view model method reference.
    Scaffold(
        topBar = {
            CustomToolbar(
                text = stringResource(id = R.string.profile_credentials_title),
                navigateBack = model::postUpdatedProfile
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState,
                snackbar = { Snackbar(snackbarData = it) }
            )
        },
        containerColor = colorResource(id = R.color.white)
    ) { innerPadding ->

        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            isLoading = loadingState,
            credentials = credentials,
            onLicenseHeaderClick = model::onAddLicenseClicked,
            onInsuranceHeaderClick = model::onAddInsuranceClicked,
            onLicenseClick = model::onLicenseClicked,
            onInsuranceClick = model::onInsuranceClicked
        )
    }
}

// Hands the updated profile back to the previous screen before leaving.
internal fun popBackWithProfile(navController: NavController, updatedProfile: ProfileModel?) {
    // The profile is written to the previous entry's saved state only when one is given, wrapped
    // in a bundle under a fixed key. With a null profile, the previous screen receives nothing
    // new.
    updatedProfile?.let {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "PROFILE_OVERVIEW_KEY",
            bundleOf("EXTRA_PROFILE_MODEL" to updatedProfile)
        )
    }
    // The pop happens in both cases, after the optional write, so the value is already stored when
    // the previous entry becomes current again.
    navController.popBackStack()
}

internal fun navigateToAddLicense(navController: NavController) {
    // The add screen opens with no arguments and the shared transition options.
    navController.navigate(
        R.id.profileCredentialsAddLicenseCompose,
        null,
        getDefaultTransitionNavOptions()
    )
}

internal fun navigateToAddInsurance(navController: NavController) {
    navController.navigate(
        R.id.profileCredentialsAddInsuranceCompose,
        null,
        getDefaultTransitionNavOptions()
    )
}

internal fun navigateToLicenseDetail(navController: NavController, license: SectionData.Credentials.License) {
    // The selected license is passed under the key "license", and the detail destination has to
    // read it with that same key.
    navController.navigate(
        R.id.profileCredentialsLicenseCompose,
        bundleOf("license" to license),
        getDefaultTransitionNavOptions()
    )
}

internal fun navigateToInsuranceDetail(navController: NavController, insurance: SectionData.Credentials.Insurance) {
    // This works the same way as the license detail, with the insurance passed under the key
    // "insurance".
    navController.navigate(
        R.id.profileCredentialsInsuranceCompose,
        bundleOf("insurance" to insurance),
        getDefaultTransitionNavOptions()
    )
}

@Composable
private fun ScreenContent(
    modifier: Modifier,
    isLoading: Boolean,
    credentials: SectionData.Credentials?,
    onLicenseHeaderClick: () -> Unit,
    onInsuranceHeaderClick: () -> Unit,
    onLicenseClick: (SectionData.Credentials.License) -> Unit,
    onInsuranceClick: (SectionData.Credentials.Insurance) -> Unit
) {
    // The item order is fixed: license header, license rows, insurance header, insurance rows. The
    // test tag identifies the list.
    LazyColumn(modifier = modifier.fillMaxWidth().testTag("credentials_list")) {
        item {
            CredentialsHeaderItem(
                title = stringResource(id = R.string.profile_credentials_licenses),
                onClick = onLicenseHeaderClick
            )
            HorizontalDivider(
                color = colorResource(id = com.belnomex.ui.R.color.gray_200),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        // A null credentials object or a null list skips the rows, and an empty list also renders
        // none; either way only the header remains.
        credentials?.licenses?.let { licenses ->
            itemsIndexed(licenses) { index, license ->
                AddLicenseRow(
                    index = index,
                    license = license,
                    onClick = { onLicenseClick(license) }
                )
            }
        }
        item {
            // This divider separates the last license row from the insurance header.
            HorizontalDivider(color = colorResource(id = com.belnomex.ui.R.color.gray_200))
            CredentialsHeaderItem(
                title = stringResource(id = R.string.profile_credentials_insurance),
                onClick = onInsuranceHeaderClick
            )
            HorizontalDivider(
                color = colorResource(id = com.belnomex.ui.R.color.gray_200),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        credentials?.insurance?.let { insurance ->
            itemsIndexed(insurance) { index, item ->
                AddInsuranceRow(
                    index = index,
                    insurance = item,
                    onClick = { onInsuranceClick(item) }
                )
            }
        }
    }
    // The indicator is emitted after the list, so it draws on top of it while the flag is true;
    // the list stays composed underneath.
    if (isLoading) {
        DefaultLoading()
    }
}

@Composable
private fun AddLicenseRow(
    index: Int,
    license: SectionData.Credentials.License,
    onClick: () -> Unit
) {

    // Four cases pick the subtitle. State and date together use the combined string, state alone
    // is shown as is, date alone uses the no-state string, and neither leaves the subtitle null.
    // Dates go through Joda's ISO parser, which throws on text it cannot parse, and are printed as
    // MM/dd/yyyy.
    val description = if(!license.state.isNullOrEmpty() && license.expirationDate != null) {
        stringResource(id = R.string.profile_credentials_description, license.state!!, DateTime.parse(license.expirationDate!!).toString(
            DateTimeFormat.forPattern("MM/dd/yyyy")))
    } else if(!license.state.isNullOrEmpty()) {
        license.state
    } else if(license.expirationDate != null) {
        stringResource(id = R.string.profile_credentials_no_state_description, DateTime.parse(license.expirationDate!!).toString(
            DateTimeFormat.forPattern("MM/dd/yyyy")))
    } else null

    // The index gives each row a distinct test tag, such as credentials_license_item_0 for the
    // first row. A missing type name shows an empty title.
    CredentialsRowItem(
        modifier = Modifier.padding(horizontal = 16.dp).testTag("credentials_license_item_$index"),
        title = license.typeName.orEmpty(),
        subtitle = description,
        onClick = { onClick() }
    )
}

@Composable
private fun AddInsuranceRow(
    index: Int,
    insurance: SectionData.Credentials.Insurance,
    onClick: () -> Unit
) {

    // This is the same four-way choice as the license row, with the agency name in place of the
    // state.
    val description = if(!insurance.agencyName.isNullOrEmpty() && insurance.expirationDate != null) {
        stringResource(id = R.string.profile_credentials_description, insurance.agencyName.orEmpty(), DateTime.parse(insurance.expirationDate!!).toString(
            DateTimeFormat.forPattern("MM/dd/yyyy")))
    } else if(!insurance.agencyName.isNullOrEmpty()) {
        insurance.agencyName
    } else if(insurance.expirationDate != null) {
        stringResource(id = R.string.profile_credentials_no_state_description, DateTime.parse(insurance.expirationDate!!).toString(
            DateTimeFormat.forPattern("MM/dd/yyyy")))
    } else null

    // The title is the insurance type's string form, and the index makes the tag distinct for each
    // row.
    CredentialsRowItem(
        modifier = Modifier.padding(horizontal = 16.dp).testTag("credentials_insurance_item_$index"),
        title = insurance.insuranceType.toString(),
        subtitle = description,
        onClick = { onClick() }
    )
}
