/*
 * The sheet renders whatever state its view model publishes and reacts to one-off events from it.
 * Typing reaches the view model only in editing mode, so the preview's text never replaces the
 * stored message. Save and cancel only notify the view model, and its SendClicked or CancelClicked
 * event is what closes the sheet. The close button is the one control that dismisses directly.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.sharedcomponents.automatedmessages.WriteYourOwnViewModel.UiEvent
import com.norrino.sharedcomponents.automatedmessages.WriteYourOwnViewModel.UiState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.sharedcomponents.databinding.AutomationsWriteYourOwnBottomSheetBinding
import kotlinx.coroutines.launch

/**
 * The pro writes the message that the automations tab sends to new leads, previews it with its
 * greeting and saves it. Shown by [AutomationsFragment] in its child fragment manager; subclasses
 * give the view model of their lead type.
 */
abstract class AutomationsWriteYourOwnBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "AutomationsWriteYourOwnBottomSheet"
    }

    /**
     * Supplied by each subclass. Every typed change, button tap, render and event in this sheet
     * goes through it.
     */
    abstract val viewModel: WriteYourOwnViewModel

    private var _binding: AutomationsWriteYourOwnBottomSheetBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /** False while the preview shows, whose text (with the greeting) is not the message edited. */
    private var editing = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AutomationsWriteYourOwnBottomSheetBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * Clearing the binding leaves the sheet holding no views once they are gone. The collectors in
     * onViewCreated stop with the view lifecycle, so they never reach the null binding.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires for programmatic setText too, from render and TemplateLoaded. The count always
        // follows the field, but the view model hears the text only while editing.
        binding.templateText.doAfterTextChanged { text ->
            binding.messageCharacterCount.text = text?.length?.toString()
            if (editing && text != null) {
                viewModel.setTemplateText(text)
                viewModel.logTyping()
            }
        }
        // The sheet stays open here. It closes when the view model answers with an event in
        // onEvent.
        binding.saveButton.setOnClickListener { viewModel.onPrimaryButtonClick() }
        binding.cancelButton.setOnClickListener { viewModel.onBackPressed() }
        // Logs the chooser as closed (false) and dismisses without waiting for any view model
        // event.
        binding.closeButton.setOnClickListener {
            viewModel.logTemplateChooser(false)
            dismiss()
        }
        // Collection starts only once the view reaches STARTED, after this method has returned. It
        // restarts on each return to STARTED, so render and onEvent run only while the binding
        // exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(::render) }
                launch { viewModel.events.collect(::onEvent) }
            }
        }
        viewModel.logScreenShown()
        // Runs after logScreenShown, while the collectors above are not yet collecting.
        viewModel.onViewCreated()
    }

    private fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShimmerVisibility -> binding.shimmerView.root.isVisible = event.showShimmer
            is UiEvent.TemplateLoaded -> binding.templateText.setText(event.text)
            // The saved message goes to the automations tab, which sends it to the server
            is UiEvent.ShareText -> (requireParentFragment() as AutomationsFragment).viewModel.setCustomMessage(event.text)
            // Both outcomes close the sheet the same way. Only the view model decides which one
            // happened.
            UiEvent.SendClicked, UiEvent.CancelClicked -> dismiss()
            UiEvent.Empty -> Unit
        }
    }

    /**
     * Sets every control from the state on each emission.
     */
    private fun render(state: UiState) = with(binding) {
        // Must come before setting the text below: that setText fires the text watcher, which
        // checks this flag.
        editing = state is UiState.Editing
        title.setText(state.headerText)
        subtitle.setText(state.subtitleText)
        cancelButton.setText(state.negativeButtonText)
        saveButton.setText(state.positiveButtonText)
        previewPrefix.isVisible = state.previewPrefixIsVisible
        closeButton.isVisible = state.closeButtonIsVisible
        messageCharacterCount.isInvisible = state.messageCharacterCountIsInvisible
        templateText.setBackgroundResource(state.templateTextBackground)
        templateText.isFocusableInTouchMode = state.isFocusableInTouchMode
        templateText.isLongClickable = state.isLongClickable
        // Compares as strings so an echo of the user's own typing is skipped. For example, after
        // typing "Hi" the state returns "Hi" and the field, cursor and watcher are left alone.
        if (templateText.text.toString() != state.templateText.toString()) templateText.text = state.templateText
    }
}
