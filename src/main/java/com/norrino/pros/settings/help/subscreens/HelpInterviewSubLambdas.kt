/*
 * Builds a help sub-screen as a Compose lambda whose toolbar title and body come from the view
 * model's UI state. While the screen is at least STARTED, it also collects the view model's event
 * flow and turns each HelpAction into a one-off side effect: a snackbar, a phone call, an alert
 * dialog, an email chooser or a navigation step. HelpInterviewSubDestination runs the returned
 * lambda right away.
 */
package com.norrino.pros.settings.help.subscreens

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.settings.help.subscreens.HelpAction as HPAction
import com.norrino.pros.utilities.PhoneCaller
import com.norrino.pros.utilities.kotlinextensions.popBackStackToAction
import com.norrino.pros.utilities.kotlinextensions.showSnackbar
import com.norrino.pros.utilities.kotlinextensions.toArrayList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The function itself is not composable; it returns a composable lambda, so the remembered
 * launcher, view model and state collection are only set up when that lambda runs inside a
 * composition. The launcher's result callback is empty, so whatever the started activity returns
 * is ignored.
 */
fun HelpInterviewSubLambdas(): @Composable () -> Unit = {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    val viewModel = hiltViewModel<HelpInterviewSubViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    val navController = LocalView.current.findNavController()
    val context = LocalContext.current
    val rootView = LocalView.current.rootView
    val colorWhite = colorResource(
        id =
        R.color.white
    )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Handle one-off events from the view model while the screen is at least started
    LaunchedEffect(
        Lifecycle.State.STARTED
    ) {// we will use a lifecycleOwner here -> lifecycleOwner so we can specify a scope and
        // the correct event in the lifecycle
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // launchIn(this) ties collection to the repeatOnLifecycle block, which is cancelled
            // when the lifecycle drops below STARTED and started again on return. Because the
            // LaunchedEffect key is a constant, the effect is set up once per entry into
            // composition.
            viewModel.event.onEach { event ->
                when (event) {
                    is HPAction.ShowErrorToast -> {
                        // Anchoring on the root view lets the snackbar appear over the whole
                        // window, not just this composable.
                        rootView.showSnackbar(message = event.errorMessage)
                    }
                    HPAction.CallCustomerSupport -> {
                        // The number comes from a string resource, and the launcher is handed to
                        // PhoneCaller so it can start its activity through it.
                        PhoneCaller(context, launcher).callOrDial(
                            context.getString(
                                R.string.contact_us_phone_number
                            )
                        )
                    }
                    HPAction.NavigateToBillingSummaryV2 -> {
                        navController.popBackStackToAction(R.id.actionHelpInterviewSubFragmentToBillingSummaryV2)
                    }
                    HPAction.ShowAccountOnHoldDialog -> {
                        // The two strings are joined with no separator, so any spacing has to live
                        // in the resources. "Call now" goes back through onCallSupportClick on the
                        // view model instead of calling from here.
                        AlertDialog.Builder(context).setTitle(context.getString(R.string.your_account_is_on_hold))
                            .setMessage(
                                context.getString(R.string.please_call_customer_service) + context.getString(
                                    R.string.account_billing_phone_number_formatted
                                )
                            )
                            .setNegativeButton(R.string.close) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            .setPositiveButton(R.string.call_now) { _, _ ->
                                viewModel.onCallSupportClick()
                            }.create().show()
                    }
                    is HPAction.StartFeedbackEmailActivity -> {
                        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps.
                        // The recipients are turned into an array because EXTRA_EMAIL expects a
                        // String array, and event.extras becomes the message body.
                        val emailIntent = Intent(
                            Intent.ACTION_SENDTO
                        ).setData(Uri.parse("mailto:")).putExtra(
                            Intent.EXTRA_EMAIL,
                            event.recipients.toArrayList().toTypedArray()
                        ).putExtra(
                            Intent.EXTRA_SUBJECT,
                            event.subject
                        ).putExtra(
                            Intent.EXTRA_TEXT,
                            event.extras
                        )
                        // Wrapping the intent in a chooser makes the user pick the mail app each
                        // time, with a literal chooser title.
                        context.startActivity(
                            Intent.createChooser(emailIntent, "Send mail...")
                        )
                    }
                    HPAction.StartManageLeadVolumeActivity -> {
                        navController.popBackStackToAction(R.id.action_helpInterviewSubFragment_to_manageLeadFlowFragment)
                    }
                    // A plain popBackStack returns to whatever destination came before this one.
                    HPAction.NavigateBack -> navController.popBackStack()
            }}.launchIn(this)
        }
    }
    Scaffold(topBar = {
        val state = uiState.value

        // update title and back button in ToolBar
        CustomToolbar(
            stringResource(
                state?.screenTitle ?: R.string.get_help
            ), {
                // When the controller is a NavHostController, the back press goes through the New
                // Relic NavigationController wrapper; any other controller pops directly. The
                // title shows R.string.get_help while the state is still null.
                if (navController !is NavHostController) {
                    navController.popBackStack()
                } else {
                    NavigationController.popBackStack(navController)
                }
            }
        )
    }, containerColor = colorWhite) { innerPadding ->

        // GET HELP PRE-INTERVIEW SCREEN
        val uiItem = uiState.value
        // Passing innerPadding keeps the content below the toolbar, and the view model is handed
        // on with the current state.
        ScreenContent(
            modifier = Modifier.padding(innerPadding), uiItem, viewModel
        )
    }
}

/** The helpInterviewSubCompose destination of app_navigation: the screen that HelpInterviewSubLambdas builds. */
@Composable
fun HelpInterviewSubDestination() = HelpInterviewSubLambdas()()
