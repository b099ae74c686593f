package com.norrino.pros.leaddetails.views

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.angitag.AngiTag
import com.belnomex.ui.compose.angitag.AngiTagPriority
import com.belnomex.ui.compose.angitag.AngiTagSize
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.toast.AngiToast
import com.belnomex.ui.compose.typography.BodyS
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.MoreOptionsItem
import com.norrino.pros.leaddetails.data.StatusInfo
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.profile.overview.AlertData
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each helper returns composable content rather than being a composable itself, so it can be
 * passed as a slot. stringResource is resolved only when the returned lambda is composed.
 */
fun getLeadFeeInfoText(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_project_details_lead_fee_info),
            color = com.belnomex.ui.R.color.white,
        )
    }

fun getLeadTypeInfoText(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_project_details_lead_type_info),
            color = com.belnomex.ui.R.color.white,
        )
    }

fun getMoreOptionsIcon(): @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_more_options),
            contentDescription = "more options",
        )
    }

/**
 * The icon is the anchor for the given balloon window. Tapping it shows the balloon aligned below
 * the icon.
 */
fun getLeadFeeInfoBalloon(): @Composable (BalloonWindow) -> Unit =
    { feeInfoWindow ->
        Image(
            painter = painterResource(R.drawable.ic_info_thick),
            contentDescription = "lead fee info",
            modifier =
                Modifier
                    .padding(top = 2.dp)
                    .clickable { feeInfoWindow.showAlignBottom() },
        )
    }

fun getLeadTypeInfoBalloon(): @Composable (BalloonWindow) -> Unit =
    { leadTypeInfoWindow ->
        Image(
            painter = painterResource(R.drawable.ic_info_thick),
            contentDescription = "lead type info",
            modifier =
                Modifier
                    .padding(top = 2.dp)
                    .clickable { leadTypeInfoWindow.showAlignBottom() },
        )
    }

fun getLeadNumberInfoText(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_project_details_lead_number_info),
            color = com.belnomex.ui.R.color.white,
        )
    }

fun getLeadNumberInfoBalloon(): @Composable (BalloonWindow) -> Unit =
    { leadNumberWindow ->
        Image(
            painter = painterResource(R.drawable.ic_info_thick),
            contentDescription = "lead number info",
            modifier =
                Modifier
                    .padding(top = 2.dp)
                    .clickable { leadNumberWindow.showAlignBottom() },
        )
    }

fun getNotesSubtitle(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_notes_sub_title),
        )
    }

fun getTemporaryNumberDetail(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.temporary_number_detail),
            color = com.belnomex.ui.R.color.white,
        )
    }

/**
 * The tag text is uppercased at composition, and tapping the tag shows the balloon below it.
 */
fun getTemporaryNumberBalloon(): @Composable (BalloonWindow) -> Unit =
    { temporaryNumberWindow ->
        AngiTag(
            priority = AngiTagPriority.LOW,
            size = AngiTagSize.SMALL,
            text = stringResource(R.string.temporary_number).uppercase(),
            showIcon = false,
            iconRes = com.belnomex.ui.R.drawable.ic_info,
            onClick = { temporaryNumberWindow.showAlignBottom() },
        )
    }

fun getCustomerCommentsTitle(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_customer_comments),
        )
    }

/**
 * Builds the whole lead details screen as a lambda, so it can be handed over as content.
 * findNavController on the current view throws if no NavController is attached to the view
 * hierarchy.
 */
fun getLeadDetailsScaffold(): @Composable () -> Unit =
    {
        val viewModel: LeadDetailsNewViewModel = hiltViewModel()
        val navController = LocalView.current.findNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        val details by viewModel.getLeadDetailsItemFlow().collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val isError by viewModel.isError.collectAsState()
        val context = LocalContext.current
        val activity = LocalActivity.current
        var showLoadingDialog by remember { mutableStateOf(false) }
        var statusModal by remember { mutableStateOf(emptyList<StatusInfo>()) }
        var moreOptionsModal by remember { mutableStateOf(emptyList<MoreOptionsItem>()) }
        var showAlert by remember { mutableStateOf(Pair<Boolean, AlertData?>(false, null)) }
        val snackBarHostState = remember { SnackbarHostState() }
        val title =
            if (isError) {
                // On error the details may not hold a usable header, so a fixed resource title is
                // shown instead of the header title.
                stringResource(R.string.lead_details_project_details)
            } else {
                details.header.title
            }

        LaunchedEffect(lifecycleOwner) {
            // Events are collected only while the screen is at least STARTED. Collection is
            // cancelled when it stops and restarts when it starts again. The callbacks only write
            // local state, and that state drives the modals and the loading overlay below.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeEvents(
                    navController = navController,
                    snackBarHostState = snackBarHostState,
                    context = context,
                    activity = activity,
                    onShowStatusModal = { statusModal = it },
                    onShowMoreOptionsModal = { moreOptionsModal = it },
                    onShowAlert = { showAlert = Pair(true, it) },
                    onShowLoadingDialog = { showLoadingDialog = it },
                )
            }
        }

        // Reloads the lead when another screen sets the refresh flag on this back stack entry
        LaunchedEffect(Unit) {
            // Reads the refresh flag from this entry's saved state. The null default is dropped by
            // filterNotNull, so the reload runs only once another screen has actually set the key.
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.getStateFlow<Boolean?>("LEAD_DETAILS_REFRESH_KEY", null)
                ?.filterNotNull()
                ?.onEach {
                    viewModel.getProLeadDetailsProjectDetails()
                    // The key is removed after the reload. A later restart of this effect then
                    // starts from null again instead of reloading from an old flag.
                    navController.currentBackStackEntry
                        ?.savedStateHandle
                        ?.remove<Boolean>("LEAD_DETAILS_REFRESH_KEY")
                }
                ?.launchIn(this)
        }

        Scaffold(
            topBar = {
                CustomToolbar(
                    title = title,
                    onBackClick = {
                        navController.popBackStack()
                    },
                    isLoading = isLoading,
                ) {
                    MoreActions {
                        viewModel.showMoreOptions()
                    }
                }
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState) { data ->
                    AngiToast(
                        modifier = Modifier,
                        type = AngiToastType.ERROR,
                        style = AngiToastStyle.DARK,
                        data = data,
                        onClick = { data.dismiss() },
                    )
                }
            },
            containerColor = colorResource(R.color.white),
            bottomBar = {
                Column(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)) {
                    // The column is padded by the navigation bar insets, so the divider and both
                    // buttons sit above the system navigation bar.
                    Divider()
                    PrimaryButton(
                        text = stringResource(R.string.call),
                        modifier =
                            Modifier
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                                .fillMaxWidth(),
                        onClick = {},
                    )
                    SecondaryNeutralButton(
                        text = stringResource(R.string.message),
                        modifier =
                            Modifier
                                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                                .fillMaxWidth(),
                        onClick = {},
                    )
                }
            },
        ) { innerPadding ->
            if (isError) {
                // The error page takes the place of the content. The inner padding keeps it clear
                // of the toolbar and the bottom buttons.
                ShowErrorPage(Modifier.padding(innerPadding))
            } else {
                ScreenContent(
                    Modifier.padding(innerPadding),
                    details,
                    isLoading,
                    viewModel::navigateToMapDetails,
                )
            }
        }
        if (statusModal.isNotEmpty()) {
            // The modal is shown only while the status list is non-empty, and dismissing it clears
            // the list. A status without a leadStatus is sent as LeadStatus.Initial.
            LeadStatusModal(
                statuses = statusModal,
                onStatusClick = {
                    viewModel.updateLeadStatus(it.leadStatus ?: LeadStatus.Initial)
                },
                onDismiss = {
                    statusModal = emptyList()
                },
            )
        }
        if (moreOptionsModal.isNotEmpty()) {
            // Shown only while the options list is non-empty. Dismissing it empties the list,
            // which removes the modal.
            LeadMoreOptionsModal(
                options = moreOptionsModal,
                onDismiss = {
                    moreOptionsModal = emptyList()
                },
            )
        }
        if (showAlert.first && showAlert.second != null) {
            // showAlert is a delegated var, so the null check above does not smart-cast. The safe
            // calls below stay needed. Every button sets only first to false, which hides the
            // modal and keeps the alert data in second.
            val alert = showAlert.second
            AlertModalCompose(
                title = alert?.titleText ?: "",
                body = alert?.body,
                positiveLabel = alert?.positiveButtonText ?: "",
                negativeLabel = alert?.negativeButtonText ?: "",
                false,
                onPositive = {
                    showAlert = showAlert.copy(first = false)
                    alert?.onPositive?.invoke()
                },
                onNegative = {
                    showAlert = showAlert.copy(first = false)
                },
                onClose = {
                    showAlert = showAlert.copy(first = false)
                    alert?.onNegative?.invoke()
                },
            )
        }
        if (showLoadingDialog) {
            // Drawn after the Scaffold, so the loading indicator sits on top of the screen
            // content.
            DefaultLoading()
        }
    }
