/*
 * Builds the lead details screen in Jetpack Compose from one LeadDetailsItem and a few loading and
 * error flags. getLeadDetailsScaffold reads these from a Hilt view model and draws the top bar,
 * bottom buttons and snackbar host. ScreenContent stacks the header, contact, project, notes and
 * history sections, and each wraps its parts in Shimmer so placeholders show while loading. User
 * actions go back through callbacks stored on the item or through view model methods, and one-shot
 * events from the view model are collected into local states that open the status and more-options
 * modals, an alert and a loading overlay. The factory functions return composable lambdas for
 * tooltip texts and info anchors, and the last helpers check or request READ_CONTACTS and open the
 * app's settings page.
 */
package com.norrino.pros.leaddetails.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import coil3.compose.AsyncImage
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.angitag.AngiTag
import com.belnomex.ui.compose.angitag.AngiTagPriority
import com.belnomex.ui.compose.angitag.AngiTagSize
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.shimmer.Shimmer
import com.belnomex.ui.compose.toast.AngiToast
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.BodyXS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.HeadlineXL
import com.belnomex.ui.compose.typography.LinkBase
import com.belnomex.ui.compose.typography.LinkS
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.compose.HorizontalContentDivider
import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.LeadDetailsItem
import com.norrino.pros.leaddetails.data.MapData
import com.norrino.pros.leaddetails.data.MoreOptionsItem
import com.norrino.pros.leaddetails.data.NoteItem
import com.norrino.pros.leaddetails.data.StatusInfo
import com.norrino.pros.leaddetails.data.Tag
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.composextensions.noRippleClickable
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Returns a lambda, not a composable, so each call builds a new one. The caller must invoke it
 * inside composition because stringResource only works there. The text is white because the
 * tooltips built below use a black background.
 */
fun getLeadFeeInfoText(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_project_details_lead_fee_info),
            color = com.belnomex.ui.R.color.white,
        )
    }

/**
 * Same pattern as the lead fee text: white tooltip body text, resolved only when the returned
 * lambda runs inside composition.
 */
fun getLeadTypeInfoText(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_project_details_lead_type_info),
            color = com.belnomex.ui.R.color.white,
        )
    }

/**
 * Lambda form of the toolbar overflow icon. MoreActions invokes it directly with a double call,
 * getMoreOptionsIcon()(), inside its IconButton.
 */
fun getMoreOptionsIcon(): @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_more_options),
            contentDescription = "more options",
        )
    }

/**
 * Anchor content for a Balloon. The BalloonWindow parameter comes from Balloon's content slot, and
 * tapping the icon shows that window below the icon. The 2dp top padding moves the icon slightly
 * down next to its label.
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

/**
 * Same anchor as the fee info icon, but it opens whichever BalloonWindow it is given for the lead
 * type tooltip.
 */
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

/**
 * White tooltip text for the lead number info balloon, resolved when the returned lambda runs in
 * composition.
 */
fun getLeadNumberInfoText(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_project_details_lead_number_info),
            color = com.belnomex.ui.R.color.white,
        )
    }

/**
 * Info icon anchor for the lead number tooltip. A tap shows the passed window below the icon.
 */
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

/**
 * Notes section subtitle in default body color. NoteDetails calls it as getNotesSubtitle()()
 * inside a Shimmer.
 */
fun getNotesSubtitle(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_notes_sub_title),
        )
    }

/**
 * White tooltip body explaining a temporary phone number, meant to sit inside a dark balloon.
 */
fun getTemporaryNumberDetail(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.temporary_number_detail),
            color = com.belnomex.ui.R.color.white,
        )
    }

/**
 * Small low-priority tag whose label is the temporary-number string in upper case; Kotlin's
 * uppercase() uses the invariant locale. It has no left icon, and only the right info icon opens
 * the balloon, below the tag.
 */
fun getTemporaryNumberBalloon(): @Composable (BalloonWindow) -> Unit =
    { temporaryNumberWindow ->
        AngiTag(
            angiTagPriority = AngiTagPriority.LOW,
            angiTagSize = AngiTagSize.SMALL,
            message = stringResource(R.string.temporary_number).uppercase(),
            hasLeftIcon = false,
            rightIcon = com.belnomex.ui.R.drawable.ic_info,
            onRightIconClick = { temporaryNumberWindow.showAlignBottom() },
        )
    }

/**
 * Label shown above the customer comments insight in ProjectDetails when those comments are not
 * blank.
 */
fun getCustomerCommentsTitle(): @Composable () -> Unit =
    {
        BodyS(
            text = stringResource(R.string.lead_details_customer_comments),
        )
    }

/**
 * Root of the screen. The view model comes from hiltViewModel, and the NavController is found from
 * the hosting View, so this must run inside a view hierarchy that has one; View.findNavController
 * throws otherwise. Each piece of UI state is kept as a remembered MutableState object and also
 * read here through a delegated var. The objects themselves go to the event collector, so its
 * writes recompose this function.
 */
fun getLeadDetailsScaffold(): @Composable () -> Unit =
    {
        val viewModel: LeadDetailsNewViewModel = hiltViewModel()
        val navController = LocalView.current.findNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        val details by viewModel.leadDetailsItem.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val isError by viewModel.isError.collectAsState()
        val context = LocalContext.current
        val activity = LocalActivity.current
        val showLoadingDialogState = remember { mutableStateOf(false) }
        var showLoadingDialog by showLoadingDialogState
        val statusModalState = remember { mutableStateOf(emptyList<StatusInfo>()) }
        var statusModal by statusModalState
        val moreOptionsModalState = remember { mutableStateOf(emptyList<MoreOptionsItem>()) }
        var moreOptionsModal by moreOptionsModalState
        val showAlertState = remember { mutableStateOf(Pair<Boolean, AlertData?>(false, null)) }
        var showAlert by showAlertState
        val snackBarHostState = remember { SnackbarHostState() }
        val title =
            if (isError) {
                // With an error there may be no usable project title in details, so the toolbar
                // falls back to the generic project details string.
                stringResource(R.string.lead_details_project_details)
            } else {
                details.headerSection.projectTitle
            }

        LaunchedEffect(lifecycleOwner) {
            // Events are collected only while the screen is at least STARTED. Collection is
            // cancelled when it stops and restarts when it starts again. The collector only writes
            // local state, and that state drives the modals and the loading overlay below.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state holders are passed as MutableState objects, not as values, so
                // assignments made while collecting are seen by the delegated vars above.
                // collect(this) runs in the repeatOnLifecycle scope, so it stops with that scope.
                LeadDetailsEventCollector(
                    viewModel = viewModel,
                    navController = navController,
                    snackBarHostState = snackBarHostState,
                    context = context,
                    activity = activity,
                    statusModal = statusModalState,
                    moreOptionsModal = moreOptionsModalState,
                    showAlert = showAlertState,
                    showLoadingDialog = showLoadingDialogState,
                ).collect(this)
            }
        }

        // Reloads the lead when another screen sets the refresh flag on this back stack entry
        LaunchedEffect(Unit) {
            // getStateFlow starts with null, and filterNotNull drops it, so only a value actually
            // written under the key triggers a reload. Both true and false count, because only
            // null is filtered. The back stack entry is the one current when this effect launches.
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.getStateFlow<Boolean?>("LEAD_DETAILS_REFRESH_KEY", null)
                ?.filterNotNull()
                ?.onEach {
                    viewModel.loadData()
                    // Clearing the key after loadData stops the same refresh signal from being
                    // used again.
                    navController.currentBackStackEntry
                        ?.savedStateHandle
                        ?.remove<Boolean>("LEAD_DETAILS_REFRESH_KEY")
                }
                ?.launchIn(this)
        }

        Scaffold(
            topBar = {
                CustomToolbar(
                    text = title,
                    navigateBack = {
                        navController.popBackStack()
                    },
                    isLoading = isLoading,
                ) {
                    // The toolbar's trailing slot holds the overflow button. Its tap only asks the
                    // view model for options. The sheet appears below once moreOptionsModal holds
                    // a non-empty list.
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
                        snackBarData = data,
                        onDismiss = { data.dismiss() },
                    )
                }
            },
            containerColor = colorResource(R.color.white),
            bottomBar = {
                Column(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)) {
                    // This column is padded by the navigation bar insets so the Call and Message
                    // buttons stay above the system bar. The divider separates them from the
                    // scrolling content.
                    Divider()
                    // Full-width primary action with 24dp side margins and 16dp above and below.
                    // The secondary button beneath drops its top padding so the two share that
                    // 16dp gap.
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
                // On error the whole list is replaced. innerPadding keeps the error page clear of
                // the toolbar and the bottom buttons.
                ShowErrorPage(Modifier.padding(innerPadding))
            } else {
                // sendAddressEvent is passed as the map tap handler. LeadDetailsContactInfo calls
                // it with the lead's full address as the String receiver.
                ScreenContent(
                    Modifier.padding(innerPadding),
                    details,
                    isLoading,
                    viewModel::sendAddressEvent,
                )
            }
        }
        if (statusModal.isNotEmpty()) {
            // The modal stays up while statusModal is non-empty, and emptying the list is how this
            // screen closes it. A picked entry with a null status is sent as LeadStatus.Initial.
            LeadStatusModal(
                statuses = statusModal,
                onSelectedStatus = {
                    viewModel.updateLeadStatus(it.status ?: LeadStatus.Initial)
                },
                onDismissRequest = {
                    statusModal = emptyList()
                },
            )
        }
        if (moreOptionsModal.isNotEmpty()) {
            // Shown while the options list is non-empty. On dismiss the list is reset to empty,
            // which removes the modal from composition.
            LeadMoreOptionsModal(
                options = moreOptionsModal,
                onDismiss = {
                    moreOptionsModal = emptyList()
                },
            )
        }
        if (showAlert.first && showAlert.second != null) {
            // Drawn only when the flag is true and alert data exists. Every button first clears
            // the flag, keeping the data in the pair, and then runs its callback. Close runs the
            // negative callback, the same as the negative button. Missing texts fall back to empty
            // strings.
            val alert = showAlert.second
            AlertModalCompose(
                titleText = alert?.title ?: "",
                message = alert?.body,
                positiveButtonText = alert?.positiveButtonText ?: "",
                negativeButtonText = alert?.negativeButtonText ?: "",
                showCloseIcon = false,
                onPositiveTapped = {
                    showAlert = showAlert.copy(first = false)
                    alert?.onPositive?.invoke()
                },
                onNegativeTapped = {
                    showAlert = showAlert.copy(first = false)
                    alert?.onNegative?.invoke()
                },
                onCloseTapped = {
                    showAlert = showAlert.copy(first = false)
                    alert?.onNegative?.invoke()
                },
            )
        }
        if (showLoadingDialog) {
            // Full-screen loading overlay, composed while showLoadingDialog is true. Only the
            // event collector sets that state.
            DefaultLoading()
        }
    }

/**
 * The history title is formatted with the number of records. Only the first record's timestamp and
 * message appear in the card. The chevron beside the title has no click handler here.
 */
@Composable
fun HistoryDetails(historySection: LeadDetailsItem, isLoading: Boolean) {
    HorizontalContentDivider()
    Column(
        modifier = Modifier
            .padding(24.dp)
    ) {
        Row() {
            Column {
                LinkBase(
                    text = stringResource(
                        id = com.norrino.pros.R.string.lead_details_history_title,
                        historySection.records.size
                    ),
                    color = R.color.black
                )
                BodyS(text = stringResource(id = com.norrino.pros.R.string.lead_details_history_sub_title))
            }
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_chevron_right),
                contentDescription = "chevron right"
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Shimmer(isShimmeringEnabled = isLoading) {
            // With no records the card is left out, and only the header and the 16dp spacer
            // remain.
            if (historySection.records.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.angi_charcoal_100)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // Always non-null here because the list was checked as non-empty. The
                        // elvis fallbacks only cover null fields inside the record.
                        val firstOrNull = historySection.records.firstOrNull()
                        BodyXS(text = firstOrNull?.timestamp ?: "")
                        Spacer(modifier = Modifier.height(4.dp))
                        BodyBase(text = firstOrNull?.message ?: "")
                    }
                }
            }
        }
    }
}

/**
 * Shows the lead's name, phone, email and address, plus a static map when map data loaded. Tapping
 * the map passes the full address to navigateToMapDetails as its receiver.
 */
@Composable
fun LeadDetailsContactInfo(
    contactItem: LeadDetailsItem,
    isLoading: Boolean,
    navigateToMapDetails: (String.() -> Unit)
) {
    // Text placeholders get minimum widths as fractions of the screen, so Shimmer has a visible
    // shape before the text arrives. For a 360dp screen the name gets at least 180dp and the phone
    // 288dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Width of the map box in pixels, used to size the static map image
    val mapWidthState = remember { mutableStateOf(0) }

    // The tooltip style is remembered once per composition: white text on black at 90% alpha, 16dp
    // padding, 4-unit corners, and a top arrow aligned to the anchor. It opens with the elastic
    // animation. ProjectDetails builds an identical one for its own balloons.
    val builder = rememberBalloonBuilder {
        setArrowSize(16)
        setArrowOrientation(ArrowOrientation.TOP)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setTextSize(16f)
        setCornerRadius(4f)
        setAlpha(0.9f)
        setPadding(16)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowDrawableResource(R.drawable.tooltip_triangle)
        setArrowAlignAnchorPadding(4)
        setTextColor(Color.White.toArgb())
        setBackgroundColor(Color.Black.toArgb())
        setBalloonAnimation(BalloonAnimation.ELASTIC)
    }
    HorizontalContentDivider()
    Column(Modifier
        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
        .fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_user_avatar),
                contentDescription = "user avatar",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Shimmer(isShimmeringEnabled = isLoading) {
                HeadlineBase(
                    text = contactItem.contactInfoSection.leadName,
                    modifier = Modifier.defaultMinSize(minWidth = screenWidth * 0.5f)
                )
            }
        }
        // phone number item
        AnimatedVisibility(contactItem.contactInfoSection.leadPhoneNumber.isNotEmpty()) {
            // The row only exists while leadPhoneNumber is non-empty, and it animates in and out
            // when that changes.
            Row(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = com.norrino.pros.R.drawable.ic_phone),
                    contentDescription = "user phone",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // An expired number is replaced by the "expired" text in grey. The minimum width
                // stays the same, so the row does not shift between the two states.
                if (contactItem.contactInfoSection.isPhoneNumberExpired) {
                    Shimmer(isShimmeringEnabled = isLoading) {
                        LinkBase(
                            text = stringResource(id = com.norrino.pros.R.string.expired),
                            modifier = Modifier.defaultMinSize(minWidth = screenWidth * 0.8f),
                            color = R.color.angi_charcoal_400
                        )
                    }
                } else {
                    Shimmer(isShimmeringEnabled = isLoading) {
                        LinkBase(
                            text = contactItem.contactInfoSection.leadPhoneNumber,
                            modifier = Modifier.defaultMinSize(minWidth = screenWidth * 0.8f)
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The info icon is 20dp wide and lifted 6dp. Tapping it shows the temporary-number
                // tooltip below the icon.
                Shimmer(isShimmeringEnabled = isLoading) {
                    Balloon(
                        builder = builder,
                        balloonContent = {
                            Text(text = stringResource(id = R.string.temporary_number_detail))
                        }
                    ) { balloonWindow ->
                        Image(
                            painter = painterResource(id = R.drawable.ic_information),
                            modifier = Modifier
                                .width(20.dp)
                                .offset(y = (-6).dp)
                                .clickable { balloonWindow.showAlignBottom() },
                            contentDescription = "information"
                        )
                    }
                }
            }
        }

        // email section
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.email),
                contentDescription = "user email",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Shimmer(isShimmeringEnabled = isLoading) {
                LinkBase(
                    text = contactItem.contactInfoSection.leadEmail,
                    modifier = Modifier.defaultMinSize(minWidth = screenWidth * 0.6f)
                )
            }
            // The weight spacer takes all leftover width and pushes the copy icon to the trailing
            // edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_consent_copy),
                contentDescription = "copy",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.blue_400))
            )
        }

        // address item
        Row(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_location_outline_blue),
                contentDescription = "user location",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.black))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Shimmer(isShimmeringEnabled = isLoading) {
                // Unlike the other rows, the address uses fillMaxWidth(0.6f). It takes 60% of the
                // width the row offers it instead of a screen-based minimum.
                LinkBase(
                    text = contactItem.contactInfoSection.addressLine,
                    modifier = Modifier.fillMaxWidth(0.6f),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_consent_copy),
                contentDescription = "copy",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.blue_400))
            )
        }

        // The map block is composed only when mapResult is Result.Ok. Any other result leaves the
        // contact section ending after the address row.
        if (contactItem.contactInfoSection.mapResult is Result.Ok) {
            Shimmer(isShimmeringEnabled = isLoading) {
                // onGloballyPositioned stores the box's measured pixel width. On the first frame
                // the URL is built with width 0, and after layout the state change recomposes with
                // the real width, for example 1080. The height argument stays 160.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .height(160.dp)
                        .onGloballyPositioned { layoutCoordinates ->
                            mapWidthState.value = layoutCoordinates.size.width
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The cast matches the Result.Ok check that guards this block.
                    val mapData = (contactItem.contactInfoSection.mapResult as Result.Ok<MapData>).data
                    val mapUrl = mapData.mapImageBuilder
                        .width(mapWidthState.value)
                        .height(160)
                        .build()
                        .url()
                        .toString()
                    // Crop fills the rounded 160dp box. A tap sends fullAddress, not the shorter
                    // addressLine shown above, to the map handler.
                    AsyncImage(
                        model = mapUrl,
                        contentDescription = "map",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                navigateToMapDetails.invoke(contactItem.contactInfoSection.fullAddress)
                            },
                        contentScale = ContentScale.Crop
                    )
                    // The marker is centered by the Box's contentAlignment. The expand icon is
                    // pinned to the bottom-end corner with 16dp inset. Both are drawn over the map
                    // because they come after it in the Box.
                    Image(
                        painter = painterResource(id = com.norrino.pros.R.drawable.ic_lead_details_location),
                        contentDescription = "Map marker"
                    )
                    Image(
                        painter = painterResource(id = com.norrino.pros.R.drawable.ic_expand),
                        contentDescription = "expand map",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * A 12dp dot, clipped to a circle and filled with the given color. The header uses it to show the
 * lead status color.
 */
@Composable
fun CircularView(color: Color) {
    Box(
        modifier = Modifier
            .size(12.dp)
            .clip(CircleShape) // Makes it circular
            .background(color)
            .padding(start = 12.dp)
    )
}

/**
 * Shows the auto-status banner, project title, received date and a bordered status picker. Tapping
 * the picker hands the current status to onStatusClick.
 */
@Composable
fun LeadDetailsHeader(
    leadDetailsItem: LeadDetailsItem,
    isLoading: Boolean,
) {
    val headerSection = leadDetailsItem.headerSection
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = Modifier
            .padding(24.dp)
    ) {
        // The banner animates in or out as isShowAutoStatusBanner changes. Its close icon only
        // calls onAutoDismissCloseClick, and hiding the banner depends on the owner of the item
        // changing that flag.
        AnimatedVisibility(headerSection.isShowAutoStatusBanner) {
            Column {
                Spacer(modifier = Modifier.padding(top = 4.dp))
                AutoStatusBanner {
                    headerSection.onAutoDismissCloseClick()
                }
                Spacer(modifier = Modifier.padding(top = 24.dp))
            }

        }

        Shimmer(isShimmeringEnabled = isLoading) {
            LinkS(
                text = headerSection.projectTitle,
                color = R.color.gray_500,
                modifier = Modifier.defaultMinSize(minWidth = screenWidth * 0.5f)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // animateContentSize smooths the size change when the placeholder-width headline is
        // replaced by the real date text.
        Shimmer(isShimmeringEnabled = isLoading) {
            HeadlineXL(
                text = headerSection.dateReceived,
                modifier = Modifier
                    .defaultMinSize(minWidth = screenWidth * 0.7f)
                    .animateContentSize()
            )
        }

        // The border is drawn before the inner 16dp padding, so it frames the padded content. Taps
        // are ignored while the screen is loading or the header is refreshing, which keeps the
        // picker from opening on stale status.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(1.dp, colorResource(R.color.angi_charcoal_300), RoundedCornerShape(4.dp))
                .padding(16.dp)
                .noRippleClickable {
                    if (!isLoading && !headerSection.isHeaderSectionRefreshing) {
                        headerSection.onStatusClick(headerSection.status)
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The status label shimmers during a header-only refresh as well as during a full
            // load.
            Shimmer(isShimmeringEnabled = isLoading || headerSection.isHeaderSectionRefreshing) {
                Row(
                    modifier = Modifier.fillMaxWidth(0.7f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A color of -1 means no color resource, so the dot and its 8dp spacer are
                    // skipped. With a color the gap before the text is 8dp plus 12dp after the
                    // dot; without one it is just 12dp.
                    if (headerSection.status.color != -1) {
                        CircularView(color = colorResource(headerSection.status.color))
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    LinkBase(
                        text = headerSection.status.displayText,
                        color = R.color.angi_charcoal_400
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(id = com.norrino.pros.R.drawable.ic_dropdown),
                contentDescription = "Expand",
                tint = colorResource(id = R.color.black)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        BodyXS(text = stringResource(id = com.norrino.pros.R.string.lead_details_header_info))
    }
}

/**
 * A green info banner with a title, a body and a close icon. The icon only calls onClose and does
 * not hide the banner itself.
 */
@Composable
private fun AutoStatusBanner(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.green_100),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeadlineBase(
                text = stringResource(id = com.norrino.pros.R.string.auto_dismiss_banner_title)
            )
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close icon",
                modifier = Modifier
                    .size(16.dp)
                    .noRippleClickable {
                        onClose()
                    }
            )
        }
        BodyBase(
            text = stringResource(id = com.norrino.pros.R.string.auto_dismiss_banner_body),
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Lists the note cards, an optional show-more link and an Add note button. The note callbacks come
 * from noteSection.
 */
@Composable
fun NoteDetails(
    item: LeadDetailsItem,
    isLoading: Boolean
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val noteSection = item.noteSection
    HorizontalContentDivider()
    Column(modifier = Modifier
        .padding(24.dp)) {
        // title item
        Shimmer(isShimmeringEnabled = isLoading) {
            LinkBase(
                text = noteSection.title,
                modifier = Modifier.defaultMinSize(minWidth = screenWidth * 0.4f),
                color = R.color.black
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Shimmer(isShimmeringEnabled = isLoading) {
            // The factory returns a lambda, so the second call is what draws the subtitle.
            getNotesSubtitle()()
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The 16dp gap is added only after visible notes, so hidden notes, which collapse through
        // their own animation, leave no extra space.
        noteSection.notes.forEach { noteItem ->
            NoteItem(noteItem, isLoading, noteSection.isNoteSectionRefreshing)
            if (noteItem.isVisible) Spacer(modifier = Modifier.height(16.dp))
        }
        // The section-level link is shown only when isShowMore is set. Its text and click come
        // from noteSection.
        if (noteSection.isShowMore) {
            LinkBase(
                text = noteSection.showMoreText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .noRippleClickable { noteSection.showMoreClick() },
                color = com.norrino.pros.R.color.black,
                textDecoration = TextDecoration.Underline
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The button sits 16dp below the list and calls addNoteClick on every tap.
        Shimmer(isShimmeringEnabled = isLoading) {
            SecondaryNeutralButton(
                text = stringResource(com.norrino.pros.R.string.add_note),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            ) {
                noteSection.addNoteClick.invoke()
            }
        }
    }
}

/**
 * Renders one note card. It uses two saved flags, so the expand state survives configuration
 * changes for each card position.
 */
@Composable
private fun NoteItem(note: NoteItem, isLoading: Boolean, isSectionRefreshing: Boolean) {
    // True while the note text is cut off at the line limit
    val showMore = rememberSaveable { mutableStateOf(false) }
    // Whether the whole note text is shown
    val showAll = rememberSaveable { mutableStateOf(false) }

    // Note cards expand from the top and fade in, and shrink toward the top and fade out, as
    // note.isVisible changes.
    AnimatedVisibility(
        visible = note.isVisible,
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
    ) {
        // Shimmers during a full load and also while only the notes section is refreshing.
        Shimmer(isShimmeringEnabled = isLoading || isSectionRefreshing) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(7.dp))
                .background(colorResource(R.color.gray_100))
                .padding(16.dp)) {
                //Title
                BodyXS(text = note.timestamp)
                Spacer(modifier = Modifier.height(4.dp))
                // Content
                BodyBase(
                    text = note.displayText,
                    modifier = Modifier.animateContentSize(),
                    maxLines = if (showAll.value) Int.MAX_VALUE else 3,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = { textLayoutResult ->
                        showMore.value = textLayoutResult.hasVisualOverflow
                    })

                    // Trace for a five-line note: collapsed to 3 lines it overflows, so "show
                    // more" appears. Tapping sets showAll, the text gets unlimited lines and no
                    // longer overflows, and the "show less" branch takes over. Tapping again
                    // collapses it. A two-line note never overflows and gets only the 12dp spacer.
                    if (showMore.value) {
                        LinkBase(text = stringResource(com.norrino.pros.R.string.lead_details_note_show_more),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .noRippleClickable {
                                    showAll.value = !showAll.value
                                },
                            color = com.norrino.pros.R.color.black,
                            textDecoration = TextDecoration.Underline)
                        Spacer(modifier = Modifier.height(32.dp))
                    } else if (showAll.value) {
                        LinkBase(text = stringResource(com.norrino.pros.R.string.lead_details_note_show_less),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .noRippleClickable {
                                    showAll.value = !showAll.value
                                },
                            color = com.norrino.pros.R.color.black,
                            textDecoration = TextDecoration.Underline)
                        Spacer(modifier = Modifier.height(32.dp))
                    } else {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                //Links
                Row() {
                    // Edit and delete are plain clickables that invoke the note's own callbacks,
                    // with 20dp between the two links.
                    LinkBase(text = stringResource(com.norrino.pros.R.string.edit),
                        modifier = Modifier.clickable {
                            note.editNoteClick.invoke()
                        })
                    Spacer(modifier = Modifier.width(20.dp))
                    LinkBase(text = stringResource(com.norrino.pros.R.string.lead_details_note_dete),
                        modifier = Modifier.clickable {
                            note.deleteNoteClick.invoke()
                        })
                }
            }
        }
    }
}

/**
 * Shows customer comments or a prompt for more details, then one labeled entry per
 * question-and-answer Triple. Fee, type and number entries get info tooltips.
 */
@Composable
fun ProjectDetails(
    projectDetailsItem: LeadDetailsItem,
    isLoading: Boolean
) {
    HorizontalContentDivider()
    Column(modifier = Modifier
        .padding(24.dp)
        .fillMaxSize()) {
        // Same tooltip style as in the contact section. This one builder is shared by every
        // balloon in the entries below.
        val builder = rememberBalloonBuilder {
            setArrowSize(16)
            setArrowOrientation(ArrowOrientation.TOP)
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setTextSize(16f)
            setCornerRadius(4f)
            setAlpha(0.9f)
            setPadding(16)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowDrawableResource(R.drawable.tooltip_triangle)
            setArrowAlignAnchorPadding(4)
            setTextColor(Color.White.toArgb())
            setBackgroundColor(Color.Black.toArgb())
            setBalloonAnimation(BalloonAnimation.ELASTIC)
        }

        HeadlineXL(text = stringResource(id = com.norrino.pros.R.string.lead_details_project_details))
        Spacer(modifier = Modifier.height(20.dp))
        // Non-blank comments appear in a warning insight. Otherwise an info insight joins the
        // title string with a grey body and shows an action label.
        if (projectDetailsItem.contactInfoSection.customerComments.isNotBlank()) {
            Shimmer(isShimmeringEnabled = isLoading) {
                getCustomerCommentsTitle()()
            }
            Spacer(modifier = Modifier.height(12.dp))
            Shimmer(isShimmeringEnabled = isLoading) {
                InsightView(
                    style = InsightViewType.Warning,
                    message = AnnotatedString(projectDetailsItem.contactInfoSection.customerComments),
                )
            }
        } else {
            val linkText = buildAnnotatedString {
                append(stringResource(id = com.norrino.pros.R.string.lead_details_need_more_details_title))
                withStyle(SpanStyle(color = colorResource(R.color.gray_400))) {
                    append(stringResource(id = com.norrino.pros.R.string.lead_details_need_more_details_body))
                }
            }
            Shimmer(isShimmeringEnabled = isLoading) {
                InsightView(
                    style = InsightViewType.Info,
                    message = linkText,
                    accentColor = colorResource(R.color.blue_400),
                    actionText = stringResource(id = com.norrino.pros.R.string.lead_details_need_more_details_send_message),
                ) {}
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        //Details from Records list
        projectDetailsItem.questionsAndAnswers.forEachIndexed { index, record ->
            Column(modifier = Modifier.padding(bottom = if (projectDetailsItem.questionsAndAnswers.lastIndex == index) 0.dp else 20.dp)) {
                // record.first is the label, record.second the value and record.third the Tag that
                // picks the layout. Entries are 20dp apart and the last has no bottom padding;
                // with three entries, indexes 0 and 1 get 20dp and index 2 gets 0.
                when (record.third) {
                    // The lead fee entry puts its info icon after the label, then shows the value
                    // below it.
                    Tag.Lead_Fee -> {
                        Shimmer(isShimmeringEnabled = isLoading) {
                            Row() {
                                BodyS(
                                    text = record.first,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Balloon(
                                    builder = builder,
                                    balloonContent = {
                                        Text(text = stringResource(id = R.string.lead_fee_info_text))
                                    }
                                ) { balloonWindow ->
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_information),
                                        modifier = Modifier.clickable { balloonWindow.showAlignBottom() },
                                        contentDescription = "information"
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Shimmer(isShimmeringEnabled = isLoading) {
                            HeadlineBase(text = record.second)
                        }
                    }

                    // The lead type entry puts its info icon after the value instead of the label.
                    Tag.Lead_Type -> {
                        Shimmer(isShimmeringEnabled = isLoading) {
                            BodyS(
                                text = record.first,
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Shimmer(isShimmeringEnabled = isLoading) {
                            Row {
                                HeadlineBase(text = record.second)
                                Spacer(modifier = Modifier.width(4.dp))
                                Balloon(
                                    builder = builder,
                                    balloonContent = {
                                        Text(text = stringResource(id = R.string.lead_types_info_text))
                                    }
                                ) { balloonWindow ->
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_information),
                                        modifier = Modifier.clickable { balloonWindow.showAlignBottom() },
                                        contentDescription = "information"
                                    )
                                }
                            }
                        }
                    }

                    // The lead number entry, like the fee entry, puts the info icon beside the
                    // label.
                    Tag.Lead_Number -> {
                        Shimmer(isShimmeringEnabled = isLoading) {
                            Row() {
                                BodyS(
                                    text = record.first,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Balloon(
                                    builder = builder,
                                    balloonContent = {
                                        Text(text = stringResource(id = R.string.lead_number_info_text))
                                    }
                                ) { balloonWindow ->
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_information),
                                        modifier = Modifier.clickable { balloonWindow.showAlignBottom() },
                                        contentDescription = "information"
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Shimmer(isShimmeringEnabled = isLoading) {
                            HeadlineBase(text = record.second)
                        }
                    }

                    else -> {
                        // Any other tag shows a plain label over its value, with no tooltip.
                        Shimmer(isShimmeringEnabled = isLoading) {
                            BodyS(
                                text = record.first,
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Shimmer(isShimmeringEnabled = isLoading) {
                            HeadlineBase(text = record.second)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun LeadDetailsScreen() {
    MaterialTheme {
    }
}

/**
 * Five sections in a fixed order, each a single LazyColumn item, so notes and history entries
 * inside a section are not lazily composed. The modifier carries the Scaffold's inner padding.
 */
@Composable
fun ScreenContent(
    modifier: Modifier,
    leadDetailsItem: LeadDetailsItem,
    isLoading: Boolean,
    navigateToMapDetails: (String.() -> Unit),
) {
    LazyColumn(
        modifier = modifier,
    ) {
        item {
            LeadDetailsHeader(leadDetailsItem, isLoading)
        }
        item {
            LeadDetailsContactInfo(
                leadDetailsItem,
                isLoading,
                navigateToMapDetails = navigateToMapDetails
            )
        }
        item {
            ProjectDetails(leadDetailsItem, isLoading)
        }
        item {
            NoteDetails(leadDetailsItem, isLoading)
        }
        item {
            HistoryDetails(leadDetailsItem, isLoading)
        }
    }
}

/**
 * The 100dp bottom padding moves the centered image, title, subtitle and button up from the true
 * middle of the page.
 */
@Composable
fun ShowErrorPage(modifier : Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = com.norrino.pros.R.drawable.error_broken_fence_green),
            contentDescription = "error fence"
        )
        HeadlineBase(
            text = stringResource(com.norrino.pros.R.string.lead_details_error_state_title),
            Modifier.padding(
                start = 24.dp,
                top = 20.dp,
                end = 24.dp
            )
        )
        BodyBase(
            text = stringResource(com.norrino.pros.R.string.lead_details_error_state_sub_title),
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
        )
        PrimaryButton(
            text = stringResource(com.norrino.pros.R.string.refresh),
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp
                )
        ) {}
    }
}

/**
 * An overflow icon button with 8dp end padding. Each tap calls onMoreOptionsClicked.
 */
@Composable
fun MoreActions(onMoreOptionsClicked: () -> Unit) {
    IconButton(
        onClick = { onMoreOptionsClicked() },
        modifier = Modifier.padding(end = 8.dp)
    ) {
        getMoreOptionsIcon()()

    }
}

/**
 * True only when READ_CONTACTS is currently granted to this app. Denied or never-asked both return
 * false.
 */
internal fun Context.checkContactsPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * The "package:" URI opens this app's own details page in system settings. NEW_TASK lets a
 * non-activity context start it. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that settings page out
 * of the back stack and the recents list.
 */
internal fun openAppSettingsDetails(context: Context) {
    val intent = Intent()
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.setData(Uri.parse("package:" + context.packageName))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    context.startActivity(intent)
}

/**
 * Requests READ_CONTACTS through Dexter and maps each listener outcome to one callback. denied
 * receives whether the denial is permanent, which tells the caller whether only the settings page
 * can grant it now.
 */
internal fun requestContactsPermission(
    granted: () -> Unit,
    denied: (Boolean) -> Unit,
    shouldShowRationale: (PermissionToken) -> Unit,
    activity: Activity
) {
    Dexter.withContext(activity)
        .withPermission(Manifest.permission.READ_CONTACTS)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                granted()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                // isPermanentlyDenied is true when the system will no longer show the prompt. In
                // that case the caller can use openAppSettingsDetails.
                denied(response.isPermanentlyDenied)
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest,
                token: PermissionToken
            ) {
                // The token is handed on so the caller can show its own rationale. Dexter expects
                // that token to be continued or cancelled before the request goes on.
                shouldShowRationale(token)
            }

        }).check()
}
