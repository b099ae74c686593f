/*
 * Shows the lead's quick message in a bottom sheet whose layout binds straight to
 * QuickMessageViewModel, and wires the send, cancel and reset buttons to it. Sending tells the
 * view model first, then reads its current message text and opens the chat thread with that text
 * for the lead passed in the arguments. Cancel reports the tap and closes the sheet, while reset
 * leaves it open.
 */
package com.norrino.pros.messaging.quickmessage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.DialogQuickMessageBottomSheetBinding
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The lead's quick message, filled from the saved template: edit it, reset it to the default, or
 * send it, which saves an edited text as the new template and opens the chat with it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class QuickMessageBottomSheetDialog : Hilt_QuickMessageBottomSheetDialog() {

    // The view model reads "quickMessagePlaceholders" from these arguments.
    private val viewModel: QuickMessageViewModel by viewModels()

    private lateinit var binding: DialogQuickMessageBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogQuickMessageBottomSheetBinding.inflate(inflater, container, false)
        // The view lifecycle owner lets the layout's bindings observe the view model's values, and
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendMessageButton.setOnClickListener {
            viewModel.onSendMessageTapped()
            // The sheet must be built through createInstance, because the lead is read back here
            // from its arguments as a Serializable.
            val lead = requireArguments().getSerializable(ARG_LEAD) as SpLead
            // When the view model holds no message, the chat opens with empty text instead of
            // null.
            startActivity(
                ProMessageThreadActivity.createChatIntent(requireContext(), lead, viewModel.messageFlow.value.orEmpty())
            )
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelMessageTapped()
            dismiss()
        }
        binding.resetTemplateButton.setOnClickListener { viewModel.onResetMessageTapped() }
    }

    companion object {
        private const val ARG_LEAD = "spLead"

        fun createInstance(quickMessagePlaceholders: QuickMessagePlaceholders, spLead: SpLead) =
            QuickMessageBottomSheetDialog().apply {
                // Both values are stored as bundle entries, so QuickMessagePlaceholders and SpLead
                // must be types a Bundle can hold. The lead is later read back as Serializable.
                arguments = bundleOf("quickMessagePlaceholders" to quickMessagePlaceholders, ARG_LEAD to spLead)
            }
    }
}
