/*
 * Renders the payment error screen from the view model's UI state: a toolbar, bottom buttons and
 * body content. Taps on the buttons and contact entries go to view model methods. The view model
 * answers with PaymentErrorAction values on its events flow. A lifecycle-bound collector turns
 * each action into a phone call or dial, a back navigation or an opened link.
 */
package com.norrino.pros.payment.error

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.utilities.PhoneCaller
import com.norrino.pros.utilities.kotlinextensions.openLink
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Instrumented
object PaymentErrorActionScreenSingletons {
    @JvmField
    val lambda: @Composable () -> Unit  = {
        val navigationController = LocalView.current.findNavController()
        val context = LocalContext.current

        val lauchner = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {}
        )

        val viewModel = hiltViewModel<PaymentErrorActionViewModel>()
        val lifeCycleOwner = LocalLifecycleOwner.current

        // Handle one-off view model events only while the screen is at least started.
        LaunchedEffect(Lifecycle.State.STARTED) {
            // The constant effect key starts this block once when the composable enters
            // composition. repeatOnLifecycle then restarts the collector each time the owner
            // reaches STARTED and cancels it when the owner drops below that, so no action is
            // handled while the screen is stopped.
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) ties the collection to the repeatOnLifecycle scope, so it ends
                // together with that scope.
                viewModel.events.onEach {
                    when (it) {
                        is PaymentErrorAction.CallCustomerCare -> {
                            // The launcher's result callback is empty, so the outcome of any
                            // activity started through it is ignored here.
                            PhoneCaller(context, lauchner)
                                .callOrDial(it.phoneNumberText)
                        }

                        PaymentErrorAction.NavigateToBack -> {
                            navigationController.popBackStack()
                        }
                        is PaymentErrorAction.NavigateToWebAppPayment -> {
                            context.openLink(it.urlText)
                        }
                    }
                }.launchIn(this)
            }
        }
        val containerColorResource = colorResource(id = R.color.white)

        Scaffold(
            topBar = {
                val paymentErrorHeaderText = stringResource(id = R.string.ol_accept_error_header)
                CustomToolbar(
                    paymentErrorHeaderText,
                    {
                        navigationController.popBackStack()
                    }
                )
            },
            bottomBar = {
                viewModel.getUiState()?.let {
                    // Nothing is drawn in the bottom bar or body while getUiState returns null.
                    // remember(viewModel) keeps the same method references across recompositions,
                    // so the callbacks change only when the view model instance does.
                    showBottomButtons(
                        text = it.buttonText,
                        click1 = remember(viewModel) { viewModel::navigateToPayment },
                        click2 = remember(viewModel) { viewModel::secondaryCtaTapped }
                    )
                }
            },
            containerColor = containerColorResource,
            content = { paddingValues ->
                viewModel.getUiState()?.apply {
                    // Inside apply, phoneNumberList and textList are read from the non-null UI
                    // state.
                    showScreenContent(
                        modifier = Modifier.padding(paddingValues),
                        phoneNumberList = phoneNumberList,
                        textList = textList,
                        contactUsPhoneNumber =  remember(viewModel) { viewModel::contactUs },
                    )
                }
            }
        )
    }
}
