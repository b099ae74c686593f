/*
 * Builds a Compose account-information screen: a toolbar, a list of title and value rows taken
 * from the view model's UI state, and a bottom bar of action buttons. Taps go to the Hilt-provided
 * view model, which answers through an event flow rather than navigating itself. The screen
 * collects those events while started and turns each into a back pop, a web view activity or the
 * delete-account destination. The state flow supplies the rows, the flag that shows the second
 * button and the email sent on deletion.
 */
package com.norrino.pros.settings.accountinformation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.norrino.compose.CustomToolbar
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.settings.WebViewActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Wraps the screen in the Material 3 theme so the Scaffold, divider and buttons pick up its
 * defaults.
 */
@Composable
fun AccountInformationComposeScreen() {
    MaterialTheme {
        Screen()
    }
}

@Composable
fun Screen() {
    val viewModel: AccountInformationViewModel = hiltViewModel()
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // The controller is looked up from the hosting View, so this screen has to sit inside a
    // view-based navigation host, or findNavController throws.
    val navController = LocalView.current.findNavController()
    // Reading uiState goes through the delegated State each time, so the event handler below sees
    // the latest email, not the one from first composition.
    val uiState by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the coroutine below.
    val angiAgreementTitle = stringResource(id = R.string.cancel_your_angi_agreement_app_bar_title)
    val angiAgreementUrl = stringResource(id = R.string.intercom_how_to_cancel_my_angi_agreement)

    // The constant key starts the effect once per composition. repeatOnLifecycle cancels
    // collection when the lifecycle drops below STARTED and relaunches it on return, so no event
    // is acted on while the screen is in the background.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            viewModel.getEvents().flowWithLifecycle(
                lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
                .onEach {
                    when (it) {
                        is AccountInformationEvent.NavigateToBack -> {
                            navController.popBackStack()
                        }
                        is AccountInformationEvent.NavigateToCancelAngiAgreement -> {
                            // The help article on cancelling the agreement, in the app's web view
                            context.startActivity(WebViewActivity.newIntent(context, angiAgreementTitle, angiAgreementUrl))
                        }
                        is AccountInformationEvent.NavigateToDeleteAccount -> {
                            // The email travels as a navigation argument, so the destination gets
                            // it without reading this view model.
                            navController.navigate(GlobalNavDirections.actionToDeleteAccount(uiState.email))
                        }
                    }
                }.collect()
        }
    }

    // The toolbar's back action also goes through the view model, so every way of leaving the
    // screen takes the same event path.
    Scaffold(
        containerColor = colorResource(id = R.color.white),
        topBar = {
            CustomToolbar(
                text = stringResource(id = R.string.profile_account_credentials),
                navigateBack = { viewModel.navigateBack() },
            )
        },
        bottomBar = {
            AccountCredentialsButtons(
                deleteAccountClicked = { viewModel.onDeleteAccountClick() },
                hasPermission = uiState.hasPermission,
                cancelAngiAgreementClicked = { viewModel.onCancelAgreementClick() }
            )
        }
    ) { innerPadding ->
        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState
        )
    }
}

@Composable
fun ScreenContent(
    modifier: Modifier,
    uiState: AccountInformationUiState
) {
    // The screen's own padding comes first and the caller's modifier after it, so the insets add
    // up. For example, an inner top padding of 64dp puts the first row 20 + 64 + 16 = 100dp below
    // the top edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 20.dp)
            .then(modifier)
    ) {
        AccountDetailsList(items = uiState.list)
    }
}


@Composable
fun AccountDetailsList(items: List<AccountInformationViewModel.AccountDetailsListItem>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No keys are given, so rows are tracked by position. Each branch below casts items[index]
        // explicitly because a list element read is not smart-cast by the preceding is-check.
        // One row for each detail of the account: its title above its value
        itemsIndexed(items) { _, item ->
            BodyS(item.title, Modifier.padding(top = 16.dp))
            // Every title carries 16dp of top padding, the first one included, and its value sits
            // 4dp below it.
            BodyBase(item.message, Modifier.padding(top = 4.dp))
        }
    }
}

@Composable
fun AccountCredentialsButtons(
    deleteAccountClicked: () -> Unit,
    hasPermission: Boolean,
    cancelAngiAgreementClicked: () -> Unit
) {

    // Drawn above the button column, so it separates the bottom bar from the scrolling list.
    HorizontalDivider(color = colorResource(id = com.belnomex.ui.R.color.gray_200))

    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp, top = 16.dp)
    ) {
        // The delete button is always shown and always enabled, whatever the permission flag says.
        PrimaryButton(
            text = stringResource(R.string.account_credentials_delete_account_credentials),
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = { deleteAccountClicked() }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Without permission, only the delete button stays. The 16dp spacer plus the 24dp bottom
        // padding then leave 40dp below it.
        if (hasPermission) {
            SecondaryNeutralButton(
                text = stringResource(R.string.account_credentials_cancel_agreement),
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                onClick = { cancelAngiAgreementClicked() }
            )
        }
    }
}
