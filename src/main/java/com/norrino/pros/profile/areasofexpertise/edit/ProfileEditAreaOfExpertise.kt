/*
 * A Compose screen for editing one area-of-expertise text. The root composable gets a Hilt view
 * model, passes its text state down to a stateless layout, and sends edits, delete, save,
 * toolbar-back and system-back back to the view model. A collector tied to the lifecycle handles
 * the view model's event stream. It turns a loading overlay on or off, shows an alert whose button
 * actions come from the event, or pops the back stack. When popping with a result, it first gives
 * the updated profile to the previous entry under a fixed key.
 */
package com.norrino.pros.profile.areasofexpertise.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.input.AngiTextAreaCompose
import com.belnomex.ui.compose.input.TextAreaCountData
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.pros.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun ProfileEditAreaOfExpertise() {

    val viewModel: ProfileEditAreasOfExpertiseViewModel = hiltViewModel()
    val areaText by viewModel.areaToEditState.collectAsState()
    val navController = LocalView.current.findNavController()
    val lifecycleOwner = LocalLifecycleOwner.current
    // isLoading is kept across recreation by rememberSaveable, while showDialog below uses plain
    // remember and is dropped when the composition is recreated.
    var isLoading by rememberSaveable { mutableStateOf(false) }
    var showDialog: AlertDialogContent? by remember {
        mutableStateOf<AlertDialogContent?>(null)
    }

    // The key is a constant, so recomposition never restarts this effect. repeatOnLifecycle
    // cancels the inner block when the owner drops below STARTED and runs it again on return, so
    // events are handled only while the screen is started.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // launchIn(this) starts collection in the repeatOnLifecycle scope, so each stop
            // cancels it and each restart subscribes again.
            viewModel.event.onEach { action ->
                when (action) {
                    is DialogAction.ShowErrorDialog -> showDialog = action.content
                    is DialogAction.FinishAndReturn -> {
                        // The profile is written into the previous entry's saved state before
                        // popping, so that screen can read it under "EXTRA_PROFILE_MODEL". With no
                        // previous entry, nothing is written but the pop still happens.
                        navController.previousBackStackEntry?.savedStateHandle?.apply {
                            set("EXTRA_PROFILE_MODEL", action.profile)
                        }
                        navController.popBackStack()
                    }

                    // Finish and DiscardChangesAndReturn both pop without handing any result back.
                    DialogAction.Finish -> navController.popBackStack()
                    DialogAction.DiscardChangesAndReturn -> navController.popBackStack()
                    DialogAction.ShowLoading -> {
                        isLoading = true
                    }

                    DialogAction.HideLoading -> {
                        isLoading = false
                    }
                }
            }.launchIn(this)
        }
    }


    MaterialTheme {
        Scaffold(
            containerColor = colorResource(id = R.color.white),
            topBar = {
                CustomToolbar(
                    text = stringResource(R.string.profile_section_areas_expertise),
                    navigateBack = { viewModel.onBackClicked() }
                )
            }
        ) { innerPadding ->
            ProfileEditExpertiseScreen(
                areaText = areaText,
                onTextChange = { value ->
                    viewModel.onTextChanged(value)
                },
                onDeleteClick = { viewModel.onDeleteClicked() },
                onSaveClick = { viewModel.onSaveClicked() },
                modifier = Modifier.padding(innerPadding)
            )

            // System back goes to the same handler as the toolbar arrow, so both paths share the
            // view model's handling.
            BackListener { viewModel.onBackClicked() }

            // The overlay comes after the screen in the Scaffold content, so it draws on top of
            // it.
            if (isLoading) {
                DefaultLoading()
            }

            if (showDialog != null) {
                // The explicit cast is needed because a delegated var cannot be smart-cast after
                // the null check.
                val dialogContent = showDialog as AlertDialogContent
                AlertModalCompose(
                    titleText = dialogContent.title,
                    message = buildAnnotatedString {
                        append(dialogContent.body)
                    },
                    positiveButtonText = dialogContent.positive,
                    negativeButtonText = dialogContent.negative,
                    showCloseIcon = false,
                    horizontalButtons = true,
                    onPositiveTapped = {
                        showDialog = null
                        dialogContent.positiveClick()
                    },
                    onNegativeTapped = {
                        showDialog = null
                        dialogContent.negativeClick()
                    },
                    onCloseTapped = {
                        showDialog = null
                        dialogContent.negativeClick()
                    }
                )
            }
        }
    }
}

/**
 * Stateless layout: the text comes in as a parameter, and every change or click is only passed up
 * through the callbacks.
 */
@Composable
private fun ProfileEditExpertiseScreen(
    modifier: Modifier,
    areaText: String,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit,
    onTextChange: (String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 200-character limit goes to the text area's count data; the text itself is held by
        // the caller and updated only through onTextChange.
        AngiTextAreaCompose(
            modifier = Modifier.padding(16.dp),
            value = areaText,
            placeholder = stringResource(R.string.profile_areas_of_expertise_entry_hint),
            countData = TextAreaCountData(charLimit = 200),
            onValueChange = { value ->
                onTextChange(value)
            },
        )

        // Delete
        if (areaText.isNotEmpty()) {
            // For example, an empty string hides the delete button, and typing any character
            // brings it back on the next recomposition.
            SecondaryNeutralButton(
                text = stringResource(R.string.delete_item),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                onClick = onDeleteClick
            )
        }

        // The weighted spacer takes all leftover height in the column, which pushes the divider
        // and save button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Divider()

        // Save
        Spacer(modifier = Modifier.height(12.dp))
        // Save is shown whatever the text holds, including empty. The 12dp spacers on either side
        // separate it from the divider and the bottom edge.
        PrimaryButton(
            text = stringResource(R.string.save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = onSaveClick
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
