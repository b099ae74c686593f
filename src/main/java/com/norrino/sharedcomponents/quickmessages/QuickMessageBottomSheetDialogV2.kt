/*
 * Shows a bottom sheet dialog where the user edits and sends a quick message, with a live
 * character count and a reset-template button. The message text and the reset button's visibility
 * come from view model flows, collected while the view is started, and user edits flow back
 * through onTextChanged. Send, cancel and reset clicks report to the view model. Send also calls
 * an optional parcelable Listener from the arguments and the onMessageSubmitted hook before
 * dismissing. When shown, the dialog is set to stay expanded, and it is expanded again after each
 * layout pass.
 */
package com.norrino.sharedcomponents.quickmessages

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.UiUtility
import com.norrino.sharedcomponents.EmailErrorClearable
import com.norrino.sharedcomponents.R
import com.norrino.sharedcomponents.databinding.FragmentQuickMessageBottomSheetDialogV2Binding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class QuickMessageBottomSheetDialogV2 : BottomSheetDialogFragment(), EmailErrorClearable {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var templateRepositoryV2: QuickMessageTemplateRepositoryV2

    @Inject
    lateinit var quickMessageLogger: QuickMessageLogger

    private lateinit var binding: FragmentQuickMessageBottomSheetDialogV2Binding

    /**
     * Created lazily on first access, so the injected fields must be set before the view model is
     * first used; the factory receives the IO dispatcher, the template repository and the logger.
     */
    private val viewModel: QuickMessageBottomSheetDialogV2ViewModel by viewModels {
        QuickMessageViewModelFactory(
            dispatcherProvider.IO,
            templateRepositoryV2,
            quickMessageLogger,
        )
    }

    /**
     * Part of EmailErrorClearable; like showIcon it touches binding, so it may only be called
     * after onCreateView has run.
     */
    override fun hideIcon() {
        binding.quickMessageIcon.visibility = View.GONE
    }

    override fun showIcon() {
        binding.quickMessageIcon.visibility = View.VISIBLE
    }

    /**
     * Operations that should be performed after a
     * message is successfully submitted
     */
    open fun onMessageSubmitted() {
        // Empty hook for subclasses; the send click calls it after the view model and send action
        // run and before dismiss.
        return
    }

    /**
     * Handler to process cancellations
     *
     * @param dialog [DialogInterface] that was cancelled
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Lets the view model react to a cancel such as a back press; the cancel button goes
        // through onDiscardClicked instead.
        viewModel.onCancel()
    }

    /**
     * Overridden to apply extra configurations
     * to [BottomSheetDialog] like persistent states
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizes the window when the keyboard appears so the input stays above it rather than
        // being covered.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog.apply {
            // Sheet styling and the expanded state are applied each time the dialog is shown.
            setOnShowListener { configureBottomSheet(dialog) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        binding = FragmentQuickMessageBottomSheetDialogV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the root so every relayout, for example a keyboard-driven resize, forces
        // the sheet back to expanded.
        addGlobalLayoutListener(binding.root)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED; they are cancelled when it
            // stops and restarted when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Observe data updates
                launch {
                    // setText fires the TextWatcher below, so each emitted text is also passed
                    // back to viewModel.onTextChanged and updates the count.
                    viewModel.messageTextFlow.collectLatest { messageText ->
                        binding.messageEditText.setText(messageText)
                    }
                }

                launch {
                    viewModel.showResetTemplateButton.collectLatest { isVisible ->
                        binding.resetTemplateButton.visibility =
                            if (isVisible) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // Update the character count TextView
        binding.messageCharacterCount.text =
            getString(
                R.string.quick_message_character_count,
                binding.messageEditText.text.length,
            )

        // handle updates to character count
        binding.messageEditText.addTextChangedListener(
            object : TextWatcher {

                // Reports every edit, including programmatic setText, to the view model.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onTextChanged(s)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Update the character count TextView
                    binding.messageCharacterCount.text = getString(
                        R.string.quick_message_character_count,
                        s?.length,
                    )
                    // For example, deleting the last character gives length 0 and disables send,
                    // while typing "Hi" gives 2 and enables it; a null sequence leaves the button
                    // as it is.
                    if (s != null) {
                        binding.sendMessageButton.isEnabled = s.isNotEmpty()
                    }
                }
            },
        )

        // The view model records the submission, the optional Listener's sendAction receives the
        // same text, the subclass hook runs, and then the sheet closes.
        binding.sendMessageButton.setOnClickListener {
            viewModel.onSubmitClicked(binding.messageEditText.text.toString())
            // getParcelable(String) is deprecated on newer Android APIs; a missing argument or
            // sendAction makes the call do nothing.
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Listener>(ARG_SEND_ACTION)?.sendAction?.invoke(binding.messageEditText.text.toString())
            onMessageSubmitted()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            // Reports the discard before dismissing; dismiss does not trigger onCancel, so
            // onCancel is not reached on this path.
            viewModel.onDiscardClicked()
            dismiss()
        }

        binding.resetTemplateButton.setOnClickListener {
            viewModel.onResetClicked()
            // Places the cursor after the last character of whatever text the field holds at this
            // moment.
            binding.messageEditText.setSelection(binding.messageEditText.length())
        }
    }

    companion object {
        /**
         * Argument keys; ARG_SEND_ACTION expects a parcelable Listener, which newInstance does not
         * put, so instances built by newInstance have no send action.
         */
        const val ARG_CONSUMER_NAME = "consumerName"
        const val ARG_TASK_NAME = "taskName"
        const val ARG_COMPANY_NAME = "companyName"
        const val ARG_SEND_ACTION = "sendAction"

        @JvmField
        val TAG = "QuickMessageBottomSheetDialogV2"

        /**
         * Returns a new instance of [QuickMessageBottomSheetDialogV2]
         * with the given content to be displayed in the bottom sheet
         *
         * @param consumerName Name of the consumer (customer)
         * @param taskName Name of the task/service that consumer requested
         * @param companyName Name of the pro
         */
        fun newInstance(
            consumerName: String,
            taskName: String,
            companyName: String,
        ) = QuickMessageBottomSheetDialogV2().apply {
            arguments = bundleOf(
                ARG_CONSUMER_NAME to consumerName,
                ARG_TASK_NAME to taskName,
                ARG_COMPANY_NAME to companyName,
            )
        }

        /**
         * Keeps the sheet expanded when its content is laid out again (the keyboard resizes it).
         */
        private fun QuickMessageBottomSheetDialogV2.addGlobalLayoutListener(view: View) {
            // Fires on every global layout of the sheet's views; the as? cast skips the update if
            // the dialog is missing or is not a BottomSheetDialog.
            view.viewTreeObserver.addOnGlobalLayoutListener {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Modifies the styling, behaviour and callbacks
         * of the [BottomSheetDialog] before it gets displayed
         *
         * @param dialog [BottomSheetDialog] instance
         * of the [QuickMessageBottomSheetDialogV2]
         */
        private fun QuickMessageBottomSheetDialogV2.configureBottomSheet(dialog: Dialog) {
            // Styling
            val bottomSheet =
                MaterialShapeDrawable(
                    ShapeAppearanceModel.builder()
                        .setTopLeftCorner(
                            CornerFamily.ROUNDED,
                            UiUtility.dpToPx(
                                4,
                            ).toFloat(),
                        )
                        .setTopRightCorner(
                            CornerFamily.ROUNDED,
                            UiUtility.dpToPx(
                                4,
                            ).toFloat(),
                        )
                        .build(),
                )
            // Gives the shape a transparent tint; if the fragment has no context the tint is left
            // unset.
            context?.let { bottomSheet.setTint(it.getColor(android.R.color.transparent)) }

            // Behavior
            (dialog as? BottomSheetDialog)?.let {
                it.behavior?.apply {
                    // The callback swaps in the rounded background only when the sheet reaches
                    // STATE_EXPANDED, which the next line requests.
                    addBottomSheetCallback(BottomSheetShapeTintCallback(bottomSheet))
                    // To always keep the bottom sheet expanded
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Returns the text again from within the quick messaging bottom sheet dialog
     */
    fun getQuickMessageText(): String {
        // Reads the field directly; binding is lateinit, so calling this before onCreateView
        // throws UninitializedPropertyAccessException.
        return binding.messageEditText.text.toString()
    }
}
