/*
 * Builds a Compose screen for editing one note, backed by a Hilt-provided NoteViewModel.
 * NoteContent collects the model's noteUiState and buttonState, keeps its own copy of the typed
 * text, and passes every edit to the model. Close, save, delete and back actions go to the model.
 * The model answers through its event flow, and the screen turns those events into back-stack
 * pops, keyboard hiding, a loading overlay, and three dialogs driven by Boolean MutableState
 * flags. The dialog buttons reset their flag and either call the model again or pop the back
 * stack.
 */
package com.norrino.pros.leaddetails.note

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.utilities.composextensions.noRippleClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds each slot and action as a lambda stored once in the object, so every read returns the same
 * instance instead of building a new lambda.
 */
object NoteComposables {

    /* ----------------------------- slots ----------------------------- */
    private val closeIconLambda: @Composable () -> Unit = { CloseIconContent() }
    private val placeholderLambda: @Composable () -> Unit = { PlaceholderContent() }
    /**
     * NoteContent is private, so this lambda, read through noteLambdaValue, is the only way
     * outside code can render the screen.
     */
    private val noteLambda: @Composable () -> Unit = { NoteContent() }

    val placeholder: @Composable () -> Unit get() = placeholderLambda
    val noteLambdaValue: @Composable () -> Unit get() = noteLambda
    val closeIcon: @Composable () -> Unit get() = closeIconLambda

    /* ------------------------ state helpers ------------------------ */
    private fun MutableState<Boolean>.setLoading(v: Boolean) { value = v }
    /**
     * Each helper only reads or writes value. The names tell a reader which flag is meant, but any
     * Boolean state is accepted.
     */
    private fun MutableState<Boolean>.isErrorShowing() = value
    private fun MutableState<Boolean>.setErrorShowing(v: Boolean) { value = v }
    private fun MutableState<Boolean>.isSaveChangesShowing() = value
    private fun MutableState<Boolean>.setSaveChangesShowing(v: Boolean) { value = v }
    private fun MutableState<Boolean>.isDeleteShowing() = value
    private fun MutableState<Boolean>.setDeleteShowing(v: Boolean) { value = v }

    /* ----------------------------- actions ----------------------------- */
    private val noOpLambda: () -> Unit = {}
    /**
     * The close icon and the system back press (onBackPressed) both call onDoneClicked, so they
     * behave the same. What happens next depends on the effects the model emits.
     */
    private val onCloseClicked: (NoteViewModel) -> Unit = { vm -> vm.onDoneClicked() }
    private val onSaveClicked: (NoteViewModel) -> Unit = { vm -> vm.onSaveClicked() }
    /**
     * The Delete link calls the model's onCancelClicked. The delete dialog opens only when the
     * model then emits ShowDeleteDialog.
     */
    private val onDeleteClicked: (NoteViewModel) -> Unit = { vm -> vm.onCancelClicked() }

    /**
     * The local holder is written first, so the TextField shows the new text on the next
     * recomposition. The model then gets the same string.
     */
    private val onTextChanged: (NoteViewModel, MutableState<String>, String) -> Unit =
        { vm, holder, txt ->
            holder.value = txt
            vm.updateNoteText(txt)
        }

    /**
     * Hides the delete dialog and resets the model. The dialog's primary button then calls
     * onTextChanged with "", which empties both the field and the model's text.
     */
    private val onDeleteConfirmed: (NoteViewModel, MutableState<Boolean>) -> Unit =
        { vm, show ->
            show.setDeleteShowing(false)
            vm.reset()
        }

    private val dismissDeleteDialog: (MutableState<Boolean>) -> Unit =
        { show -> show.setDeleteShowing(false) }

    /**
     * Clears the loading flag before saving again. If the model emits ShowLoading again, the
     * overlay comes back. The error dialog clears its own flag before calling this.
     */
    private val onRetryClicked: (NoteViewModel, MutableState<Boolean>) -> Unit =
        { vm, loadingState -> loadingState.setLoading(false); vm.onSaveClicked() }

    /**
     * Used by the error dialog's secondary button and by its dismiss callback. Both clear loading
     * and pop the back stack without saving.
     */
    private val onErrorCancelClicked: (NavController, MutableState<Boolean>) -> Unit =
        { nav, loading -> loading.setLoading(false); nav.popBackStack() }

    /**
     * Hides the save-changes dialog, then saves through the same model call as the Save button.
     */
    private val onSaveChangesConfirmed: (NoteViewModel, MutableState<Boolean>) -> Unit =
        { vm, show -> show.setSaveChangesShowing(false); vm.onSaveClicked() }

    private val dismissSaveChangesDialog: (MutableState<Boolean>) -> Unit =
        { show -> show.setSaveChangesShowing(false) }

    /**
     * Wired only to the save-changes dialog's dismiss callback. Dismissing that dialog leaves the
     * screen, while its secondary button only hides it.
     */
    private val onSaveChangesCancelClicked: (NavController, MutableState<Boolean>) -> Unit =
        { nav, show -> show.setSaveChangesShowing(false); nav.popBackStack() }

    /**
     * Routed from BackListener at the end of NoteContent.
     */
    private val onBackPressed: (NoteViewModel) -> Unit = { vm -> vm.onDoneClicked() }

    /* ------------------------------- contents ------------------------------- */

    @Composable
    private fun CloseIconContent() {
        // Used as the toolbar's navigation icon in place of the default back button.
        Icon(
            painter = painterResource(R.drawable.ic_close_black_24dp),
            contentDescription = "close icon",
            tint = colorResource(com.belnomex.ui.R.color.gray_500)
        )
    }

    @Composable
    private fun PlaceholderContent() {
        BodyBase(stringResource(R.string.notes_placeholder))
    }

    @Composable
    private fun NoteContent() {
        // findNavController walks up from the hosting view, so this composable must sit inside a
        // view tree that has a NavController. Otherwise the call throws.
        val navController = LocalView.current.findNavController()
        val keyboardController = LocalSoftwareKeyboardController.current
        // Resolved from the nearest ViewModelStoreOwner, so recompositions reuse the same model.
        val model: NoteViewModel = hiltViewModel()

        // Reading .value during composition subscribes to these flows. The toolbar title, the
        // Delete link and the button state all recompose when the model emits.
        val uiStateHolder = model.noteUiState.collectAsState()
        val buttonStateHolder = model.buttonState.collectAsState()

        // Seeded only once, from the model's text at first composition. Later changes to
        // currentNoteTextValue, such as after reset(), do not reach the field; only onTextChanged
        // writes this holder, which a confirmed delete uses to clear it.
        val noteText = remember { mutableStateOf(uiStateHolder.value.currentNoteTextValue) }

        // These four flags use remember, not rememberSaveable. They start as false whenever this
        // composable enters the composition again.
        val loading = remember { mutableStateOf(false) }
        val showError = remember { mutableStateOf(false) }
        val saveChanges = remember { mutableStateOf(false) }
        val deleteDialog = remember { mutableStateOf(false) }

        // Attached to the TextField through the focusRequester modifier. requestFocus works only
        // after that attachment.
        val focusRequester = remember { FocusRequester() }

        // Focus the text field shortly after opening when there is no note yet
        LaunchedEffect(Unit) {
            // The 100 ms wait gives the first composition, which attaches focusRequester to the
            // TextField, time to finish before focus is requested.
            delay(100)
            // Checks the model's text. At this point it still equals noteText, because the holder
            // was seeded from it.
            if (uiStateHolder.value.currentNoteTextValue.isEmpty()) {
                focusRequester.requestFocus()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner. repeatOnLifecycle collects events only while the owner is
        // at least STARTED, cancels on STOP and starts again on the next START. launchIn(this)
        // ties the collection to that inner scope.
        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.event.onEach { e ->
                    when (e) {
                        // Finish pops this screen, the same way the cancel paths of the error and
                        // save-changes dialogs do.
                        NoteFeatureEffect.Finish -> navController.popBackStack()
                        NoteFeatureEffect.HideKeyboard -> keyboardController?.hide()
                        NoteFeatureEffect.HideLoading -> loading.setLoading(false)
                        NoteFeatureEffect.ShowError -> showError.setErrorShowing(true)
                        NoteFeatureEffect.ShowLoading -> loading.setLoading(true)
                        NoteFeatureEffect.ShowSaveChangesDialog -> saveChanges.setSaveChangesShowing(true)
                        NoteFeatureEffect.ShowDeleteDialog -> deleteDialog.setDeleteShowing(true)
                        NoteFeatureEffect.SendEvent -> {
                            // Writes a refresh request into the previous back-stack entry's
                            // savedStateHandle, naming the NOTES section. If there is no previous
                            // entry, the safe calls skip the write.
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                "LEAD_DETAILS_REFRESH_KEY",
                                bundleOf("LEAD_DETAILS_REFRESH_SECTION" to "NOTES")
                            )
                        }
                    }
                }.launchIn(this)
            }
        }

        // imePadding shrinks the Scaffold above the soft keyboard, so the bottom buttons stay
        // visible while typing.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            topBar = {
                CustomToolbar(
                    title = uiStateHolder.value.title,
                    onBack = { noOpLambda() },
                    showBackButton = false,
                    navigationIcon = {
                        IconButton(onClick = { onCloseClicked(model) }) {
                            // The toolbar's onBack is a no-op. Closing goes only through this icon
                            // button.
                            closeIconLambda()
                        }
                    }
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)
                ) {
                    // The third argument is the model's buttonState, so the model controls this
                    // button's state.
                    PrimaryButton(
                        stringResource(R.string.business_hours_save_button),
                        Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .fillMaxWidth(),
                        buttonStateHolder.value
                    ) { onSaveClicked(model) }

                    // Visibility follows the model's currentNoteTextValue, not the local noteText.
                    // The link shows only while the model holds non-empty text.
                    if (uiStateHolder.value.currentNoteTextValue.isNotEmpty()) {
                        LinkBase(
                            stringResource(R.string.delete),
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 12.dp, end = 24.dp)
                                .noRippleClickable { onDeleteClicked(model) },
                            textAlign = TextAlign.Center
                        )
                    }
                }
            },
            containerColor = colorResource(R.color.white),
            content = { padding ->
                TextField(
                    value = noteText.value,
                    onValueChange = { txt -> onTextChanged(model, noteText, txt) },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxSize()
                        .background(colorResource(R.color.white))
                        .padding(padding),
                    textStyle = TextStyle(
                        color = colorResource(com.belnomex.ui.R.color.gray_500),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(com.belnomex.ui.R.font.national_2_regular))
                    ),
                    placeholder = placeholderLambda,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = colorResource(R.color.white),
                        unfocusedContainerColor = colorResource(R.color.white),
                        disabledContainerColor = colorResource(R.color.white),
                        focusedIndicatorColor = colorResource(R.color.transparent),
                        unfocusedIndicatorColor = colorResource(R.color.transparent),
                        disabledIndicatorColor = colorResource(R.color.transparent)
                    )
                )

                if (loading.value) DefaultLoading()

                if (showError.isErrorShowing()) {
                    // The error dialog has no title. Retry clears this flag and saves again.
                    // Cancel and dismiss leave the screen.
                    AlertModalCompose(
                        title = "",
                        message = buildAnnotatedString { append(stringResource(R.string.error_saving_note)) },
                        primaryText = stringResource(R.string.retry),
                        secondaryText = stringResource(R.string.cancel),
                        showTitle = false,
                        onPrimary = { showError.setErrorShowing(false); onRetryClicked(model, loading) },
                        onSecondary = { onErrorCancelClicked(navController, loading) },
                        onDismiss = { onErrorCancelClicked(navController, loading) }
                    )
                }

                if (saveChanges.isSaveChangesShowing()) {
                    // Confirming saves. The secondary button only closes the dialog and keeps the
                    // user here. Dismissing pops the back stack.
                    AlertModalCompose(
                        title = stringResource(R.string.notes_save_changes_title),
                        message = buildAnnotatedString { append(stringResource(R.string.notes_save_changes_body)) },
                        primaryText = stringResource(R.string.notes_save_changes_positive_button_text),
                        secondaryText = stringResource(R.string.notes_save_changes_negative_button_text),
                        showTitle = true,
                        onPrimary = { onSaveChangesConfirmed(model, saveChanges) },
                        onSecondary = { dismissSaveChangesDialog(saveChanges) },
                        onDismiss = { onSaveChangesCancelClicked(navController, saveChanges) }
                    )
                }

                if (deleteDialog.isDeleteShowing()) {
                    // Confirming hides the dialog and resets the model, then clears the text
                    // through onTextChanged. For example, a note "abc" becomes "" both in the
                    // field and in the model. Cancel and dismiss only hide the dialog.
                    AlertModalCompose(
                        title = stringResource(R.string.notes_delete_dialog_title),
                        message = buildAnnotatedString { append(stringResource(R.string.notes_delete_dialog_body)) },
                        primaryText = stringResource(R.string.notes_delete_dialog_positive_button_text),
                        secondaryText = stringResource(R.string.notes_delete_dialog_negative_button_text),
                        showTitle = true,
                        onPrimary = {
                            onDeleteConfirmed(model, deleteDialog)
                            onTextChanged(model, noteText, "")
                        },
                        onSecondary = { dismissDeleteDialog(deleteDialog) },
                        onDismiss = { dismissDeleteDialog(deleteDialog) }
                    )
                }
            }
        )

        // Registered after the Scaffold. A system back press is sent to the model instead of
        // popping the back stack directly.
        BackListener { onBackPressed(model) }
    }
}
