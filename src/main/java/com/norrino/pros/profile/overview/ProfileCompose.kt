/*
 * Renders the profile overview screen: a header with the photo, name, phone and address, one
 * tappable row per profile section, a preview button, and a bottom sheet for changing the photo.
 * ScreenContent builds the scrolling list from a ProfileModel and reports the first visible item
 * index through saveScrollPosition, so a caller can hand it back as initialScrollPosition. Taps
 * are passed out as callbacks. navigateToSection then maps a SectionData subtype to a destination
 * and its arguments, navigateBackIfProfileComplete returns a result to the recommendations screen,
 * and restoreProfileFromBundle pushes a saved ProfileModel into the view model. Whether imageData
 * is null decides several branches: the dashed placeholder with insight prompt, or the loaded
 * image with its corner button and the remove option.
 */
package com.norrino.pros.profile.overview

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.Divider
import com.norrino.compose.HorizontalContentDivider
import com.norrino.pros.R
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.utilities.AnimatedBottomSheet
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.composextensions.onTap
import com.norrino.pros.utilities.kotlinextensions.defaultNavOptions
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws the list header. The photo circle, the corner button and the insight action all call
 * onPhotoClicked, so every photo entry point in the header reaches the same handler.
 */
@Composable
fun HeaderContent(
    model: ProfileModel,
    onPhotoClicked: () -> Unit,
    onFailedToLoadPhoto: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)

        ) {
            // showDotted gets true only when there is no image. The empty circle then gets the
            // cararra background, the dashed stroke layer and a circular clip; otherwise it gets a
            // transparent background. Both branches size the box to 96dp, so the header height
            // does not change when a photo appears.
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                Modifier
                    .showDotted(model.imageData == null)
                    .testTag("Profile")
                    .onTap { onPhotoClicked() }
            ) {
                if (model.imageData != null) {
                    AsyncImage(
                        model = model.imageData?.imageUrl,
                        contentDescription = "Profile",
                        modifier = Modifier
                            .size(96.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.drawable.ic_camera),
                        onError = {
                            model.imageData?.imageUrl?.let {
                                onFailedToLoadPhoto(
                                    it
                                )
                            }
                        },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_camera),
                        contentDescription = "Profile",
                        modifier = Modifier.size(50.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            // Aligned to the bottom-end corner of the outer Box so it overlaps the photo circle.
            // It appears only when an image exists, the opposite case of the insight prompt below.
            if (model.imageData != null) {
                FloatingActionButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(32.dp),
                    containerColor = colorResource(id = com.belnomex.ui.R.color.blue_400),
                    contentColor = Color.White,
                    onClick = {
                        onPhotoClicked()
                    },
                    content = {}
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        HeadlineBase(model.name)
        Spacer(modifier = Modifier.height(8.dp))
        BodyS(model.phoneNumber)
        Spacer(modifier = Modifier.height(8.dp))
        BodyS(model.address.address1)
        model.address.address2?.let { BodyS(it) }
        // Builds one annotated string: the tip label in bold, a space, then the message, passed
        // whole to InsightView.
        val content = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(id = R.string.profile_insight_box_tip))
            }
            append(" ")
            append(stringResource(id = R.string.profile_insight_box_message))
        }
        // Only without a photo: shows the add-picture prompt, whose action reuses onPhotoClicked,
        // followed by 20dp of spacing.
        if (model.imageData == null) {
            Column(
                modifier = Modifier.padding(
                    start = 24.dp,
                    end = 24.dp
                )
            ) {
                InsightView(
                    message = content,
                    style = InsightViewType.Info,
                    accentColor = colorResource(id = com.belnomex.ui.R.color.blue_400),
                    actionText = stringResource(id = R.string.profile_add_picture),
                    onAction = {
                        onPhotoClicked()
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // Adds the same 20dp gap when the prompt is absent, so the divider keeps its distance from
        // the header text in both states.
        if (model.imageData != null) {
            Spacer(modifier = Modifier.height(20.dp))
        }
        HorizontalContentDivider()
    }
}

/**
 * One row per section. The pair's first value supplies the label and the value sent to
 * onEditSectionClicked; the second is the load result for that section.
 */
@Composable
fun ProfileItem(
    index: Int,
    sections: Pair<SectionName, ParcelableResult<SectionData, Throwable>>,
    onEditSectionClicked: (SectionName) -> Unit
) {
    // True only for an Ok result whose data reports isComplete == true; an error result or null
    // data counts as incomplete. Keyed on the pair, so a new pair recomputes the flag.
    val shouldShowComplete =
        remember(sections) {
            mutableStateOf(
                sections.second is ParcelableResult.Ok &&
                    (sections.second as? ParcelableResult.Ok)?.data?.isComplete == true
            )
        }

    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .onTap {
                onEditSectionClicked.invoke(sections.first)
            }
            .testTag("profile_item_$index")
    ) {
        if (shouldShowComplete.value) {
            AnimatedVisibility(
                visible = shouldShowComplete.value,
                enter = fadeIn(animationSpec = tween(2000)),
                exit = fadeOut(animationSpec = tween(2000))
            ) {
            }
        } else {
            // Reserves 24dp of leading space in rows for sections that are not complete.
            Box(
                modifier = Modifier.width(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        BodyBase(
            stringResource(id = sections.first.displayText)
        )
        // The weighted spacer takes the remaining width and pushes the chevron to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Image(painter = painterResource(id = R.drawable.ic_chevron_right_16),
            contentDescription = "chevron right")
    }
    // Drawn under every row, inset 24dp on each side to line up with the row padding.
    Divider(modifier = Modifier.padding(start = 24.dp, end = 24.dp))
}

@Composable
fun ProfileOverview() {
    // Hosts the screen content held in profileOverviewScreen inside the default MaterialTheme.
    MaterialTheme(content = ComposableSingletonsProfileComposeKt.profileOverviewScreen)
}

/**
 * Does nothing unless the screen was opened from recommendations and the profile is complete; both
 * flags must be true.
 */
internal fun navigateBackIfProfileComplete(
    profileComplete: Boolean,
    navController: NavController,
    isFromRecommendations: Boolean,
) {
    if (isFromRecommendations && profileComplete) {
        // Hand the completed recommendation back to the screen that opened this one
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "RECOMMENDATION_CONTRACT_RESULT",
            RecommendationCategory.PROFILE.ordinal
        )
        // Runs after the result is written, so the previous entry already holds PROFILE's ordinal
        // in its savedStateHandle under the contract key when it becomes current again.
        navController.popBackStack()
    }
}

/**
 * Each branch navigates to one destination with defaultNavOptions. Description, BusinessDetails,
 * HealthAndSafety, AreasOfExpertise, Credentials and Websites pass the section under "data".
 * ProjectPhotos, ServicesOffered and ServiceLocations pass no arguments.
 */
internal fun navigateToSection(
    leadAfmHours: List<LeadAfmHours>,
    data: SectionData,
    allSections: Map<SectionName, ParcelableResult<SectionData, Throwable>>,
    navController: NavController,
    navigateToLocationCompose: Boolean,
) = when (data) {
    is SectionData.Description -> navController.navigate(
        R.id.profileDescription,
        bundleOf("data" to data),
        defaultNavOptions()
    )

    is SectionData.BusinessDetails -> navController.navigate(
        R.id.profileBusinessDetailsScreenCompose,
        bundleOf("data" to data),
        defaultNavOptions()
    )

    is SectionData.HealthAndSafety -> navController.navigate(
        R.id.profileHealthAndSafety,
        bundleOf("data" to data),
        defaultNavOptions()
    )

    is SectionData.AreasOfExpertise -> navController.navigate(
        R.id.profileListAreasOfExpertise,
        bundleOf("data" to data),
        defaultNavOptions()
    )

    is SectionData.ProjectPhotos -> navController.navigate(
        R.id.project_photos_nav_graph,
        null,
        defaultNavOptions()
    )

    is SectionData.BusinessHours -> {
        // The hours screen also needs the business details, looked up from allSections. A missing
        // entry, an error result or data of another type all give a null "details". For example, a
        // failed BusinessDetails load still opens the hours screen with details = null.
        val result = allSections[SectionName.BusinessDetails]
        val details = if (result is ParcelableResult.Ok) {
            result.data as? SectionData.BusinessDetails
        } else {
            null
        }
        // leadAfmHours is converted to an array so the bundle can carry it under "afmHours".
        navController.navigate(
            R.id.profileBusinessHours,
            bundleOf(
                "data" to data,
                "details" to details,
                "afmHours" to leadAfmHours.toTypedArray()
            ),
            defaultNavOptions()
        )
    }

    // This branch and the next match by value rather than by type, so these sections carry no data
    // to pass on.
    SectionData.ServicesOffered -> navController.navigate(
        R.id.servicesOfferedScreen,
        null,
        defaultNavOptions()
    )

    // The flag chooses between the compose self-service destination and the service locations
    // fragment.
    SectionData.ServiceLocations -> if (navigateToLocationCompose) {
        navController.navigate(R.id.selfService, null, defaultNavOptions())
    } else {
        navController.navigate(R.id.serviceLocationsFragment, null, defaultNavOptions())
    }

    is SectionData.Credentials -> navController.navigate(
        R.id.profileCredentialsCompose,
        bundleOf("data" to data),
        defaultNavOptions()
    )

    is SectionData.Websites -> navController.navigate(
        R.id.profileWebsites,
        bundleOf("data" to data),
        defaultNavOptions()
    )
}

/**
 * Reads a ProfileModel saved under "EXTRA_PROFILE_MODEL" and hands it to the view model.
 */
internal fun restoreProfileFromBundle(
    bundle: Bundle,
    viewModel: ProfileOverviewViewModel,
) {
    // API 33 and later use the class-typed getParcelable; older versions fall back to the generic
    // overload.
    val model: ProfileModel? = if (android.os.Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelable("EXTRA_PROFILE_MODEL", ProfileModel::class.java)
    } else {
        bundle.getParcelable<ProfileModel>("EXTRA_PROFILE_MODEL")
    }
    // A missing or unreadable entry gives null and leaves the view model's model untouched.
    model?.let { viewModel.updateModel(it) }
}

/**
 * Lays out the whole screen. The scroll position is reported as list item indexes, which count the
 * header as item 0.
 */
@Composable
internal fun ScreenContent(
    model: ProfileModel,
    modifier: Modifier,
    showPhotoPrompt: Boolean,
    initialScrollPosition: Int,
    onEditSectionClicked: (SectionName) -> Unit,
    onPhotoClicked: () -> Unit,
    onFailedToLoadPhoto: (String) -> Unit,
    onSelectPhotoClicked: () -> Unit,
    onRemovePhotoClicked: () -> Unit,
    onCancelChangingPhoto: () -> Unit,
    onViewProfileClicked: () -> Unit,
    saveScrollPosition: (Int) -> Unit,
) {
    // initialScrollPosition only matters the first time this composes. The state is remembered, so
    // later values are ignored.
    val lazyColumnState = rememberLazyListState(
        initialFirstVisibleItemIndex = initialScrollPosition
    )
    // snapshotFlow emits whenever firstVisibleItemIndex changes and skips repeats of the same
    // value. Scrolling from the header to the third section reports 1, 2 and 3 in turn, each
    // passed to saveScrollPosition.
    LaunchedEffect(lazyColumnState) {
        snapshotFlow { lazyColumnState.firstVisibleItemIndex }.collectLatest { index ->
            saveScrollPosition(index)
        }
    }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = lazyColumnState
    ) {
        // Item order matters for the saved index. With five sections, index 0 is the header, 1–5
        // are sections and 6 is the preview button.
        item { HeaderContent(model, onPhotoClicked, onFailedToLoadPhoto) }
        // Rows follow the map's iteration order. The index given to ProfileItem starts at 0 for
        // the first section, one less than its list index, and only feeds the test tag.
        val sections = model.sections.toList()
        itemsIndexed(sections) { index, sectionItem ->
            ProfileItem(
                index = index,
                sections = sectionItem,
                onEditSectionClicked = onEditSectionClicked
            )
        }
        item {
            PrimaryButton(
                stringResource(id = R.string.preview_profile),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .testTag("Preview profile")
            ) {
                onViewProfileClicked()
            }
        }
    }

    // Composed after the list and outside it, so the photo sheet does not scroll with the content.
    ShowPhotoPrompt(showPhotoPrompt, model, onSelectPhotoClicked, onRemovePhotoClicked, onCancelChangingPhoto)
}

/**
 * Shows the photo options sheet. Closing it by dismissal or by the close icon calls
 * onCancelChangingPhoto.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowPhotoPrompt(
    showPhotoPrompt: Boolean,
    model: ProfileModel,
    onSelectPhotoClicked: () -> Unit,
    onRemovePhotoClicked: () -> Unit,
    onCancelChangingPhoto: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()

    // Re-runs on each change of the flag, animating the sheet state open or closed to match it.
    LaunchedEffect(showPhotoPrompt) {
        if (showPhotoPrompt) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // The sheet and its content exist in composition only while the flag is true.
    if (showPhotoPrompt) {
        AnimatedBottomSheet(
            showPhotoPrompt, onDismiss = {
                onCancelChangingPhoto()
            },
            sheetState = sheetState,
            customShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp)
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    // The 0.5/1/0.5 weights centre the title between two equal spacers; the close
                    // icon keeps its own width to their right.
                    Spacer(Modifier.weight(0.5f))
                    HeadlineBase(
                        stringResource(id = R.string.profile_photo_title),
                        Modifier.weight(1f)
                    )
                    Spacer(Modifier.weight(0.5f))
                    Image(painter = painterResource(id = R.drawable.ic_close_black_24dp),
                        contentDescription = "close",
                        modifier = Modifier.clickable {
                            onCancelChangingPhoto()
                        })
                }
                HorizontalDivider(modifier = Modifier.fillMaxWidth())
                LinkBase(
                    stringResource(id = R.string.profile_photo_select),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .clickable {
                            onSelectPhotoClicked()
                        },
                    color = R.color.text_color_primary
                )
                // The remove option appears only when a photo is present, since there is nothing
                // to remove otherwise.
                if (model.imageData != null) {
                    HorizontalDivider()
                    LinkBase(
                        stringResource(id = R.string.profile_photo_remove),
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .clickable {
                                onRemovePhotoClicked()
                            },
                        color = com.belnomex.ui.R.color.red_400
                    )
                }
            }
        }
    }
}

/**
 * Styles the photo circle: 96dp in both branches, with the dashed layer, colour and clip only when
 * showDotted is true.
 */
@Composable
fun Modifier.showDotted(showDotted: Boolean): Modifier {
    return if (showDotted) {
        this
            .size(96.dp)
            .background(
                colorResource(id = R.color.cararra),
                CircleShape
            )
            .drawBehind {
                // The stroke width is converted from 1dp to pixels for the screen density. The
                // dash and gap lengths below are raw pixels and do not scale.
                val strokeWidthPx = 1.dp.toPx()
                val dashWidth = 10f // Length of the dash
                val gapWidth = 10f // Length of the gap

                val pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(dashWidth, gapWidth),
                    phase = 0f
                )

                // The radius is half the drawn width, so a 96dp box gives a 48dp circle that
                // touches its edges.
                drawCircle(
                    color = Color.Transparent, // Set the color for the outer border
                    radius = size.width / 2,
                    style = Stroke(width = strokeWidthPx, pathEffect = pathEffect)
                )
            }
            .clip(CircleShape)
    } else {
        this
            .size(96.dp)
            .background(
                colorResource(id = R.color.transparent),
                CircleShape
            )
    }
}
