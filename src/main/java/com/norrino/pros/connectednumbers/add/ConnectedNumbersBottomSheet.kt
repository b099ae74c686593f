/*
 * Shows a full-height bottom sheet form where the user enters a name and phone number, forwards
 * taps to the view model, and turns the view model's events and UI state back into view changes.
 * Tapping save hands both field texts to the view model and asks it to save. Its replies arrive as
 * events that set field errors, show toasts, switch the sheet to a success layout, publish a
 * fragment result, navigate or dismiss. Both flows are collected only while the view is at least
 * STARTED, so the binding they touch always exists. Once shown, the dialog is expanded to full
 * height, and DialogBackgroundCallback replaces its background when it reaches the expanded state.
 */
package com.norrino.pros.connectednumbers.add

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.belnomex.ui.components.toast.NoInternetToastBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norrino.library.utils.UiUtility
import com.norrino.pros.R
import com.norrino.sharedcomponents.databinding.ConnectedNumbersBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
@Deprecated("Use ConnectedNumbersModal")
class ConnectedNumbersBottomSheet :
    Hilt_ConnectedNumbersBottomSheet() {

    /**
     * The view model is scoped to this fragment through viewModels(), so it outlives view
     * recreation but not the fragment.
     */
    private val viewModel: ConnectedNumbersBottomSheetViewModel by viewModels()
    private var _binding: ConnectedNumbersBottomSheetBinding? = null
    /**
     * This throws outside the span from onCreateView to onDestroyView; the collectors use it
     * safely because they run only inside repeatOnLifecycle on the view lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Each event maps to exactly one UI reaction; field errors are set here but never cleared by
     * this method.
     */
    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach { event ->
            when (event) {
                is ConnectedNumbersEvent.InvalidPhoneNumberErrorEvent -> {
                    binding.phoneInput.error = resources.getString(R.string.connected_numbers_phone_error)
                }
                ConnectedNumbersEvent.InvalidNameEvent -> {
                    binding.nameInput.error = resources.getString(R.string.connected_numbers_name_error)
                }
                is ConnectedNumbersEvent.DuplicateErrorEvent -> {
                    binding.phoneInput.error = resources.getString(R.string.connected_numbers_duplicate_error)
                }
                is ConnectedNumbersEvent.NavigateToBack -> {
                    dismiss()
                }
                is ConnectedNumbersEvent.DismissScreenSuccessEvent -> {
                    publishResultAndDismiss()
                }
                is ConnectedNumbersEvent.NetworkErrorEvent -> {
                    // The message text comes from the event itself and is shown as a dark error
                    // toast anchored to the sheet's root view.
                    CustomToastBar.make(binding.root, event.text, toastType = AngiToastType.ERROR, toastStyle = AngiToastStyle.DARK).show()
                }
                is ConnectedNumbersEvent.LoadPhoneNumberEvent -> {
                    // The PhoneNumberFormattingTextWatcher added in onViewCreated also reacts to
                    // this programmatic text, so the prefilled number gets formatted too.
                    binding.phoneInput.editText.setText(event.phoneNumber)
                }
                is ConnectedNumbersEvent.NoInternetErrorEvent -> {
                    NoInternetToastBar.make(binding.root).show()
                }
                is ConnectedNumbersEvent.NavigateToSuccessEvent -> {
                    // This switches the same sheet to a success view in place: it hides the
                    // spinner, error text, inputs and save button, shows the success buttons, and
                    // puts the saved number into the subtitle.
                    binding.networkErrorText.visibility = View.GONE
                    binding.loadingSpinner.visibility = View.GONE
                    binding.connectedNumbersInputTitle.text =
                        resources.getString(R.string.connected_numbers_success_title)
                    binding.connectedNumbersInputSubTitle.visibility = View.VISIBLE
                    binding.connectedNumbersInputSubTitle.text =
                        resources.getString(
                            R.string.connected_numbers_success_sub_title,
                            event.phoneNumber
                        )
                    binding.connectedNumbersInputContainer.visibility = View.GONE
                    binding.saveButton.visibility = View.GONE
                    binding.successButtonsContainer.visibility = View.VISIBLE
                }
                is ConnectedNumbersEvent.GotItTapped -> {
                    dismiss()
                }
                is ConnectedNumbersEvent.AddAnotherPhoneNumberTapped -> {
                    navigateToNavGraph()
                }
            }
        }.launchIn(scope)
    }

    /**
     * The spinner is visible only for the Loading view state; every other state hides it.
     */
    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach { uiState ->
            binding.loadingSpinner.visibility =
                if (uiState.viewState is ConnectedNumbersViewState.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }.launchIn(scope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning the window. Sheet
        // configuration waits for the show listener because the design_bottom_sheet view is looked
        // up inside the shown dialog.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            setOnShowListener { di ->
                configureBottomSheet(this, di)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflates with the fragment's layoutInflater and no parent; the dialog attaches the
        // returned root.
        _binding = ConnectedNumbersBottomSheetBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the destroyed view hierarchy; any later access through
        // binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            phoneInput.editText.inputType = InputType.TYPE_CLASS_PHONE
            phoneInput.editText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            connectedNumbersInputSubTitle.visibility = View.VISIBLE
            connectedNumbersInputSubTitle.setText(R.string.new_connected_number_add_subtitle)
            // The method references fit View.OnClickListener because each handler takes the
            // clicked View.
            closeButton.setOnClickListener(this@ConnectedNumbersBottomSheet::onCloseClicked)
            gotItButton.setOnClickListener(this@ConnectedNumbersBottomSheet::onRetryClicked)
            addAnotherNumberButton.setOnClickListener(this@ConnectedNumbersBottomSheet::onCancelClicked)
            saveButton.setOnClickListener(this@ConnectedNumbersBottomSheet::onSaveClicked)
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them when it is started again.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeEvents(this)
                    observeUiState(this)
                }
            }
        }
    }

    /**
     * Skips showing if a fragment with this tag is already in the manager, which prevents stacked
     * duplicate sheets from repeated calls.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    private fun configureBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        // Only the top two corners are rounded, by 4dp, and the tint is transparent, so the shape
        // has no visible fill.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(0, UiUtility.dpToPx(4).toFloat())
            .setTopRightCorner(0, UiUtility.dpToPx(4).toFloat())
            .build()
        val dialogBackground = MaterialShapeDrawable(shapeAppearanceModel).apply {
            context?.let { setTint(it.getColor(android.R.color.transparent)) }
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The background is swapped only when the sheet reaches the expanded state, not at
            // creation.
            addBottomSheetCallback(DialogBackgroundCallback(dialogBackground))
            state = BottomSheetBehavior.STATE_EXPANDED
            // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the peek height is computed by the
            // behavior.
            peekHeight = -1
        }
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.apply {
                // The params object is reassigned rather than only mutated so the view picks up
                // the MATCH_PARENT height.
                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
            }
    }

    private fun onCloseClicked(view: View) {
        viewModel.onCloseTapped()
    }

    private fun onRetryClicked(view: View) {
        viewModel.onGotItClicked()
    }

    private fun onCancelClicked(view: View) {
        viewModel.onAddAnotherNumberClicked()
    }

    private fun onSaveClicked(view: View) {
        // The texts are passed raw, including any characters the formatting watcher inserted;
        // validation happens in the view model, and failures come back as events.
        val phone = binding.phoneInput.editText.text.toString()
        val name = binding.nameInput.editText.text.toString()
        // Both setters run before onSaveTapped so the save sees the current field values.
        viewModel.setName(name)
        viewModel.setPhone(phone)
        viewModel.onSaveTapped()
    }

    private fun publishResultAndDismiss() {
        // The result carries a string resource id, not text, under "RESULT_VALUE"; a listener
        // registered for "RESULT_KEY" has to resolve it.
        setFragmentResult("RESULT_KEY", bundleOf("RESULT_VALUE" to R.string.new_connected_number_added))
        dismiss()
    }

    private fun navigateToNavGraph() {
        // This navigates to the connected numbers graph first and then dismisses this sheet.
        findNavController().navigate(R.id.connectedNumbersNavGraph)
        dismiss()
    }

    companion object {
        /**
         * newInstance writes this argument key, but nothing in this class reads it.
         */
        const val FROM_MANAGE_CONNECTED_NUMBERS_KEY = "FROM_MANAGE_CONNECTED_NUMBERS_KEY"

        const val TAG = "ConnectedNumbersBottomSheetFragment"
        /**
         * Defaults to true, so callers that pass no value are treated as coming from managing
         * connected numbers.
         */
        fun newInstance(isFromManageConnectedNumbers: Boolean = true): ConnectedNumbersBottomSheet {
            return ConnectedNumbersBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(
                        FROM_MANAGE_CONNECTED_NUMBERS_KEY,
                        isFromManageConnectedNumbers
                    )
                }
            }
        }
    }
}
