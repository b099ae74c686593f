/*
 * Renders a read-only screen for one insurance credential. The view model supplies the insurance
 * record, and its fields fill a scrolling list of labelled rows under a toolbar that shows the
 * insurance type and navigates back. A customer-care item at the top sends taps to a shared
 * callback, which hands the support number and an activity-result launcher to PhoneCaller. A view
 * event is tracked once when the screen enters composition. A null record still renders every row
 * with null content and an empty toolbar title.
 */
package com.norrino.pros.profile.credentials.insurance

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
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
fun ProfileCredentialsInsuranceCompose() {
    // Resolved from the nearest ViewModelStoreOwner, so every recomposition gets the same
    // instance.
    val viewModel = hiltViewModel<ProfileCredentialsInsuranceViewModel>()
    val context = LocalContext.current
    // Looks up the NavController from the hosting view hierarchy, which throws if the view is not
    // under a navigation host.
    val navController = LocalView.current.findNavController()

    // The launcher is registered during composition and remembered, because activity-result
    // launchers must be registered before they are launched; it is handed to PhoneCaller on each
    // tap.
    val callPhoneLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This block is called when the user comes back from the dialer app
    }
    // This is read on every recomposition rather than remembered, so the screen shows whatever the
    // view model returns at that moment, and the value may be null.
    val profileCredentialsInsurance = viewModel.getInsurance()

    // Keyed on Unit, so tracking runs once when this composable enters composition rather than on
    // every recomposition; leaving and re-entering tracks again.
    LaunchedEffect(Unit) {
        viewModel.trackProfileInsuranceView()
    }

    // The title is the insurance type's toString() text, or an empty string when the record or its
    // type is null; innerPadding is passed down so the list starts below the toolbar.
    Scaffold(
        topBar = {
            CustomToolbar(
                text = profileCredentialsInsurance?.insuranceType?.toString().orEmpty(),
                navigateBack = { navController.popBackStack() }
            )
        },
        containerColor = colorResource(id = R.color.white)
    ) { innerPadding ->
        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            insurance = profileCredentialsInsurance,
            onContactClick = {
                val phoneCaller = PhoneCaller(context, callPhoneLauncher)
                val contactNumber = context.getString(R.string.contact_us_phone_number)

                phoneCaller.callOrDial(contactNumber)
            }
        )
    }
}

/**
 * Every field is passed through as nullable, so CredentialsDetailsRowItem receives null for any
 * missing value.
 */
@Composable
private fun ScreenContent(
    modifier: Modifier,
    insurance: SectionData.Credentials.Insurance?,
    onContactClick: () -> Unit
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // The first lazy item groups the care card, spacer, header and six detail rows, so they
        // compose together as one unit.
        item {
            CredentialsDetailsCustomerCareItem(
                modifier = Modifier.testTag("top_customer_care_item"),
                type = stringResource(id = R.string.insurance),
                callCustomerService = onContactClick
            )

            Spacer(modifier = Modifier.height(24.dp))

            CredentialsDetailsHeaderItem(
                textRes = R.string.profile_credentials_insurance_information
            )

            // The index values run 0 to 6 in display order across both lazy items, continuing into
            // the expiration row.
            CredentialsDetailsRowItem(
                index = 0,
                titleRes = R.string.profile_credentials_insurance_agency_name,
                content = insurance?.agencyName
            )

            CredentialsDetailsRowItem(
                index = 1,
                titleRes = R.string.profile_credentials_insurance_agency_contact,
                content = insurance?.agencyContact
            )

            CredentialsDetailsRowItem(
                index = 2,
                titleRes = R.string.profile_credentials_insurance_agency_phone,
                content = insurance?.agencyPhone
            )

            CredentialsDetailsRowItem(
                index = 3,
                titleRes = R.string.profile_credentials_insurance_name_on_policy,
                content = insurance?.nameOnPolicy
            )

            CredentialsDetailsRowItem(
                index = 4,
                titleRes = R.string.profile_credentials_insurance_policy_number,
                content = insurance?.policyNumber
            )
            CredentialsDetailsRowItem(
                index = 5,
                titleRes = R.string.profile_credentials_insurance_insurance_type,
                content = insurance?.insuranceType?.toString()
            )
        }
        item {
            // The raw expirationDate string goes through Joda's DateTime.parse, which expects
            // ISO-8601 text and throws IllegalArgumentException on anything else. It is then
            // formatted as MMMM dd, yyyy: full month name, two-digit zero-padded day, a comma, and
            // a four-digit year. A null date skips parsing and passes null.
            CredentialsDetailsRowItem(
                index = 6,
                titleRes = R.string.profile_credentials_insurance_expiration,
                content = insurance?.expirationDate?.let { expirationDate ->
                    DateTime.parse(expirationDate).toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))
                }
            )
        }
    }
}
