/*
 * Shows the user's connected phone numbers with Compose, driven by a Hilt-provided view model. The
 * top-level composable reads the view model's uiState to pick a loading indicator, an error view
 * with retry, or a pull-to-refresh list. It forwards back, add, edit, notifications-link and
 * refresh actions to the view model. The view model answers with one-off navigation events, which
 * are dispatched either to the passed navController or to the hosting view's NavController.
 * Results placed in the current back-stack entry's saved state under RESULT_KEY trigger a reload
 * and a snackbar message.
 */
package com.norrino.pros.connectednumbers.list

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.findNavController
import com.belnomex.ui.R
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.pros.GlobalNavDirections
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.Headline2XL
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.utilities.composextensions.noRippleClickable
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumber
import kotlinx.coroutines.launch

@Composable
fun ConnectedNumbersList(navController: NavController) {
    MaterialTheme {
        // NavController of the hosting view hierarchy, used to leave this screen
        val fragmentNavController = LocalView.current.findNavController()
        val viewModel: ConnectedNumbersViewModel = hiltViewModel()
        // collectAsState recomposes this screen on every new uiState, which switches the body and
        // bottom bar below.
        val uiState by viewModel.uiState.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Observed as state so that a change of the top entry recomposes the screen and the
        // saved-state lookup below reads that new entry's handle.
        val currentBackStackEntry by navController.currentBackStackEntryAsState()

        LaunchedEffect(lifecycleOwner) {
            // The event collector runs only while the lifecycle is at least STARTED, is cancelled on
            // stop and starts again on the next start. Back pops the hosting view's NavController,
            // leaving the screen rather than moving within navController.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { event ->
                    when (event) {
                        is NavigationEvent.NavigateToEditDeleteNumber -> navController.navigate(event.route)
                        // The literal route must match a destination in navController's graph,
                        // otherwise navigate throws.
                        NavigationEvent.NavigateToAddNumber -> navController.navigate("connectedNumbersModal")
                        NavigationEvent.NavigateToNotifications -> fragmentNavController.navigate(GlobalNavDirections.actionToNotificationSettings())
                        NavigationEvent.NavigateToBack -> fragmentNavController.popBackStack()
                    }
                }
            }
        }

        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // With no current entry this is null, so bundle stays null and the result effect does
        // nothing.
        val backstackHandle = currentBackStackEntry?.savedStateHandle
            ?.getStateFlow<Bundle?>("RESULT_KEY", null)
        val bundle = backstackHandle?.collectAsState()?.value
        // Keyed on bundle, so the effect runs again for each new Bundle and does nothing for null.
        LaunchedEffect(bundle) {
            bundle?.let {
                // The add and edit screens put their message's string id under RESULT_VALUE; with it
                // the list is reloaded and the message shown.
                if (it.containsKey("RESULT_VALUE")) viewModel.loadData()
                // showSnackbar suspends until the snackbar is dismissed, and removing RESULT_KEY
                // below sets bundle to null, which cancels this effect. Launching in the
                // remembered scope keeps the snackbar alive and lets the removal run at once.
                scope.launch { snackbarHostState.showSnackbar(viewModel.getString(it.getInt("RESULT_VALUE"))) }
                // Clearing the key keeps the same result from being handled again when this entry
                // is later shown.
                navController.currentBackStackEntry?.savedStateHandle?.remove<Bundle?>("RESULT_KEY")
            }
        }

        Scaffold(
            topBar = {
                CustomToolbar(
                    stringResource(com.norrino.pros.R.string.connected_numbers),
                    { viewModel.onBackClick() }
                )
            },
            bottomBar = {
                if (uiState.state == LoadingState.SUCCESS || uiState.state == LoadingState.REFRESHING) {
                    PrimaryButton(
                        text = stringResource(com.norrino.sharedcomponents.R.string.add_another_number),
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth()
                    ) { viewModel.onAddConnectedNumberClick() }
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) { AngiToast(modifier = Modifier, snackBarData = it, onDismiss = { it.dismiss() }) } },
            containerColor = colorResource(com.norrino.pros.R.color.white)
        ) { innerPadding ->
            when (uiState.state) {
                LoadingState.LOADING -> {
                    DefaultLoading()
                }

                LoadingState.ERROR -> {
                    // Retry uses the same loadData call that runs after a returned result.
                    ErrorState { viewModel.loadData() }
                }

                else -> {
                    ScreenContent(
                        modifier = Modifier.padding(innerPadding),
                        state = uiState,
                        onSubtitleClick = viewModel::onNotificationsClick,
                        onItemClick = viewModel::onEditConnectedNumberClick,
                        onRefresh = viewModel::refresh
                    )
                }
            }
        }
    }
}

/**
 * Stacks three header rows (title, notifications hint, divider) above one row per connected
 * number, all inside a pull-to-refresh container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(
    modifier: Modifier,
    state: ConnectedNumbersState,
    onSubtitleClick: () -> Unit,
    onItemClick: (ConnectedNumber) -> Unit,
    onRefresh: () -> Unit
) {
    PullToRefreshBox(
        modifier = modifier,
        isRefreshing = state.state == LoadingState.REFRESHING,
        onRefresh = { onRefresh() }
    ) {
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)) {
            item {
                Headline2XL(stringResource(com.norrino.pros.R.string.your_connected_phone_numbers))
            }
            item {
                Subtitle(onLinkClick = onSubtitleClick)
            }
            item {
                HorizontalDivider(thickness = 1.dp, modifier = Modifier.padding(top = 8.dp, bottom = 0.dp))
            }
            // No key is given, so rows are identified by position; with an empty data list only
            // the three header rows are shown.
            items(state.data) { item ->
                ConnectedNumberItem(item, onItemClick)
            }
        }
    }
}


/**
 * One tappable row per number: name on the left, number and chevron at the end; a tap passes the
 * whole item to onItemClick.
 */
@Composable
private fun ConnectedNumberItem(item: ConnectedNumber, onItemClick: (ConnectedNumber) -> Unit) {
    Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .testTag("item_${item.spId}")
            .noRippleClickable(onClick = { onItemClick(item) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all leftover width, which pushes the number and chevron to the
        // row's end.
        LinkBase(text = item.name, modifier = Modifier.weight(1f), R.color.gray_500)
        BodyS(text = item.phoneNumber, modifier = Modifier.padding(horizontal = 8.dp))
        Icon(
            painter = painterResource(id = com.norrino.pros.R.drawable.ic_chevron_right),
            contentDescription = "chevron icon"
        )
    }
}

/**
 * Builds one sentence in which only the word "notifications" is a clickable blue link.
 */
@Composable
private fun Subtitle(onLinkClick: () -> Unit) {
    val linkColor = SpanStyle(color = Color.Blue)
    val text = buildAnnotatedString {
        append("Looking for your notifications preferences phone number? Go to ")
        // The click is handled by the interaction listener, which calls onLinkClick directly.
        withLink(
            LinkAnnotation.Clickable(
                "",
                styles = TextLinkStyles(linkColor),
                linkInteractionListener = { onLinkClick() }
            )
        ) {
            append("notifications")
        }
        append(".")
    }
    BodyS(text, modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp))
}

/**
 * Full-screen error view: image, heading, explanation and a retry button, centred horizontally and
 * stacked from the top.
 */
@Composable
private fun ErrorState(onRetry: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(com.norrino.pros.R.color.white))) {
        Image(
            painter = painterResource(com.norrino.pros.R.drawable.error_broken_fence_green),
            contentDescription = "error icon",
        )
        Headline2XL(text = stringResource(com.norrino.sharedcomponents.R.string.lead_board_error_heading),
            modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
            textAlign = TextAlign.Center)
        BodyBase(text = stringResource(com.norrino.sharedcomponents.R.string.lead_board_error_sub_heading),
            modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
            textAlign = TextAlign.Center)
        PrimaryButton(text = stringResource(com.norrino.sharedcomponents.R.string.lead_board_error_retry),
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp)) { onRetry() }
    }
}
