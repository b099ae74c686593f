/*
 * Shows an editable list of business highlight switches in Jetpack Compose, backed by a view model
 * that Hilt provides. ProfileBusinessDetailsScreen collects the view model's uiState map and
 * loading flag and passes them to ScreenContent. It sends user actions back to the view model as
 * plain calls: close, the insight call to action, the preview button and each switch change.
 * One-off effects flow the other way, through the view model's event stream, and each becomes a
 * snackbar, a fragment result followed by back navigation, or a web view launch. ScreenContent
 * lays out a fixed top block, one row per map entry and a fixed bottom block, and can add a
 * loading overlay.
 */
package com.norrino.pros.profile.businessdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.R
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.toggle.AngiSwitch
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R as AppR
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.settings.WebViewActivity
import androidx.core.os.bundleOf

/**
 * Entry composable that wires view model state and effects to the Scaffold, toolbar and snackbar
 * host.
 */
@Composable
fun ProfileBusinessDetailsScreen() {
    val viewModel: ProfileBusinessDetailsViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsState()
    val showLoading = viewModel.showLoading.collectAsState()
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Resolved from the hosting view, so this screen must sit inside a navigation host; the lookup
    // throws when none is found.
    val navController = LocalView.current.findNavController()
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so screen-shown tracking runs once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { viewModel.trackScreenShown() }
    LaunchedEffect(key1 = lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarts when it
        // returns to STARTED, so effects are only acted on while the screen is visible.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.event.collect { event ->
                when (event) {
                    is BusinessDetailsEffect.ShowError -> {
                        // showSnackbar suspends until the snackbar is dismissed, so any later
                        // event in this collector waits until then.
                        snackBarHostState.showSnackbar(context.getString(AppR.string.profile_error_message))
                    }
                    is BusinessDetailsEffect.FinishAndReturn -> {
                        // Hand the updated profile back to the profile overview before leaving
                        (context as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                            "PROFILE_OVERVIEW_KEY", bundleOf("EXTRA_PROFILE_MODEL" to event.profileModel)
                        )
                        // The result is stored before popping, so it is already in place when the
                        // previous screen comes back; if the context is not a ProAppActivity, no
                        // result is set but navigation still pops.
                        navController.popBackStack()
                    }
                    is BusinessDetailsEffect.ShowWebView -> {
                        context.startActivity(WebViewActivity.newIntent(context, "Your Profile", event.url))
                    }
                }
            }
        }
    }
    Scaffold(
        topBar = {
            CustomToolbar(
                stringResource(id = AppR.string.profile_section_business_highlights),
                { viewModel.onCloseClicked() }
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) { Snackbar(snackbarData = it) } },
        containerColor = colorResource(id = AppR.color.white)
    ) { innerPadding ->
        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState.value,
            isLoading = showLoading.value,
            insightBoxCTAClicked = {
                viewModel.onProfileInsightClicked()
            },
            profileButtonClicked = {
                viewModel.onProfileButtonClicked()
            },
            updateDetail = { key, value ->
                viewModel.updateDetail(key, value)
            })
    }
}

/**
 * Stateless body: rows come from uiState, and every interaction is reported through the callbacks.
 */
@Composable
fun ScreenContent(
    modifier: Modifier,
    uiState: Map<FactOrderText, Boolean>,
    isLoading: Boolean,
    insightBoxCTAClicked: () -> Unit,
    profileButtonClicked: () -> Unit,
    updateDetail: (String, Boolean) -> Unit
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .testTag("business_highlights_list")
    ) {
        item { BusinessHighlightsTop(insightBoxCTAClicked) }
        // Rows follow the map's iteration order; the index from this list is used only to build
        // each row's test tag.
        val keys = uiState.entries.toList()
        itemsIndexed(keys) { index, entry ->
            BusinessHighlightsRow(
                index = index, entry = entry, updateDetail = updateDetail
            )
        }
        item {
            BusinessHighlightsBottom(profileButtonClicked)
        }
    }
    // Emitted after the list, so the spinner draws over it while isLoading is true; the list stays
    // composed underneath.
    if (isLoading) ShowLoading()
}

/**
 * Full-size box that centres a progress spinner.
 */
@Composable
fun ShowLoading() {
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = colorResource(R.color.blue_400)
        )
    }
}

/**
 * Header block above the rows: spacing, an info insight box with an action, and the section
 * headline.
 */
@Composable
fun BusinessHighlightsTop(insightBoxCTAClicked: () -> Unit) {
    Spacer(modifier = Modifier.size(20.dp))
    InsightView(style = InsightViewType.Info,
        message = buildAnnotatedString {
            append(stringResource(id = AppR.string.business_highlights_insight_box_text))
            // Bolds characters 0 to 3 of whatever text the resource resolves to, whatever words
            // fall there.
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold), start = 0, end = 4
            )
        },
        actionText = stringResource(id = AppR.string.business_highlights_cta_text),
        onAction = { insightBoxCTAClicked.invoke() })
    Spacer(modifier = Modifier.size(16.dp))
    HeadlineBase(stringResource(id = AppR.string.business_highlights_header))
}

/**
 * Footer block with the full-width preview button between two spacers.
 */
@Composable
fun BusinessHighlightsBottom(profileButtonClicked: () -> Unit) {
    Spacer(modifier = Modifier.size(16.dp))
    PrimaryButton(
        stringResource(
            id = AppR.string.preview_profile
        ), Modifier.fillMaxWidth(), true, { profileButtonClicked.invoke() })
    Spacer(modifier = Modifier.size(20.dp))
}

/**
 * One toggleable highlight: the title and subtitle on the left and a switch on the right, and both
 * the row and the switch change the same local state.
 */
@Composable
fun BusinessHighlightsRow(
    index: Int, entry: Map.Entry<FactOrderText, Boolean>, updateDetail: (String, Boolean) -> Unit
) {
    // The switch state is seeded from entry.value and seeded again whenever the row's key or
    // value from uiState changes.
    val isEnabled = remember(entry.key, entry.value) { mutableStateOf(entry.value) }
    Row(modifier = Modifier
        .clickable {
            // A tap on the row flips the local value and reports it; for example false becomes
            // true and updateDetail(title, true) is called. The key sent is entry.key.text, the
            // same text shown as the title.
            isEnabled.value = !isEnabled.value
            updateDetail(entry.key.text, isEnabled.value)
        }
        .testTag("business_highlights_item_$index"),
        verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(vertical = 16.dp)
        ) {
            BodyBase(text = entry.key.text)
            Spacer(modifier = Modifier.size(8.dp))
            BodyS(text = entry.key.subTitle, color = R.color.gray_400)
        }
        // Unlike a row tap, the switch sets the value it reports instead of toggling. Both paths
        // update local state first, so the switch moves at once, before uiState reflects the
        // change.
        AngiSwitch(modifier = Modifier.padding(16.dp),
            checked = isEnabled.value,
            onCheck = {
                isEnabled.value = it
                updateDetail(entry.key.text, isEnabled.value)
            })
    }
}
