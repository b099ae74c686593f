/*
 * Holds the composable lambdas for the profile overview screen and two small images it can use.
 * The screen lambda gets a Hilt view model and collects its profile, scroll, loading and
 * photo-prompt flows as state. It passes the profile to ScreenContent together with view model
 * callbacks. Results arrive three ways: fragment results on the activity's fragment manager, a
 * Bundle left in the current back stack entry's saved state, and one-shot events from
 * viewModel.events. Each event becomes navigation, a snackbar or local alert state, and a picked
 * image goes through PhotoConfirmationModal before viewModel.uploadPhoto.
 */
package com.norrino.pros.profile.overview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.photo.PhotoConfirmationModal
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.kotlinextensions.defaultNavOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Each lambda is stored as a property of an object, so it is created once, when the object is
 * first accessed, rather than on every call site.
 */
object ComposableSingletonsProfileComposeKt {

    /**
     * Alert, toast type and picker state live in remember. They survive recomposition but reset
     * when the screen leaves composition, while everything else is driven by the view model's
     * flows.
     */
    val profileOverviewScreen: @Composable () -> Unit = {
        val viewModel = hiltViewModel<ProfileOverviewViewModel>()
        val navController = LocalView.current.findNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val profile by viewModel.source.collectAsState(initial = null)
        val snackBarHostState = remember { SnackbarHostState() }
        val scrollPosition by viewModel.scrollPosition.collectAsState()
        val isLoading by viewModel.showLoading.collectAsState()
        val isUpdatingPhoto by viewModel.showPhotoPrompt.collectAsState()
        var showAlert by remember { mutableStateOf(Pair<Boolean, AlertData?>(false, null)) }
        var snackBarType by remember { mutableStateOf(AngiToastType.RETRY) }
        var showPhotoConfirmation by remember { mutableStateOf(false) }
        var selectedPhotoUri by remember { mutableStateOf<Uri?>(null) }
        val singlePhotoPickerLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                selectedPhotoUri = uri
                // A null uri means the picker closed without a choice, so the confirmation modal
                // opens only when an image was actually selected.
                showPhotoConfirmation = uri != null
            }

        LaunchedEffect(Unit) {
            // Keyed on Unit, so the screen view is tracked once each time the screen enters
            // composition, not on each recomposition.
            viewModel.trackScreenView()
        }

        // Results posted by fragments hosted in the same activity
        val activity: FragmentActivity? = context as? ProAppActivity
        activity?.supportFragmentManager?.setFragmentResultListener("PROFILE_OVERVIEW_KEY", lifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("PROFILE_PHOTO_UPDATE_KEY", false)) {
                // API 33 added the typed getParcelable overload, and older versions use the
                // untyped one. Either way, this branch expects EXTRA_PHOTO_MODEL to be present
                // whenever the photo-update flag is true.
                val photo: ProfilePhoto = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("EXTRA_PHOTO_MODEL", ProfilePhoto::class.java)!!
                } else {
                    bundle.getParcelable<ProfilePhoto>("EXTRA_PHOTO_MODEL")!!
                }
                viewModel.updatePhoto(photo)
            } else if (bundle.getBoolean("PROFILE_PROJECT_PHOTO_UPDATE_KEY", false)) {
                // Reached only when the profile photo flag is false. A missing value is passed on
                // as false.
                viewModel.updateProjectPhotos(
                    bundle.getBoolean("EXTRA_PROFILE_PROJECT_PHOTO_UPDATE_VALUE_KEY", false)
                )
            } else {
                // Any result carrying neither update flag is treated as profile data to restore.
                restoreProfileFromBundle(bundle, viewModel)
            }
        }

        // Results passed back through the navigation back stack are consumed once
        val resultBundle = navController.currentBackStackEntry?.savedStateHandle?.get<Bundle>("PROFILE_OVERVIEW_KEY")
        if (resultBundle != null) {
            // This bundle arrives through the back stack rather than the fragment manager. It
            // restores the profile and may also carry a toast message.
            restoreProfileFromBundle(resultBundle, viewModel)
            val message = resultBundle.getString("EXTRA_TOAST_MESSAGE")
            if (!message.isNullOrEmpty()) {
                coroutineScope.launch {
                    // The type is set before showing, so the toast host renders this message with
                    // the SUCCESS style. Retry events set it back to RETRY.
                    snackBarType = AngiToastType.SUCCESS
                    snackBarHostState.showSnackbar(message)
                }
            }
            // Removing the key makes this block do nothing on later recompositions, so the restore
            // and the toast run once per result.
            navController.currentBackStackEntry?.savedStateHandle?.remove<Bundle>("PROFILE_OVERVIEW_KEY")
        }

        LaunchedEffect(lifecycleOwner) {
            // repeatOnLifecycle cancels the collection when the lifecycle falls below STARTED and
            // restarts it on return, so no event is acted on while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) ties the collection to the repeatOnLifecycle scope, so it stops
                // with that scope.
                viewModel.events.onEach { event ->
                    when (event) {
                        is ProfileOverviewEvent.ShowRetrySnackBarEvent -> {
                            snackBarType = AngiToastType.RETRY
                            // showSnackbar suspends until the snackbar is dismissed or its action
                            // is tapped. Because onEach runs sequentially, later events wait until
                            // then.
                            val result = snackBarHostState.showSnackbar(
                                context.getString(event.string),
                                context.getString(R.string.retry)
                            )
                            when (result) {
                                // Tapping retry calls showSection with null; a plain dismissal
                                // does nothing.
                                SnackbarResult.ActionPerformed -> viewModel.showSection(null)
                                SnackbarResult.Dismissed -> Unit
                            }
                        }
                        is ProfileOverviewEvent.NavigateToPhotoWizardEvent ->
                            navController.navigate(R.id.profilePhoto, null, defaultNavOptions())
                        // Opens the system picker limited to images. The chosen uri comes back
                        // through the launcher callback, which then opens the confirmation modal.
                        ProfileOverviewEvent.SelectPhotoFromDeviceEvent ->
                            singlePhotoPickerLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        is ProfileOverviewEvent.InformImageTooSmallEvent ->
                            showAlert = showAlert.copy(true, event.data)
                        is ProfileOverviewEvent.ConfirmRemovePhotoEvent ->
                            showAlert = showAlert.copy(true, event.data)
                        is ProfileOverviewEvent.NavigateToEditEvent ->
                            navigateToSection(
                                event.afmHours,
                                event.data,
                                event.allSections,
                                navController,
                                event.navigateToLocationCompose
                            )
                        is ProfileOverviewEvent.NavigateToWebviewEvent ->
                            context.startActivity(WebViewActivity.newIntent(context, "Your Profile", event.url))
                        is ProfileOverviewEvent.ShowPhotoUploadDialogRetry ->
                            showAlert = showAlert.copy(true, event.data)
                        // The alert events on either side of this one only store their AlertData,
                        // and the modal below renders it.
                        ProfileOverviewEvent.CloseScreenEvent ->
                            navController.popBackStack()
                        is ProfileOverviewEvent.InformImageUploadFailedEvent ->
                            showAlert = showAlert.copy(true, event.data)
                        is ProfileOverviewEvent.InformSectionFailureEvent ->
                            showAlert = showAlert.copy(true, event.data)
                    }
                }.launchIn(this)
            }
        }

        profile?.let {
            // Runs on every recomposition once a profile is loaded. It passes the profile's
            // completeness and whether the screen was opened from recommendations.
            navigateBackIfProfileComplete(it.completeProfile, navController, viewModel.isFromRecommendations)
        }

        Scaffold(
            topBar = {
                CustomToolbar(stringResource(R.string.profile_overview_title), { navController.popBackStack() })
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState) { data ->
                    AngiToast(Modifier, snackBarType, AngiToastStyle.DARK, data, { data.performAction() })
                }
            },
            containerColor = colorResource(R.color.white),
        ) { innerPadding ->
            profile?.let {
                // Drawn only after the source emits a profile. Because collection starts with
                // null, the first frames show just the toolbar and possibly the loading indicator.
                ScreenContent(
                    it,
                    Modifier.padding(innerPadding),
                    isUpdatingPhoto,
                    scrollPosition,
                    viewModel::onSectionClicked,
                    viewModel::onPhotoIconTapped,
                    viewModel::onPhotoLoadFailed,
                    viewModel::onChoosePhotoFromLibrary,
                    viewModel::onRemovePhotoTapped,
                    viewModel::cancelPhotoPrompt,
                    viewModel::onPreviewProfile,
                    viewModel::setScrollPosition
                )
            }
            // Shown from the view model's loading flag, whether or not a profile has loaded yet.
            if (isLoading) {
                DefaultLoading()
            }
        }

        if (showAlert.first && showAlert.second != null) {
            // The modal needs both the flag and data. Closing clears only the flag, and the
            // positive and negative paths hide the modal before running their callbacks.
            val alertData = showAlert.second
            AlertModalCompose(
                alertData?.title ?: "",
                alertData?.body,
                alertData?.positiveButtonText ?: "",
                alertData?.negativeButtonText ?: "",
                false,
                onPositiveTapped = {
                    showAlert = showAlert.copy(first = false)
                    alertData?.onPositive?.invoke()
                },
                onCloseTapped = {
                    showAlert = showAlert.copy(first = false)
                },
                onNegativeTapped = {
                    showAlert = showAlert.copy(first = false)
                    alertData?.onNegative?.invoke()
                }
            )
        }

        if (showPhotoConfirmation) {
            // Dismiss only hides the modal, while confirm hands the same uri to
            // viewModel.uploadPhoto.
            selectedPhotoUri?.let { uri ->
                PhotoConfirmationModal(
                    uri,
                    { showPhotoConfirmation = false },
                    { viewModel.uploadPhoto(uri) }
                )
            }
        }
    }

    /**
     * A 32dp camera icon whose content description is Add.
     */
    val addPhotoIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_circle_camera), "Add", Modifier.size(32.dp))
    }

    /**
     * Declared on AnimatedVisibilityScope so it can be passed directly as AnimatedVisibility
     * content. It is tinted with the jade color resource.
     */
    val photoSelectedCheckmark: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_checkmark_thin),
            contentDescription = "checkmark",
            colorFilter = ColorFilter.tint(colorResource(R.color.jade))
        )
    }
}
