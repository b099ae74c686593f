/*
 * Builds the Compose UI for a profile photo wizard screen and two static image card contents. The
 * main screen gets a Hilt view model, collects its uiState to choose the bottom buttons, and
 * collects its event flow while the screen is started. Each PhotoEffect becomes an alert, a back
 * navigation, a fragment result, an image picker launch or a change to the loading flag. A picked
 * image is stored in a remembered state and opens a confirmation modal, and confirming it calls
 * uploadPhoto. The private extensions read and write the remembered MutableState holders or
 * forward clicks to view model methods.
 */
package com.norrino.pros.profile.photo

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import androidx.core.os.bundleOf
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.TertiaryButton
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.norrino.compose.BackListener
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.overview.AlertData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object ComposableSingletonsProfilePhotoComposeKt {

    /**
     * Passed as the alert's close handler, so a close tap leaves pendingAlert unchanged and the
     * modal stays up.
     */
    private fun noOp() {}

    /**
     * Back presses call completeWizard, while cancelWizard is reached only through the Cancel
     * button shown before a photo exists.
     */
    private fun ProfilePhotoViewModel.onBackPressed() {
        completeWizard()
    }


    /**
     * Despite its name, this is also used to set showConfirmation in onPhotoPicked, since it only
     * writes the Boolean state.
     */
    private fun MutableState<Boolean>.updateShowLoading(value: Boolean) {
        this.value = value
    }

    /**
     * GetContent returns null when the user leaves the picker without choosing, and then neither
     * state changes, so no confirmation modal opens.
     */
    private fun MutableState<Uri?>.onPhotoPicked(
        uri: Uri?,
        showConfirmation: MutableState<Boolean>
    ) {
        // The uri is stored before the modal flag is set, so the modal reads the new uri when it
        // first composes.
        uri?.let {
            value = it
            showConfirmation.updateShowLoading(true)
        }
    }

    /**
     * This and the two readers below are plain reads and writes: setShowLoadingFlag and
     * isShowLoading act on showConfirmation, and isLoading acts on showLoading.
     */
    private fun MutableState<Boolean>.setShowLoadingFlag(value: Boolean) {
        this.value = value
    }

    private fun MutableState<Boolean>.isLoading(): Boolean {
        return value
    }

    private fun MutableState<Boolean>.isShowLoading(): Boolean {
        return value
    }

    private fun MutableState<Uri?>.getSelectedPhotoUri(): Uri? {
        return value
    }

    private fun MutableState<Uri?>.setSelectedPhotoUri(uri: Uri?) {
        value = uri
    }


    private fun MutableState<AlertData?>.getAlert(): AlertData? {
        return value
    }

    private fun MutableState<AlertData?>.setAlert(alert: AlertData?) {
        value = alert
    }

    private fun ProfilePhotoViewModel.onCancelClick() {
        cancelWizard()
    }

    private fun ProfilePhotoViewModel.onCloseClicked() {
        confirmWizard()
    }

    private fun ProfilePhotoViewModel.onSelectPhotoClick() {
        chooseAnotherPhoto()
    }

    /**
     * The alert is cleared before its callback runs, so the modal is removed on the next
     * recomposition whatever the callback does.
     */
    private fun MutableState<AlertData?>.onAlertPrimaryClick(alert: AlertData) {
        setAlert(null)
        alert.onPositive()
    }

    private fun MutableState<AlertData?>.onAlertSecondaryClick(alert: AlertData) {
        setAlert(null)
        alert.onNegative()
    }

    /**
     * A newer ShowError replaces any alert still on screen instead of queueing behind it.
     */
    private fun updateAlert(showError: MutableState<AlertData?>, it: AlertData) {
        showError.setAlert(it)
    }

    /**
     * findNavController looks up the NavController from the hosting view and throws if the view
     * isn't inside a navigation host.
     */
    val mainScreenLambda: @Composable () -> Unit = {
        val navController = LocalView.current.findNavController()
        val owner = LocalLifecycleOwner.current
        val model: ProfilePhotoViewModel = hiltViewModel()
        val context = LocalContext.current
        val showLoading = remember { mutableStateOf(false) }
        val showConfirmation = remember { mutableStateOf(false) }
        val pendingPhotoUri = remember { mutableStateOf<Uri?>(null) }

        val pickImageLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.GetContent()
            ) { uri ->
                pendingPhotoUri.onPhotoPicked(uri, showConfirmation)
            }

        val state by model.uiState.collectAsState()
        val pendingAlert = remember { mutableStateOf<AlertData?>(null) }


        // Handles one-off view model events while the screen is at least started
        LaunchedEffect(owner) {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts on
            // return, and launchIn(this) ties the collector to that block's scope so it stops with
            // it.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.event
                    .onEach { e ->
                        when (e) {
                            is PhotoEffect.ShowError -> updateAlert(pendingAlert, e.data)
                            // Dismiss goes back without sending a fragment result, unlike
                            // FinishAndReturnData.
                            PhotoEffect.Dismiss -> navController.popBackStack()
                            is PhotoEffect.FinishAndReturnData -> {
                                (context as? ProAppActivity)
                                    ?.supportFragmentManager?.setFragmentResult(
                                        "PROFILE_OVERVIEW_KEY",
                                        bundleOf(Pair(
                                            "PROFILE_PHOTO_UPDATE_KEY",
                                            true
                                        ), Pair("EXTRA_PHOTO_MODEL", e.photo))
                                    )
                                // The result is set only when the context is a ProAppActivity, but
                                // the pop happens either way, so with another host the screen
                                // closes without reporting the photo.
                                navController.popBackStack()
                            }
                            // Opens the system content picker filtered to image MIME types, and
                            // the chosen uri comes back through pickImageLauncher's callback.
                            PhotoEffect.Reset -> pickImageLauncher.launch("image/*")
                            // Refresh shows the loading overlay and Retry hides it, and no other
                            // branch changes showLoading.
                            PhotoEffect.Refresh -> showLoading.updateShowLoading(true)
                            PhotoEffect.Retry -> showLoading.updateShowLoading(false)
                        }
                    }
                    .launchIn(this)
            }
        }

        val backgroundColor = colorResource(id = R.color.white)

        Scaffold(
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                ) {
                    // With no photo yet the user can select one or cancel, and once state holds a
                    // photo only Close is offered, which calls confirmWizard.
                    if (state.profilePhoto == null) {
                        PrimaryButton(
                            stringResource(R.string.profile_photo_select),
                            Modifier.fillMaxWidth()
                        ) {
                            model.onSelectPhotoClick()
                        }
                        TertiaryButton(
                            stringResource(R.string.cancel),
                            Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                        ) {
                            model.onCancelClick()
                        }
                    } else {
                        PrimaryButton(
                            stringResource(R.string.close),
                            Modifier.fillMaxWidth()
                        ) {
                            model.onCloseClicked()
                        }
                    }
                    // Keeps the buttons 24 dp above the bottom edge in both branches.
                    Spacer(Modifier.height(24.dp))
                }
            },
            containerColor = backgroundColor,
            content = { padding ->
                ScreenContent(modifier = Modifier.padding(padding), state)

                if (showLoading.isLoading()) {
                    // Drawn after ScreenContent, so the loading indicator sits on top of the
                    // screen content.
                    DefaultLoading()
                }

                if (showConfirmation.isShowLoading()) {
                    // Captured into a local so the positive handler keeps this value after the
                    // dismiss handler sets the state to null.
                    val pendingUri = pendingPhotoUri.getSelectedPhotoUri()

                    PhotoConfirmationModal(
                        uri = pendingUri,
                        onDismissRequest = {
                            showConfirmation.setShowLoadingFlag(false)
                            pendingPhotoUri.setSelectedPhotoUri(null)
                        },
                        onPositiveRequest = {
                            // The uri shown is the one uploaded: the dismiss that runs first clears the state
                            pendingUri?.let {
                                model.uploadPhoto(it)
                            }
                        }
                    )
                }

                val pending = pendingAlert.getAlert()

                if (pending != null) {
                    // Both buttons clear pendingAlert and then run the matching AlertData
                    // callback, so each alert acts once.
                    AlertModalCompose(
                        titleText = pending.title,
                        message = pending.body,
                        positiveButtonText = pending.positiveButtonText,
                        negativeButtonText = pending.negativeButtonText,
                        showCloseIcon = false,
                        horizontalButtons = true,
                        onPositiveTapped = { pendingAlert.onAlertPrimaryClick(pending) },
                        onCloseTapped = { noOp() },
                        onNegativeTapped = { pendingAlert.onAlertSecondaryClick(pending) }
                    )
                }
                BackListener {
                    // The listener sits inside the content lambda, so it is registered whenever
                    // the screen is composed, including while a modal is open.
                    model.onBackPressed()
                }
            }
        )
    }

    /**
     * Static header image for a wizard card, cropped to fill its bounds.
     */
    val logoCardContent: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.profile_photo_wizard_logo),
            contentDescription = "Profile photo logo",
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Same layout as logoCardContent with the selfie drawable, and it reuses the same content
     * description text.
     */
    val selfieCardContent: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.profile_photo_wizard_selfie),
            contentDescription = "Profile photo logo",
            contentScale = ContentScale.Crop
        )
    }
}
