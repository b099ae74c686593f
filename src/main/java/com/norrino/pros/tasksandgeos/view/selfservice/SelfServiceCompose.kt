/*
 * Builds a screen where a map of postal boundaries sits under a draggable list sheet, with a
 * search screen that can replace the whole view. SelfServiceScreen sends each tap to the view
 * model, either as a method call or through postEvent. It also collects the view model's MapAction
 * events and turns them into camera moves, list scrolls, alerts, back navigation and a dialer
 * intent. One DraggableSheetState is shared by the screen, ResizableBoxView and TopBar, and its
 * offsetY sets the list height, the handle position, the camera padding, the fade of the map
 * buttons and the toggle icon. Map turns the city list into Mapbox filter expressions for its
 * fill, line and label layers, and reports the ids of tapped zip shapes.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.typography.BodyBase
import com.mapbox.geojson.MultiPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.extension.compose.style.StringValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.FormattedValue
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.generated.FillLayer
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.IconAnchorValue
import com.mapbox.maps.extension.compose.style.rememberStyleState
import com.mapbox.maps.extension.compose.style.sources.generated.rememberVectorSourceState
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.norrino.compose.BackListener
import com.norrino.compose.DefaultLoading
import com.norrino.compose.topBorder
import com.norrino.pros.R
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.composextensions.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Links the view model and the UI in both directions: taps call view-model methods or post events,
 * and the events collected while the lifecycle is at least STARTED drive the camera, the scroll,
 * the alert and navigation. The sheet, list and viewport states are created once here and handed
 * down, so TopBar, ResizableBoxView and the event handlers all act on the same instances.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SelfServiceScreen() {
    val locationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lazyListState = rememberLazyListState()
    val mapViewportState = rememberMapViewportState {
    }
    val coroutineScope = rememberCoroutineScope()
    val sheetState: DraggableSheetState = rememberDraggableSheetState()
    // View.findNavController walks up the view hierarchy and throws IllegalStateException if no
    // NavController is set on this view or an ancestor, so the screen has to be hosted inside a
    // navigation destination.
    val navController = LocalView.current.findNavController()
    val selfServiceViewModel: SelfServiceViewModel = hiltViewModel()
    // The alert now shown, or null for none; ShowDialog events set it and every dialog button
    // clears it.
    val showDialog: MutableState<AlertData?> = remember { mutableStateOf(null) }
    val uiState = selfServiceViewModel.uiState.collectAsState()
    // True shows SearchScreen in place of the map Scaffold; only the search-bar tap sets it, and
    // both SearchScreen callbacks clear it.
    val shouldShowSearch = remember { mutableStateOf(false) }

    // Keyed on the lifecycle owner. repeatOnLifecycle starts both collectors each time the screen
    // reaches STARTED and cancels them when it drops below, so no collection runs while the screen
    // is stopped.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // This collector reacts only to ShowDialog; the second collector passes ShowDialog to
            // its else branch.
            launch {
                selfServiceViewModel.event.collectLatest {
                    if (it is MapAction.ShowDialog) {
                        showDialog.value = it.alertData
                    }
                }
            }
            // collectLatest cancels the block still running for an older event when a newer one
            // arrives. The MoveTo scroll is launched in the composition's scope, so a following
            // event does not cancel that scroll.
            launch {
                selfServiceViewModel.event.collectLatest {
                    when (it) {
                        is MapAction.FlyTo -> {
                            // Frames a MultiPoint that holds one point, so the overview transition
                            // moves the camera to fit that single location.
                            mapViewportState.transitionToOverviewState(
                                OverviewViewportStateOptions.Builder()
                                    .geometry(MultiPoint.fromLngLats(listOf(it.point)))
                                    .build()
                            )
                        }
                        // Back (the top bar's and the system's, which BackListener takes) leaves the screen
                        is MapAction.OnBackPressed -> navController.popBackStack()
                        // One zoom level in or out, as the lead's map screen zooms (no camera state yet: the zoom stays)
                        MapAction.ZoomIn, MapAction.ZoomOut -> mapViewportState.easeTo(
                            CameraOptions.Builder()
                                .zoom(mapViewportState.cameraState?.zoom?.plus(if (it == MapAction.ZoomIn) 1 else -1))
                                .build()
                        )
                        // The list scrolls to the city row (one-based: the search bar is item 0)
                        is MapAction.MoveTo -> coroutineScope.launch { lazyListState.animateScrollToItem(it.position) }
                        // The need-help link and the alert's call button open the dialer on the number that the link shows
                        is MapAction.OnCallClicked -> context.startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.self_service_need_more_help_phone_number)))
                        )
                        else -> Unit
                    }
                }
            }
        }
    }

    SharedTransitionLayout(modifier = Modifier.fillMaxSize()) {
        // Swaps the whole screen between SearchScreen and the map Scaffold. Both get this layout's
        // shared-transition scope and this content's animated scope, and ResizableBoxView uses
        // them to mark its search row as the shared element "search-bar-in-list".
        AnimatedContent(
            targetState = shouldShowSearch.value,
            label = "search_transition_in_list"
        ) searchTransition@{ showSearch ->
            if (showSearch) {
                // The first lambda only leaves search. The trailing lambda leaves search first and
                // then hands the chosen result to onZipSearchSelected.
                SearchScreen(
                    sharedTransitionScope = this@SharedTransitionLayout,
                    animatedContentScope = this@searchTransition,
                    {
                        shouldShowSearch.value = false
                    }
                ) {
                    shouldShowSearch.value = false
                    selfServiceViewModel.onZipSearchSelected(it)
                }
            } else {
                // TopBar sits above the content, and the content switches between the loader and
                // the map area whenever isLoading changes.
                Scaffold(
                    containerColor = colorResource(id = R.color.white),
                    topBar = {
                        TopBar(
                            sheetState = sheetState,
                            onBackClick = { selfServiceViewModel.onBackClicked() },
                            logToggleChange = { selfServiceViewModel.onDisplayViewChanged(it) }
                        )
                    },
                    content = { paddingValues ->
                        AnimatedContent(
                            targetState = uiState.value.isLoading,
                            transitionSpec = {
                                fadeIn(animationSpec = tween(500, delayMillis = 200)).togetherWith(
                                    fadeOut(animationSpec = tween(500))
                                )
                            },
                            label = "Loading Transition"
                        ) { isLoading ->
                            if (isLoading) {
                                // The fade-in is delayed 200 ms and both fades last 500 ms. The
                                // incoming content therefore starts to appear 200 ms into the
                                // outgoing fade and is fully shown after 700 ms.
                                Loading()
                            } else {
                                // Children stack in declaration order: the map and sheet, then the
                                // map buttons, the alert and the saving loader. Each later child
                                // draws on top of the earlier ones.
                                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                                    val geoUiState = uiState.value
                                    ResizableBoxView(
                                        sheetState = sheetState,
                                        uiState = geoUiState,
                                        listState = lazyListState,
                                        mapViewportState = mapViewportState,
                                        scope = coroutineScope,
                                        onMapClick = {
                                            selfServiceViewModel.onMapZipClicked(it)
                                        },
                                        onSearchClick = {
                                            selfServiceViewModel.onSearchBarSelected()
                                            shouldShowSearch.value = true
                                        },
                                        sharedTransitionScope = this@SharedTransitionLayout,
                                        animatedContentScope = this@searchTransition,
                                        onCallClick = {
                                            selfServiceViewModel.onNeedMoreOptionsClicked()
                                        },
                                        onSaveClicked = {
                                            selfServiceViewModel.onSaveClicked()
                                        },
                                        onCancelClicked = {
                                            selfServiceViewModel.onBackClicked()
                                        },
                                    )

                                    // offsetY is the sheet's top edge in pixels from the top of
                                    // this Box, because the list below it is mapHeight minus
                                    // offsetY tall. For offsets from 0 to 300 inclusive the sheet
                                    // reaches near the top and the buttons fade to 0 over 300 ms:
                                    // 250 gives 0 and 301 gives 1.
                                    val sheetHeight = sheetState.offsetY.value
                                    val buttonsAlpha by animateFloatAsState(
                                        targetValue = if (sheetHeight in 0f..300f) 0f else 1f,
                                        animationSpec = tween(300),
                                        label = "alphaAnimation"
                                    )

                                    // Aligned to the top-end corner. It is declared after
                                    // ResizableBoxView, so it draws over the map.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .alpha(buttonsAlpha),
                                        contentAlignment = Alignment.TopEnd
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .padding(16.dp)
                                        ) {
                                            // The location tap goes straight to the view model.
                                            // The zoom buttons post ZoomIn or ZoomOut, which come
                                            // back through the event flow to the easeTo handler in
                                            // the second collector.
                                            SmallFloatingActionButton(
                                                onClick = {
                                                    selfServiceViewModel.onLocationTapped()
                                                },
                                                modifier = Modifier
                                                    .padding(vertical = 4.dp)
                                                    .testTag("location_tag"),
                                                shape = CircleShape,
                                                containerColor = Color.White
                                            ) {
                                                Icon(Icons.Default.LocationOn, contentDescription = null)
                                            }
                                            SmallFloatingActionButton(
                                                onClick = {
                                                    selfServiceViewModel.postEvent(MapAction.ZoomIn)
                                                },
                                                modifier = Modifier
                                                    .padding(vertical = 4.dp)
                                                    .testTag("plus_tag"),
                                                shape = CircleShape,
                                                containerColor = Color.White
                                            ) {
                                                Icon(Icons.Default.Add, contentDescription = null)
                                            }
                                            SmallFloatingActionButton(
                                                onClick = {
                                                    selfServiceViewModel.postEvent(MapAction.ZoomOut)
                                                },
                                                modifier = Modifier
                                                    .padding(vertical = 4.dp)
                                                    .testTag("minus_tag"),
                                                shape = CircleShape,
                                                containerColor = Color.White
                                            ) {
                                                Icon(painterResource(R.drawable.ic_minus), contentDescription = null)
                                            }
                                        }
                                    }

                                    // A snapshot used to build the dialog; the button callbacks
                                    // read showDialog.value again when tapped. Positive and
                                    // negative first run the alert's optional callback and then
                                    // clear the dialog, while close only clears it.
                                    val openAlertDialog = showDialog.value
                                    openAlertDialog?.let {
                                        AlertModalCompose(
                                            titleText = openAlertDialog.title,
                                            message = openAlertDialog.body,
                                            positiveButtonText = openAlertDialog.positiveButtonText,
                                            negativeButtonText = openAlertDialog.negativeButtonText,
                                            true,
                                            openAlertDialog.alignHorizontal,
                                            view = if (openAlertDialog.showIcon) {
                                                { Icon(Icons.Default.Warning, contentDescription = null) }
                                            } else {
                                                null
                                            },
                                            onPositiveTapped = {
                                                showDialog.value?.onPositive?.invoke()
                                                showDialog.value = null
                                            },
                                            onCloseTapped = {
                                                showDialog.value = null
                                            },
                                            onNegativeTapped = {
                                                showDialog.value?.onNegative?.invoke()
                                                showDialog.value = null
                                            },
                                        )
                                    }

                                    // The last visible child, so while a save runs the loader
                                    // covers the map, the sheet and the buttons.
                                    if (uiState.value.isSaving) {
                                        DefaultLoading()
                                    }

                                    // Composed only while the content is loaded and search is
                                    // hidden, so a system back press during loading or search does
                                    // not reach onBackClicked through this listener.
                                    BackListener { selfServiceViewModel.onBackClicked() }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Stacks a map, a bottom-aligned list that is mapHeight minus sheetState.offsetY tall, a
 * save/cancel footer and a 24 dp drag handle in one constrained box. Dragging the handle changes
 * offsetY, which resizes the list, moves the handle and resets the map camera's bottom padding so
 * the map's focus stays in the strip above the list. The upper bound for offsetY comes from
 * maximumCollapseValue, which is refreshed from the footer state on each composition.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ResizableBoxView(
    sheetState: DraggableSheetState,
    uiState: UiState,
    listState: LazyListState,
    mapViewportState: MapViewportState,
    scope: CoroutineScope,
    onMapClick: (String) -> Unit,
    onSearchClick: () -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    onCallClick: () -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    BoxWithConstraints {
        val density = LocalDensity.current
        // The available height in pixels; every sheet offset and bound below uses the same pixels.
        val mapHeight = with(density) { maxHeight.toPx() }
        // Holds the MapboxMap once Map's onMapReady delivers the MapView. It is null until then,
        // so the padding effect has no camera to set before that.
        val mapBoxMap: MutableState<com.mapbox.maps.MapboxMap?> = remember { mutableStateOf(null) }
        // The sheet needs to know whether the footer is shown
        sheetState.updateMaximumCollapseValue(uiState.footerState != FooterState.GONE)

        // Runs once each time this view enters composition and clamps the stored offset into 60 to
        // mapHeight minus maximumCollapseValue. For mapHeight 2000 and maximumCollapseValue 300
        // the range is 60 to 1700, so a stored 1900 becomes 1700 and 40 becomes 60. coerceIn
        // throws IllegalArgumentException if the upper bound falls below 60.
        LaunchedEffect(Unit) {
            val minSheetHeight = 60f
            val maxSheetHeight = (mapHeight - sheetState.maximumCollapseValue)
            val newHeight = sheetState.offsetY.value.coerceIn(minSheetHeight, maxSheetHeight)
            launchSheetHeightUpdate(scope, sheetState, newHeight)
        }

        // Runs again on every offset change and when the map first arrives. The bottom inset
        // equals the list height: mapHeight 2000 and offsetY 800 give 1200.
        LaunchedEffect(key1 = sheetState.offsetY.value, key2 = mapBoxMap.value) {
            // Keep the map content above the sheet
            mapBoxMap.value?.setCamera(
                CameraOptions.Builder()
                    .padding(
                        EdgeInsets(0.0, 0.0, (mapHeight - sheetState.offsetY.value).toDouble(), 0.0)
                    )
                    .build()
            )
        }

        // Declared first, so the list, the footer and the handle draw over it.
        Map(
            list = uiState.source,
            mapViewportState = mapViewportState,
            onClick = onMapClick
        ) {
            mapBoxMap.value = it.mapboxMap
        }

        // Converted to dp for Modifier.height. The list is bottom-aligned, so its top edge lands
        // at offsetY.
        val listHeight = with(density) { (mapHeight - sheetState.offsetY.value).toDp() }

        // Item order is the search header at index 0, one row per city, the lead fee, the
        // need-help item and the footer spacer. Scrolling by hand is turned off while the sheet is
        // collapsed.
        LazyColumn(
            modifier = Modifier
                .height(listHeight)
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            state = listState,
            userScrollEnabled = sheetState.currentValue != DraggableSheetValue.Collapsed,
            content = {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        // The shared-element mark comes before the padding and the border, so the
                        // whole padded row is what moves in the search transition. Tapping
                        // anywhere in the row opens search without a ripple.
                        Row(
                            modifier = with(sharedTransitionScope) {
                                Modifier
                                    .fillMaxWidth()
                                    .sharedElement(
                                        rememberSharedContentState("search-bar-in-list"),
                                        animatedContentScope
                                    )
                            }
                                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                                .border(
                                    1.dp,
                                    colorResource(com.belnomex.ui.R.color.gray_200),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(16.dp)
                                .noRippleClickable { onSearchClick() },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.Default.Search, contentDescription = "Search")
                            Spacer(modifier = Modifier.width(8.dp))
                            BodyBase(
                                stringResource(R.string.self_service_search_box_manage_locations)
                            )
                        }
                        // Adds 8 dp under the search bar, but only in the ALL_ZIPS_REMOVED footer
                        // state.
                        AnimatedVisibility(uiState.footerState == FooterState.ALL_ZIPS_REMOVED) {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
                items(
                    items = uiState.source,
                    key = { it.id }
                ) {
                    // City ids have to be unique, because LazyColumn throws on duplicate keys.
                    // Each row gets the whole list and its position as found by indexOf, which
                    // matches by equals.
                    ResizableBoxItemContent(uiState.source, uiState.source.indexOf(it))
                }
                item {
                    LeadFeeItem()
                }
                item {
                    NeedHelpItem(onCallClick)
                }
                item {
                    // Leaves 88 dp of room at the bottom while the footer is shown, so the last
                    // rows can scroll clear of the footer that lies over the list's bottom.
                    AnimatedVisibility(uiState.footerState != FooterState.GONE) {
                        Spacer(modifier = Modifier.height(88.dp))
                    }
                }
            }
        )

        // Bottom-aligned over the list rather than inside it, which is why the list ends with the
        // matching spacer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .align(Alignment.BottomCenter),
        ) {
            // Shown in every footer state except GONE. Cancel always gets true as its third
            // argument, and Save gets true only when the footer is VISIBLE, as opposed to
            // ALL_ZIPS_REMOVED.
            AnimatedVisibility(uiState.footerState != FooterState.GONE) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .topBorder(1.dp, colorResource(com.belnomex.ui.R.color.gray_200))
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    SecondaryNeutralButton(
                        stringResource(R.string.self_service_cancel),
                        Modifier
                            .weight(0.5f)
                            .padding(end = 8.dp),
                        true
                    ) {
                        onCancelClicked()
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    PrimaryButton(
                        stringResource(R.string.self_service_save),
                        Modifier
                            .weight(0.5f)
                            .padding(start = 8.dp),
                        uiState.footerState == FooterState.VISIBLE
                    ) {
                        onSaveClicked()
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Each drag delta is added to offsetY, so dragging down lowers the sheet's top and shrinks
        // the list. The result is clamped with the same bounds as the first-entry effect: 500 plus
        // 30 gives 530, and 1690 plus 30 with an upper bound of 1700 gives 1700. Every delta
        // launches its own animateToTargetOffset call.
        val draggableState = rememberDraggableState { delta ->
            val minSheetHeight = 60f
            val maxSheetHeight = (mapHeight - sheetState.maximumCollapseValue)
            val newHeight = (sheetState.offsetY.value + delta).coerceIn(minSheetHeight, maxSheetHeight)
            scope.launch {
                animateToTargetOffset(sheetState, newHeight)
            }
        }

        // The handle is 24 dp tall and shifted up 24 dp from offsetY, so its bottom edge meets the
        // list's top edge and it moves with the sheet. It is the only element that drags the
        // sheet, and when a drag ends its velocity goes to onSheetValueChange.
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(0, sheetState.offsetY.value.roundToInt() - 24.dp.roundToPx())
                }
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .topBorder(1.dp, colorResource(com.belnomex.ui.R.color.gray_300))
                .height(24.dp)
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    onDragStopped = { velocity ->
                        onSheetValueChange(scope, sheetState, velocity)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .background(
                        color = colorResource(com.belnomex.ui.R.color.gray_300),
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * Draws postal boundary shapes from one vector source and fills, outlines and labels them
 * according to the non-removed cities in list. Filter expressions, rebuilt from list on every
 * recomposition, decide which zip codes each layer shows by comparing the feature's id property
 * with each zip code's mapboxZipCode. A tap on any of the three fill layers reports an id to
 * onClick, and the MapView is handed to onMapReady once.
 */
@Composable
fun Map(
    list: List<CityViewObject>,
    mapViewportState: MapViewportState,
    onClick: (String) -> Unit,
    onMapReady: (MapView) -> Unit
) {
    // Removed cities are left out of every set and label below.
    val shownCities = list.filter { !it.isRemoved }.map { it.name to it.zipCodes }
    val allZipCodes = list.filter { !it.isRemoved }.flatMap { it.zipCodes }
    // Zip codes of the first non-removed city with isExpanded set, or an empty list when there is
    // none.
    val expandedZipCodes = list.filter { !it.isRemoved }.firstOrNull { it.isExpanded }?.zipCodes ?: emptyList()

    val vectorSourceState = rememberVectorSourceState(sourceId = "zipCodeSource") {
        url = StringValue("mapbox://mapbox.enterprise-boundaries-p2-v1")
    }

    // Matches every shown zip code outside the expanded city, checked or not. With city A expanded
    // and city B not, only B's zip codes pass.
    val selectedFilter = Expression.any {
        (allZipCodes - expandedZipCodes.toSet()).map { zipCode ->
            eq {
                get("id")
                literal(zipCode.mapboxZipCode ?: "")
            }
        }
    }
    // Matches unchecked zip codes across all shown cities, including those of the expanded city.
    val notSelectedFilter = Expression.any {
        allZipCodes.filter { !it.isChecked }.map { zipCode ->
            eq {
                get("id")
                literal(zipCode.mapboxZipCode ?: "")
            }
        }
    }
    // Matches checked zip codes across all shown cities. It feeds the gray fill, the blue outline
    // and the labels, so only checked zip codes get a label.
    val expandedFilter = Expression.any {
        allZipCodes.filter { it.isChecked }.map { zipCode ->
            eq {
                get("id")
                literal(zipCode.mapboxZipCode ?: "")
            }
        }
    }
    // Matches only the expanded city's zip codes, checked or not, and is used for the gray
    // outline.
    val availableFilter = Expression.any {
        expandedZipCodes.map { zipCode ->
            eq {
                get("id")
                literal(zipCode.mapboxZipCode ?: "")
            }
        }
    }

    // Maps each zip code id to a "zip \n city" label
    val zipCodeLabels = shownCities.flatMap { city ->
        city.second.map { zipCode ->
            literal(zipCode.mapboxZipCode ?: "") to literal("${zipCode.mapboxZipCode?.substring(4) ?: ""} \n ${city.first}")
        }
    }.toTypedArray()
    // match looks up the feature's id among the pairs built above and gives an empty label for any
    // other id. Each label is the mapboxZipCode from its fifth character on, then space, newline
    // and space, then the city name. A non-null code shorter than four characters makes substring
    // throw.
    val zipCodeLabel = FormattedValue(
        Expression.match(get("id"), *zipCodeLabels, fallback = Expression.literal(""))
    )

    // The compass, logo and attribution get empty content, and the scale bar is replaced by a
    // zero-width spacer 155 dp tall.
    MapboxMap(
        modifier = Modifier
            .fillMaxSize(),
        compass = {},
        scaleBar = { Spacer(Modifier.size(height = 155.dp, width = 0.dp)) },
        logo = {},
        attribution = {},
        mapViewportState = mapViewportState,
        mapState = rememberMapState {
        },
        style = {
            MapStyle(
                style = "mapbox://styles/mapbox/light-v11",
                styleState = rememberStyleState {
                    // The same handler is set on the three fill layers by their ids. It drops the
                    // first four characters of the feature's id property as text, passes the rest
                    // to onClick and returns true to mark the tap as handled. The outline and
                    // label layers get no handler.
                    interactionsState.onLayerClicked("notSelectedIds") { featureSetFeature, _ ->
                        val id: String = featureSetFeature.properties.get("id").toString().substring(
                            4
                        )
                        onClick(id)
                        true
                    }
                    interactionsState.onLayerClicked("selectedIds") { featureSetFeature, _ ->
                        val id: String = featureSetFeature.properties.get("id").toString().substring(
                            4
                        )
                        onClick(id)
                        true
                    }
                    interactionsState.onLayerClicked("expandedIds") { featureSetFeature, _ ->
                        val id: String = featureSetFeature.properties.get("id").toString().substring(
                            4
                        )
                        onClick(id)
                        true
                    }
                }
            )
        }
    ) {
        // Keyed on Unit, so onMapReady runs once with this map's MapView.
        MapEffect(Unit) { mapView ->
            onMapReady(mapView)
        }

        val selectedColor = colorResource(com.belnomex.ui.R.color.green_300)
        // Green fill at 0.7 opacity for selectedFilter's zip codes, meaning the shown ones outside
        // the expanded city.
        FillLayer(vectorSourceState, "selectedIds") {
            sourceLayer = StringValue("boundaries_postal_2")
            fillColor = ColorValue(selectedColor)
            fillOpacity = DoubleValue(0.7)
            filter = Filter(selectedFilter)
        }

        val notSelectedColor = colorResource(com.belnomex.ui.R.color.gray_100)
        // Faint fill at 0.2 opacity for unchecked zip codes.
        FillLayer(vectorSourceState, "notSelectedIds") {
            sourceLayer = StringValue("boundaries_postal_2")
            fillOpacity = DoubleValue(0.2)
            fillColor = ColorValue(notSelectedColor)
            filter = Filter(notSelectedFilter)
        }

        val expandedColor = colorResource(com.belnomex.ui.R.color.gray_300)
        // Fill at 0.4 opacity for checked zip codes. A checked zip code outside the expanded city
        // also passes selectedFilter, so both this fill and the green one paint it.
        FillLayer(vectorSourceState, "expandedIds") {
            sourceLayer = StringValue("boundaries_postal_2")
            fillOpacity = DoubleValue(0.4)
            fillColor = ColorValue(expandedColor)
            filter = Filter(expandedFilter)
        }

        val availableLineColor = colorResource(com.belnomex.ui.R.color.gray_400)
        // Gray outline 1.5 wide around every zip code of the expanded city.
        LineLayer(vectorSourceState, "availableLineLayerId") {
            sourceLayer = StringValue("boundaries_postal_2")
            lineColor = ColorValue(availableLineColor)
            lineWidth = DoubleValue(1.5)
            filter = Filter(availableFilter)
        }

        val expandedLineColor = colorResource(com.belnomex.ui.R.color.blue_400)
        // Blue outline with the same filter as the checked fill, so every checked zip code is
        // outlined, whichever city it belongs to.
        LineLayer(vectorSourceState, "expandedZipCodesId") {
            sourceLayer = StringValue("boundaries_postal_2")
            lineColor = ColorValue(expandedLineColor)
            lineWidth = DoubleValue(1.5)
            filter = Filter(expandedFilter)
        }

        val labelColor = colorResource(com.belnomex.ui.R.color.gray_500)
        // Reads the points_postal_2 source layer instead of the boundary shapes and draws a marker
        // icon with the label above it for checked zip codes only. iconIgnorePlacement lets other
        // symbols overlap the icon, and iconOptional false shows the text only together with its
        // icon.
        SymbolLayer(vectorSourceState, "labelLayerId") {
            sourceLayer = StringValue("points_postal_2")
            iconImage = ImageValue("marker_icon")
            iconAnchor = IconAnchorValue.BOTTOM
            iconOffset = DoubleListValue(listOf(0.0, -5.0))
            iconIgnorePlacement = BooleanValue(true)
            textColor = ColorValue(labelColor)
            iconSize = DoubleValue(2.0)
            textSize = DoubleValue(14.0)
            filter = Filter(expandedFilter)
            textField = zipCodeLabel
            iconOptional = BooleanValue(false)
        }
    }
}

/**
 * Top bar with a back button and a toggle that expands or collapses the shared sheet state. The
 * toggle's icon is chosen from the sheet's current offsetY.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    sheetState: DraggableSheetState,
    onBackClick: () -> Unit,
    logToggleChange: (Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Below 300 px the sheet's top is near the bar and the location icon shows; from 300 up the
    // list icon shows. At exactly 300 the map buttons are already faded out while the list icon
    // shows.
    val toggleIcon = if (sheetState.offsetY.value < 300f) {
        R.drawable.ic_service_location
    } else {
        R.drawable.ic_list_view
    }
    CenterAlignedTopAppBar(
        title = {},
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(R.color.gray2)),
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier.testTag("back_click")
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(
                onClick = {
                    scope.launch {
                        // Collapses when the sheet is expanded and expands it otherwise, so a
                        // partially expanded sheet expands. The logged flag is read after collapse
                        // or expand is called.
                        if (sheetState.currentValue == DraggableSheetValue.Expanded) sheetState.collapse() else sheetState.expand()
                        logToggleChange(sheetState.currentValue == DraggableSheetValue.Expanded)
                    }
                }
            ) {
                Icon(painter = painterResource(toggleIcon), contentDescription = "toggle")
            }
        },
        colors = TopAppBarColors(
            colorResource(R.color.white),
            colorResource(R.color.white),
            colorResource(com.belnomex.ui.R.color.gray_500),
            colorResource(com.belnomex.ui.R.color.gray_500),
            colorResource(com.belnomex.ui.R.color.gray_500),
            colorResource(com.belnomex.ui.R.color.gray_500),
        )
    )
}

/**
 * The state is kept across recompositions and is recreated only when initValue changes. Plain
 * remember does not keep it across configuration changes.
 */
@Composable
fun rememberDraggableSheetState(
    initValue: DraggableSheetValue = DraggableSheetValue.PartiallyExpanded,
): DraggableSheetState {
    return remember(initValue) { DraggableSheetState() }
}
