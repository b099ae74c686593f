/*
 * Holds the composable lambdas for the monthly budget screen and for its loading placeholders. The
 * screen lambda gets the view model, collects its UI state, and turns the view model's one-off
 * events into navigation, a phone call or a snackbar while the screen is at least started. The
 * toolbar back button and the system back button share one rule: with a pending edit they open the
 * unsaved-changes dialog, otherwise they post a fragment result and pop the back stack. The
 * dialog's leave button always takes that exit. The shimmer lambdas draw fixed-height boxes used
 * as lazy list items while loading.
 */
package com.norrino.pros.settings.monthlybudget.v2

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.shimmer.Shimmer
import com.belnomex.ui.compose.toast.AngiToast
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.PhoneCaller
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every member is a lambda value rather than a function, so callers invoke it directly, as
 * budgetCardShimmerItem does with budgetCardShimmerBox().
 */
@Instrumented
object ComposableSingletonsMonthlyBudgetComposeKt {

    // Full monthly budget screen: toolbar, snackbar toasts, content and the unsaved-changes dialog.
    val monthlyBudgetScreen: @Composable () -> Unit = {
        val navController = LocalView.current.findNavController()
        val viewModel: MonthlyBudgetViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current
        val activity = LocalActivity.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val snackBarHostState = remember { SnackbarHostState() }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        var isSuccess by remember { mutableStateOf(true) }
        var showUnsavedDialog by remember { mutableStateOf(false) }

        LaunchedEffect(lifecycleOwner) {
            // Collection stops when the lifecycle drops below STARTED and restarts on return, so
            // navigation and snackbars are not triggered while the screen is in the background;
            // keying the effect on lifecycleOwner restarts it only when the owner changes.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // onEach handles events one at a time in the repeatOnLifecycle scope, and
                // showSnackbar suspends until the snackbar is dismissed, so a later event waits
                // until the current toast is gone.
                viewModel.events.onEach { event ->
                    when (event) {
                        // Navigates with no arguments, using the shared default transition
                        // options.
                        BudgetAction.BillingV2 -> navController.navigate(
                            R.id.billingAndPaymentsFragmentV2,
                            null,
                            getDefaultTransitionNavOptions()
                        )

                        // The launcher's result callback is empty, so the outcome of the started
                        // call or dial activity is ignored.
                        BudgetAction.MakePhoneCall -> PhoneCaller(context, launcher).callOrDial(
                            context.getString(R.string.contact_us_phone_number)
                        )

                        is BudgetAction.ShowToast -> {
                            // isSuccess must be set before showSnackbar, because the snackbarHost
                            // reads it when the snackbar appears to choose the success or error
                            // toast type.
                            isSuccess = event.updateResult
                            snackBarHostState.showSnackbar(
                                context.getString(
                                    if (event.updateResult) {
                                        R.string.monthly_budget_budget_update_toast
                                    } else {
                                        R.string.budget_updated_failed
                                    }
                                )
                            )
                        }
                    }
                }.launchIn(this)
            }
        }

        Scaffold(
            topBar = {
                CustomToolbar(stringResource(R.string.profile_monthly_leads_budget), {
                    // An enabled update button is treated as unsaved input, so leaving is held
                    // back behind the dialog.
                    if (uiState.updateButtonEnabled) {
                        showUnsavedDialog = true
                    } else {
                        // REFRESH_KEY carries whether the budget changed. The result goes out
                        // under "MANAGE_LEAD_FLOW_KEY" before the pop so it is already set when
                        // the previous screen resumes. If the activity is not a ProAppActivity, no
                        // result is posted but the pop still happens.
                        val shouldRefresh = viewModel.hasBudgetChanged()
                        (activity as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                            "MANAGE_LEAD_FLOW_KEY",
                            bundleOf("MANAGE_LEAD_FLOW_BUDGET" to true, "REFRESH_KEY" to shouldRefresh)
                        )
                        // Runs after the fragment result is set; swapping the order would leave
                        // the screen before its result is posted.
                        navController.popBackStack()
                    }
                })
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState) { data ->
                    AngiToast(
                        Modifier,
                        if (isSuccess) AngiToastType.SUCCESS else AngiToastType.ERROR,
                        AngiToastStyle.DARK,
                        data,
                        { data.dismiss() }
                    )
                }
            },
            containerColor = colorResource(R.color.white)
        ) { innerPadding ->
            if (uiState.isLoading) {
                // While loading, the placeholder layout fully replaces the content, padded by the
                // scaffold's inner padding so it clears the toolbar.
                MonthlyBudgetLoading(Modifier.padding(innerPadding))
            } else {
                // Each callback forwards to the view model. The FAQ callback also opens a web view
                // activity with the FAQ title and link strings, and the customer service callback
                // calls onRetry.
                MonthlyBudgetScreen(
                    paddingValues = innerPadding,
                    uiState = uiState,
                    onAmountChanged = { viewModel.validateBudgetInput(it) },
                    onSubmitBudgetClicked = { viewModel.updateBudget(it) },
                    onViewStatementsClicked = { viewModel.onViewBillingStatements() },
                    onTermsAndConditionsClicked = { viewModel.trackTermsAndConditionsClick() },
                    onBudgetFaqClicked = {
                        viewModel.onSeeBudgetFaqs()
                        context.startActivity(
                            WebViewActivity.createIntent(
                                context,
                                context.getString(R.string.see_budget_faqs),
                                context.getString(R.string.billing_and_payments_faq_link)
                            )
                        )
                    },
                    onCustomerServiceClicked = { viewModel.onRetry() }
                )
            }
        }

        if (showUnsavedDialog) {
            // The positive button, labelled stay on this page, only hides the dialog. The negative
            // button, labelled leave, hides it and then runs the same result-and-pop exit as the
            // back handlers.
            AlertModalCompose(
                stringResource(R.string.monthly_budget_unsaved_title),
                buildAnnotatedString { append(stringResource(R.string.monthly_budget_unsaved_content)) },
                stringResource(R.string.stay_on_this_page),
                stringResource(R.string.leave),
                false,
                onPositiveTapped = { showUnsavedDialog = false },
                onCloseTapped = { },
                onNegativeTapped = {
                    showUnsavedDialog = false
                    val shouldRefresh = viewModel.hasBudgetChanged()
                    (activity as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                        "MANAGE_LEAD_FLOW_KEY",
                        bundleOf("MANAGE_LEAD_FLOW_BUDGET" to true, "REFRESH_KEY" to shouldRefresh)
                    )
                    navController.popBackStack()
                }
            )
        }

        BackListener {
            // The system back button follows the same rule as the toolbar back button, so both
            // exits behave alike.
            if (uiState.updateButtonEnabled) {
                showUnsavedDialog = true
            } else {
                val shouldRefresh = viewModel.hasBudgetChanged()
                (activity as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                    "MANAGE_LEAD_FLOW_KEY",
                    bundleOf("MANAGE_LEAD_FLOW_BUDGET" to true, "REFRESH_KEY" to shouldRefresh)
                )
                navController.popBackStack()
            }
        }
    }

    /**
     * The outer padding comes before the background, so the green fill is inset by 16dp on each
     * side: on a 360dp-wide screen it covers 328dp by 318dp. The inner padding then insets any
     * content by a further 16dp.
     */
    val budgetCardShimmerBox: @Composable () -> Unit = {
        Box(
            Modifier.fillMaxWidth().height(350.dp).padding(16.dp)
                .background(colorResource(com.belnomex.ui.R.color.green_500), RoundedCornerShape(10.dp))
                .padding(16.dp)
        )
    }

    /**
     * Single lazy item placeholder for the budget card, drawn inside Shimmer.
     */
    val budgetCardShimmerItem: @Composable LazyItemScope.() -> Unit = {
        Shimmer(true) { budgetCardShimmerBox() }
    }

    /**
     * Height is applied before padding, so the 96dp includes the 8dp vertical padding, leaving an
     * 80dp-tall inner area.
     */
    val firstSectionShimmerBox: @Composable () -> Unit = {
        Box(Modifier.height(96.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    }

    /**
     * The 16dp spacer separates this placeholder from the item above it.
     */
    val firstSectionShimmerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        Shimmer(true) { firstSectionShimmerBox() }
    }

    /**
     * At 36dp tall with 8dp vertical padding, the inner area is 20dp.
     */
    val secondSectionShimmerBox: @Composable () -> Unit = {
        Box(Modifier.height(36.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    }

    /**
     * The index argument is ignored, so every item this builds for an items(count) call is
     * identical.
     */
    val secondSectionShimmerItems: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Spacer(Modifier.height(16.dp))
        Shimmer(true) { secondSectionShimmerBox() }
    }

    /**
     * Same 96dp size as the first section's box.
     */
    val thirdSectionShimmerBox: @Composable () -> Unit = {
        Box(Modifier.height(96.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    }

    /**
     * Spacer then shimmer, as in the first section's item.
     */
    val thirdSectionShimmerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        Shimmer(true) { thirdSectionShimmerBox() }
    }

    /**
     * Same 36dp size as the second section's box.
     */
    val fourthSectionShimmerBox: @Composable () -> Unit = {
        Box(Modifier.height(36.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    }

    /**
     * Index ignored as in the second section, so every repeated row looks the same.
     */
    val fourthSectionShimmerItems: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Spacer(Modifier.height(16.dp))
        Shimmer(true) { fourthSectionShimmerBox() }
    }

    // Decoration box for the budget text field.
    val budgetTextFieldDecorationBox: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Box(Modifier.fillMaxWidth()) {
            // The inner text field is placed in a full-width box, which stretches the field's
            // layout area across the available width.
            innerTextField()
        }
    }
}
