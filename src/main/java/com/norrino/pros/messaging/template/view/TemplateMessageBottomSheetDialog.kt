/*
 * Shows a bottom sheet prefilled with a template body for one lead, reusing
 * SendMessageBottomSheetDialog's UI through Hilt's generated base class and supplying
 * TemplateMessageViewModel as its view model. Instead of sending in place, it opens the lead's
 * message thread with the edited text. Callers open it through show, which packs the template, its
 * body and the lead into the arguments.
 */
package com.norrino.pros.messaging.template.view

import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead
import com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.messaging.view.SendMessageBottomSheetDialog
import com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(SendMessageBottomSheetDialog::class)
class TemplateMessageBottomSheetDialog : Hilt_TemplateMessageBottomSheetDialog() {
    private val templateViewModel: TemplateMessageViewModel by viewModels()

    /**
     * Read lazily from the arguments set by show. The class loader is set before deserializing the
     * SpLead, and API 33 and above use the typed getter.
     */
    private val lead: SpLead by lazy {
        requireArguments().run {
            classLoader = requireContext().classLoader
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ARG_LEAD, SpLead::class.java) as SpLead
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_LEAD) as SpLead
            }
        }
    }

    override val viewModel: SendMessageViewModel
        get() = templateViewModel

    /**
     * The message parameter is not used; the text comes from the edit field, and if that is null a
     * warning is logged and an empty draft is sent so the thread still opens.
     */
    override fun sendMessage(message: String) {
        val text: String =
            binding.messageEditText.text?.toString() ?: run {
                Timber.w("Template message text lost! Routing to Message Thread.")
                ""
            }

        val intent = ProMessageThreadActivity.createChatIntent(requireContext(), lead, text)
        // Marks the intent so the thread screen can tell the text came from this dialog.
        intent.putExtra("IS_FROM_TEMPLATE_DIALOG", true)
        startActivity(intent)
    }

    companion object {
        const val ARG_LEAD = "lead"
        const val TAG: String = "TemplateMessageBottomSheetDialog"

        fun show(
            fragmentManager: FragmentManager,
            templateMessage: CommTemplate,
            lead: SpLead,
        ) {
            TemplateMessageBottomSheetDialog()
                .apply {
                    arguments =
                        bundleOf(
                            "template_message" to templateMessage,
                            "default_message" to templateMessage.body,
                            ARG_LEAD to lead,
                        )
                }.show(fragmentManager, TAG)
        }
    }
}
