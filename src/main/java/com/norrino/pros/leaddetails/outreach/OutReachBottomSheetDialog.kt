/*
 * Shows an editable outreach message in a bottom sheet bound to OutReachViewModel through data
 * binding. On send, the view model is told first, then the lead's conversation opens on the app's
 * main nav host with the current text, and the sheet dismisses. Cancel, reset and taps on the text
 * field are forwarded to the view model. A swipe, back press or outside tap is logged separately
 * through onCancel.
 */
package com.norrino.pros.leaddetails.outreach

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.BottomSheetOutReachBinding
import com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModel
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.v2.data.analytics.OutreachMessageTextMessageType
import dagger.hilt.android.AndroidEntryPoint

/**
 * The lead details' outreach quick reply, filled from the saved outreach template: edit it, reset it
 * to the default, or send it, which saves an edited text as the new template and opens the lead's
 * conversation with it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OutReachBottomSheetDialog : Hilt_OutReachBottomSheetDialog() {

    // The view model reads "outReachMessagePlaceholders" and "lead" from these arguments.
    private val viewModel: OutReachViewModel by viewModels()

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: BottomSheetOutReachBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetOutReachBinding.inflate(inflater, container, false)
        // Ties data-bound updates to the view's lifecycle so they stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendMessageButton.setOnClickListener {
            viewModel.onSendMessageTapped()
            // Read at tap time. The bundle from createInstance must hold an SpLead under this key,
            // or the cast throws.
            val lead = requireArguments().getSerializable(ARG_LEAD) as SpLead
            // Navigates on the activity's nav host, not on a controller of this dialog.
            // messageFlow is read after onSendMessageTapped, so the text sent is whatever the view
            // model holds then. A null message is sent as an empty string.
            requireActivity().findNavController(R.id.nav_host_fragment_app).navigate(
                OutreachNavigation.openConversation(
                    populatedMessage = viewModel.messageFlow.value.orEmpty(),
                    metadata = OutreachMessageTextMessageType,
                    spLead = lead
                )
            )
            // Dismissed after navigating. dismiss() does not go through onCancel, so a send writes
            // no dismiss log.
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelMessageTapped()
            dismiss()
        }
        binding.resetTemplateButton.setOnClickListener { viewModel.onResetMessageTapped() }
        binding.messageEditText.setOnClickListener { viewModel.focusOnEditText() }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after super and only for cancels.
        viewModel.logComponentDismiss()
    }

    companion object {
        private const val ARG_LEAD = "lead"

        fun createInstance(outReachMessagePlaceholders: QuickMessagePlaceholders, spLead: SpLead) =
            OutReachBottomSheetDialog().apply {
                arguments = bundleOf("outReachMessagePlaceholders" to outReachMessagePlaceholders, ARG_LEAD to spLead)
            }
    }
}
