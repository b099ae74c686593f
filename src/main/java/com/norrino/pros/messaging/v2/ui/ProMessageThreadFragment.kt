/*
 * Adapts the shared message thread screen for the pro app by supplying its view model factory,
 * camera-permission prompts and title handling. newInstance writes the argument bundle that the
 * factory getter reads back by the same keys. The getter calls requireContext and
 * requireArguments, so it may only be read while the fragment is attached. Title load results are
 * passed to the parent through a fragment result rather than shown here.
 */
package com.norrino.pros.messaging.v2.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.MessageThreadFragment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.di.MessagingDependencies
import com.norrino.pros.messaging.v2.data.analytics.ProMessageThreadEventLogger
import com.norrino.pros.messaging.v2.domain.GetProCannedMessagesUseCase
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@AndroidEntryPoint(MessageThreadFragment::class)
@Instrumented
class ProMessageThreadFragment : Hilt_ProMessageThreadFragment() {

    @Inject lateinit var spInfoManager: SpInfoManager
    @Inject lateinit var messagingInjector: MessagingDependencies
    @Inject lateinit var messageThreadLoggerFactory: ProMessageThreadEventLogger.Factory

    /**
     * Each read of this property creates a new factory object. Each create call reads the
     * arguments at that moment, so the logger flags and the lead come from whatever newInstance
     * stored, with both flags falling back to false when absent.
     */
    override val viewModelFactoryProvider: MessageThreadViewModelFactory.Factory
        get() = object : MessageThreadViewModelFactory.Factory {
            override fun create(
                conversationQueryParams: ConversationQueryParams,
                textMessageArg: TextMessageArg?,
                ioDispatcher: CoroutineDispatcher,
            ): MessageThreadViewModelFactory = MessageThreadViewModelFactory(
                context = requireContext(),
                conversationsRepository = messagingInjector.conversationsRepository,
                dateUtility = messagingInjector.angiMessagingDateUtility,
                messagesRepository = messagingInjector.messagesRepository,
                participantsRepository = messagingInjector.participantsRepository,
                messageThreadManagerFactory = messagingInjector.messageThreadManagerFactory,
                authenticationRepository = messagingInjector.messagingAuthenticationRepository,
                retryMessagingLoginUseCase = messagingInjector.retryMessagingLoginUseCase,
                clientConversationRepository = messagingInjector.clientConversationRepository,
                logger = messageThreadLoggerFactory.create(
                    isFromPipeline = requireArguments().getBoolean(ARG_IS_FROM_PIPELINE, false),
                    isFromDeepLink = requireArguments().getBoolean(ARG_IS_FROM_DEEP_LINK, false)
                ),
                conversationQueryParams = conversationQueryParams,
                getCannedMessagesUseCase = (arguments?.getSerializable(ARG_LEAD) as? SpLead)?.let {
                    // Canned messages are only offered when the arguments hold an SpLead under
                    // ARG_LEAD. A null lead, a missing one or a value of another type fails the
                    // safe cast and leaves getCannedMessagesUseCase null.
                    GetProCannedMessagesUseCase(
                        spInfoManager = spInfoManager,
                        lead = it,
                        resourceProvider = ResourceProvider(requireContext().applicationContext),
                    )
                },
                textMessageArg = textMessageArg,
            )
        }

    override fun showRequestCameraPermissionRationaleInitial(
        requestCameraPermission: () -> Unit
    ) {
        // No rationale is shown before the first request; the permission prompt starts directly.
        requestCameraPermission()
    }

    override fun showRequestCameraPermissionRationaleAfterDenial(goToSettings: () -> Unit) {
        // After a denial the dialog offers this app's system settings page. setCancelable(false)
        // stops back presses and outside taps from closing it, so only its two buttons do.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.camera_enable_feature_dialog_message))
            .setPositiveButton(R.string.settings) { _, _ ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package" scheme with this app's package name makes the details screen
                    // open for this app.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }.also { startActivity(it) }
            }
            .setNegativeButton(R.string.not_now, null)
            .setCancelable(false)
            .create()
            .show()
    }

    override fun processConversationTitleUiState(titleUiState: AsyncUiState<ConversationTitleUiState>) {
        // Loading sets no result, so nothing is sent until the load finishes one way or the other.
        when (titleUiState) {
            is AsyncUiState.Loading -> { /* NO-OP */
            }

            is AsyncUiState.Success -> {
                // A listener registered for "TITLE_FRAGMENT_KEY" receives the title under
                // "TITLE_KEY".
                setFragmentResult(
                    "TITLE_FRAGMENT_KEY", bundleOf("TITLE_KEY" to titleUiState.data.title)
                )
            }

            is AsyncUiState.Error -> {
                // On error the same keys still carry a result, with an empty string as the title.
                setFragmentResult("TITLE_FRAGMENT_KEY", bundleOf("TITLE_KEY" to ""))
            }
        }
    }

    companion object {
        const val TAG = "proMessageThreadFragment"
        /**
         * newInstance and the factory getter share these keys. Renaming one side breaks the
         * lookup, and the flags would then fall back to false without an error.
         */
        private const val ARG_IS_FROM_PIPELINE: String = "isFromPipeline"
        private const val ARG_LEAD: String = "lead"
        private const val ARG_IS_FROM_DEEP_LINK: String = "isFromDeepLink"

        fun newInstance(
            isFromPipeline: Boolean,
            conversationQueryParams: ConversationQueryParams,
            lead: SpLead?,
            textMessageArg: TextMessageArg?,
            isFromDeepLink: Boolean
        ): MessageThreadFragment = ProMessageThreadFragment().apply {
            // A null lead or textMessageArg is stored as null. For the lead, the getter's cast
            // then yields null.
            arguments = bundleOf(
                ARG_IS_FROM_PIPELINE to isFromPipeline,
                "conversationQueryParams" to conversationQueryParams,
                ARG_LEAD to lead,
                "textMessageArg" to textMessageArg,
                ARG_IS_FROM_DEEP_LINK to isFromDeepLink,
            )
        }
    }
}
