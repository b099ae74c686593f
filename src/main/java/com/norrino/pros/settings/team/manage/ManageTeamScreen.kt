/*
 * Builds the manage-team screen: a scaffold whose toolbar, bottom button and body read
 * ManageTeamViewModel's uiState and send taps back to the view model. One-off events from
 * viewModel.events are collected while the lifecycle is at least STARTED and turned into
 * navigation or snackbar calls by handleNavigationEvent. Screens reached from here return a Bundle
 * through the current back stack entry's saved state. handleResult consumes that Bundle, tracks a
 * screen view, may reload, shows a snackbar and clears the key. The body shows loading rows, an
 * error view or the pull-to-refresh member list, in that order of priority.
 */
package com.norrino.pros.settings.team.manage

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.findNavController
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.Headline2XL
import com.norrino.compose.CustomToolbar
import com.norrino.compose.Divider
import com.norrino.pros.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Suspends until the lifecycle is destroyed; each time it reaches STARTED a fresh collection
 * begins, and it is cancelled again when the lifecycle drops below STARTED, so no navigation is
 * attempted while the screen is stopped.
 */
suspend fun LifecycleOwner.observeNavigationEvents(
    viewModel: ManageTeamViewModel,
    navigationController: NavController,
    appNavigationController: NavController,
    snackBarHostState: SnackbarHostState
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // launchIn(this) ties the collection to the repeatOnLifecycle block's scope, so leaving
        // STARTED cancels it.
        viewModel.events
            .onEach { navigation ->
                handleNavigationEvent(
                    navigation,
                    navigationController,
                    appNavigationController,
                    snackBarHostState
                )
            }
            .launchIn(this)
    }
}

/**
 * Suspends only for the snackbar case, since showSnackbar waits until the snackbar is dismissed;
 * the navigate calls return at once.
 */
private suspend fun handleNavigationEvent(
    navigation: ManageTeamNavigation,
    navigationController: NavController,
    appNavigationController: NavController,
    snackBarHostState: SnackbarHostState
) {
    // Inner-screen routes go through the Compose controller, while going back pops the app-level
    // controller, leaving the whole team screen.
    when (navigation) {
        ManageTeamNavigation.NavigateToAddTeamMember ->
            navigationController.navigate(route = "addTeamMember")

        is ManageTeamNavigation.NavigateToEditTeamMember ->
            navigationController.navigate(route = navigation.route)

        ManageTeamNavigation.NavigateToBack ->
            appNavigationController.popBackStack()

        ManageTeamNavigation.NavigateToLearnMore ->
            navigationController.navigate(route = "manageTeamFaqScreen")

        is ManageTeamNavigation.ShowSuccessToast ->
            snackBarHostState.showSnackbar(message = navigation.title)
    }
}

/**
 * Reads only the flow's current value, so a null flow or a null value does nothing. With a Bundle,
 * it tracks the screen view (the name may be null), reloads only when MANAGE_TEAM_REFRESH is true
 * (default false), shows the title snackbar, then clears the key.
 */
private fun handleResult(
    result: StateFlow<Bundle?>?,
    viewModel: ManageTeamViewModel,
    scope: CoroutineScope,
    navController: NavController,
    snackBarHostState: SnackbarHostState
) {
    result
        ?.value
        ?.let { bundle ->
            val screenName = bundle.getString("MANAGE_TEAM_SUCCESS_TOAST_LISTENER_SCREEN_NAME")
            viewModel.trackScreenView(screenName)

            if (bundle.getBoolean("MANAGE_TEAM_REFRESH", false)) {
                viewModel.load()
            }

            // Launched in the screen's remembered scope rather than awaited, so the key is cleared
            // at once instead of after the snackbar is dismissed.
            scope.launch {
                snackBarHostState.showSnackbar(
                    message = bundle.getString("MANAGE_TEAM_SUCCESS_TOAST_LISTENER_TITLE") ?: ""
                )
            }

            // Clearing the key keeps the same result from being handled twice. It also emits null,
            // which relaunches the effect; that second run sees a null value and does nothing.
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.set<Bundle>("MANAGE_TEAM_SUCCESS_TOAST_LISTENER", null)
        }
}

@Composable
fun ManageTeamScreen(navController: NavController) = MaterialTheme {
    // Taken from the hosting View, this is the app-level controller, separate from the
    // navController passed in for routes inside this feature.
    val mainNavController = LocalView.current.findNavController()
    val viewModel = hiltViewModel<ManageTeamViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Observed as state so that when the current entry changes, the saved-state flow below is
    // re-read from the new entry.
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Handles view model events
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.observeNavigationEvents(
            viewModel = viewModel,
            navigationController = navController,
            appNavigationController = mainNavController,
            snackBarHostState = snackbarHostState
        )
    }

    // Success toast result passed back through the back stack entry's saved state
    val successToastFlow = currentBackStackEntry?.savedStateHandle
        ?.getStateFlow<Bundle?>(key = "MANAGE_TEAM_SUCCESS_TOAST_LISTENER", null)
    // Keying the effect on this value reruns handleResult each time a new Bundle, or the null
    // after clearing, arrives.
    val successMessageBundle = successToastFlow?.collectAsState()?.value

    LaunchedEffect(successMessageBundle) {
        handleResult(
            result = successToastFlow,
            viewModel = viewModel,
            scope = scope,
            navController = navController,
            snackBarHostState = snackbarHostState
        )
    }

    Scaffold(
        topBar = {
            CustomToolbar(
                stringResource(id = R.string.manage_your_team),
                { viewModel.onBackTapped() }
            )
        },
        bottomBar = {
            if ((!uiState.isLoading && uiState.showError) ||
                (!uiState.isLoading && uiState.hasFullAccess)
            ) {
                // Shown only once loading ends, and then only for the error state or for users
                // with full access; its label and action depend on uiState.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    Divider()
                    Spacer(modifier = Modifier.height(20.dp))
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp, bottom = 20.dp)
                            .testTag("add_team_member_button"),
                        text = stringResource(id = uiState.primaryButtonResId),
                        enabled = true,
                        onClick = { viewModel.onPrimaryActionTapped() }
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { snackbarData -> Snackbar(snackbarData) }
        },
        containerColor = colorResource(id = R.color.white),
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top
            ) {
                // Read-only users get a warning banner above the description; the list below is
                // still shown.
                if (uiState.isReadOnly) {
                    InsightView(
                        InsightViewType.Warning,
                        true,
                        AnnotatedString(stringResource(R.string.view_only_associate_banner))
                    )
                }

                // The tap on the link span is routed through linkInteractionListener to the view
                // model. The leading space sits inside the link, so it is tappable and takes the
                // link colour.
                val text = buildAnnotatedString {
                    append("Add your team members and set their permissions for this business.")
                    withLink(
                        LinkAnnotation.Url(
                            url = "",
                            styles = TextLinkStyles(
                                SpanStyle(
                                    color = colorResource(id = com.belnomex.ui.R.color.blue_400)
                                )
                            ),
                            linkInteractionListener = {
                                viewModel.onLearnMoreTapped()
                            }
                        )
                    ) {
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("Learn More.")
                        }
                    }
                }

                BodyBase(
                    text,
                    Modifier.padding(24.dp)
                )
                Divider()

                // Branch order matters: loading wins over error, and the list is shown only when
                // neither is set.
                when {
                    uiState.isLoading -> {
                        LoadingScreen()
                    }

                    uiState.showError -> {
                        ErrorScreen()
                    }

                    else -> {
                        // Pull-to-refresh reuses viewModel.load, the same call handleResult makes
                        // for a refresh request.
                        Screen(
                            uiState = uiState,
                            onRetryClick = { viewModel.load() }
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun Screen(
    uiState: ManageTeamUiState,
    onRetryClick: () -> Unit
) {
    // A pull calls onRetryClick; the spinner state does not follow the reload.
    PullToRefreshBox(
        isRefreshing = false,
        onRefresh = {
            onRetryClick.invoke()
        }
    ) {
        // Rows are looked up by index into uiState.list, so the item count and the list passed to
        // each row come from the same snapshot.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = {
                items(uiState.list.size) { index ->
                    ManageTeamItemContent(uiState.list, index)
                }
            }
        )
    }
}

@Composable
private fun LoadingScreen() {
    // Draws a fixed eight rows, each built by ManageTeamScreenComposableSingletons.shimmerRowItem
    // with the item scope and the row index.
    LazyColumn(
        content = {
            items(8) {
                ManageTeamScreenComposableSingletons.shimmerRowItem(this, it)
            }
        }
    )
}

@Composable
private fun ErrorScreen() {
    // Static image and text only; in this state the bottom bar's primary button is the only
    // control on the screen besides the toolbar.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.error_broken_fence_green),
            contentDescription = "error icon"
        )
        Headline2XL(
            modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.manage_team_error_title)
        )
        BodyBase(
            modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.manage_team_error_subtitle)
        )
    }
}
