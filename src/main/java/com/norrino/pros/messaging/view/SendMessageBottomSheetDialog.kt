/*
 * A bottom sheet for composing a short message, data-bound to a view model that each subclass
 * supplies. Text edits are pushed into the view model, and three of its flows are collected while
 * the view is started: one keeps the text field in sync, one fills the counter text, and one
 * enables the send button. Sending notifies the view model, passes the field's text to the
 * subclass's sendMessage and dismisses the sheet. Cancelling discards the message and dismisses.
 * The dialog resizes for the keyboard, hides its header while the keyboard is up, and is forced
 * open, with a rounded-top background applied once expanded.
 */
package com.norrino.pros.messaging.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norrino.library.utils.UiUtility
import com.norrino.pros.databinding.DialogSendMessageBottomSheetBinding
import com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener
import com.norrino.sharedcomponents.EmailErrorClearable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

abstract class SendMessageBottomSheetDialog : BottomSheetDialogFragment(), EmailErrorClearable {
    private var _binding: DialogSendMessageBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so showIcon and hideIcon go through
     * _binding and do nothing when there is no view.
     */
    val binding: DialogSendMessageBottomSheetBinding get() = _binding!!
    /**
     * Must be usable by the time onCreateView runs, because the layout binding receives it there.
     */
    abstract val viewModel: SendMessageViewModel
    /**
     * Receives the final field text after the view model's own sendMessage call and before the
     * sheet is dismissed.
     */
    abstract fun sendMessage(message: String)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            if (window != null) {
                // Resizing lets the sheet content move up above the keyboard instead of being
                // covered.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            // The background is set up on show, when the BottomSheetDialog's behavior is
            // available.
            setOnShowListener { setupSheetBackground(this) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSendMessageBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        // The layout binds its title, subtitle and counter to the view model.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        binding.apply {
            setupEmailInputClearError(root)
            cancelButton.setOnSafeClickListener { cancelSending() }
            sendMessageButton.setOnSafeClickListener { sendQuickMessage() }
        }
        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // relaunches them on return. Each observer launches its own job in this scope, so they run
        // side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeMessageFlow()
                observeMessageCharacterCounterTextFlow()
                observeMessageCharacterCountFlow()
            }
        }
    }

    /**
     * Hides the message icon, title and subtitle while the keyboard is up, so the input stays in
     * view, and shows them again when it goes down.
     */
    private fun setupEmailInputClearError(root: View) {
        // Runs on every layout pass, so the header follows the keyboard. If no root insets are
        // available, the keyboard is treated as hidden.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val keyboardVisible = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (keyboardVisible) hideIcon() else showIcon()
        }
    }

    fun setupViews() {
        binding.title.text = resources.getString(viewModel.titleRes)
        binding.subtitle.text = resources.getString(viewModel.subtitleRes)
        // Every edit is pushed to the view model, which then drives the counter and button flows.
        binding.messageEditText.addAfterTextChangedListener { viewModel.setEditedMessage(it.toString()) }
    }

    override fun showIcon() {
        _binding?.apply {
            dialog?.run {
                findViewById<CoordinatorLayout?>(com.google.android.material.R.id.coordinator)?.run {
                    // Only showing is animated, over 500 ms. Hiding is instant. Without a dialog
                    // or coordinator, the views simply appear.
                    TransitionManager.beginDelayedTransition(this, AutoTransition().apply {
                        duration = 500
                    })
                }
            }
            messageIcon.isVisible = true
            title.isVisible = true
            subtitle.isVisible = true
        }
    }

    override fun hideIcon() {
        _binding?.apply {
            messageIcon.isVisible = false
            title.isVisible = false
            subtitle.isVisible = false
        }
    }

    fun CoroutineScope.observeMessageCharacterCountFlow() {
        viewModel.messageCharacterCountFlow.onEach {
            // A count of 0 disables sending, and any positive count enables it.
            binding.sendMessageButton.isEnabled = it > 0
        }.launchIn(this)
    }

    fun CoroutineScope.observeMessageCharacterCounterTextFlow() {
        viewModel.messageCharacterCounterTextFlow.onEach {
            binding.messageCharacterCount.text = it
        }.launchIn(this)
    }

    fun CoroutineScope.observeMessageFlow() {
        viewModel.messageFlow.onEach {
            // Skipping equal text stops setText from firing the after-text listener and echoing
            // the same value back to the view model. It also keeps the cursor where it is.
            if (binding.messageEditText.text.toString() != it) {
                binding.messageEditText.setText(it)
            }
        }.launchIn(this)
    }

    open fun cancelSending() {
        viewModel.discardMessage()
        dismiss()
    }

    /**
     * Sends quick message and dismisses dialog.
     */
    open fun sendQuickMessage() {
        // The view model is told first. The text is then read from the field, and a null text
        // falls back to an empty string with a warning.
        viewModel.sendMessage()
        val messageText = binding.messageEditText.text?.toString() ?: run {
            Timber.w("Quick message text lost! Routing to Message Thread.")
            ""
        }
        sendMessage(messageText)
        dismiss()
    }

    /**
     * Applies the sheet background once the sheet is fully expanded.
     */
    private class DialogBackgroundCallback(
        private val dialogBackground: MaterialShapeDrawable,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Sliding is ignored. Only state changes matter.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the expanded state swaps in the background. Other states leave the current one.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                ViewCompat.setBackground(bottomSheet, dialogBackground)
            }
        }
    }

    private fun setupSheetBackground(dialog: Dialog) {
        val bottomSheetShape = ShapeAppearanceModel.builder().apply {
            // Only the top corners are rounded, by 4 dp each. The bottom corners stay square.
            this.setTopLeftCorner(CornerFamily.ROUNDED, UiUtility.dpToPx(4).toFloat())
            this.setTopRightCorner(CornerFamily.ROUNDED, UiUtility.dpToPx(4).toFloat())
        }.build()

        val dialogBackground = MaterialShapeDrawable(bottomSheetShape).apply {
            // The transparent tint is applied only while the fragment has a context. Otherwise the
            // drawable keeps its default fill.
            context?.run {
                setTint(this.getColor(android.R.color.transparent))
            }
        }

        (dialog as? BottomSheetDialog)?.run {
            val bottomSheet = behavior
            bottomSheet?.run {
                addBottomSheetCallback(DialogBackgroundCallback(dialogBackground))
                // The state is set after the callback is registered, so the callback can observe
                // the move to expanded.
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
