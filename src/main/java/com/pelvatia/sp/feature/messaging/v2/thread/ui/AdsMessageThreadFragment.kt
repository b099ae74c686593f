/*
 * Hosts the library's message thread screen and supplies the injected view-model factory to the
 * base class. UI outcomes go to MessageHaDetailsViewEventHandler. onAttach injects dependencies,
 * sets up the messaging session and a stored host, then reports page load. Title states become
 * header updates, and camera-permission rationales are either passed to the handler or skipped.
 * createInstance packs the query params and an optional draft message into the arguments the base
 * fragment reads.
 */
package com.pelvatia.sp.feature.messaging.v2.thread.ui

import android.content.Context
import androidx.core.os.bundleOf
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.MessageThreadFragment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import com.norrino.library.session.SessionManager
import javax.inject.Inject

class AdsMessageThreadFragment : MessageThreadFragment(), AdsMessageThreadView {
    @Inject
    internal lateinit var _viewModelFactoryProvider: MessageThreadViewModelFactory.Factory

    /**
     * The base class reads the factory through this getter. Reading it before onAttach runs the
     * injection throws, because the lateinit field is still unset.
     */
    override val viewModelFactoryProvider: MessageThreadViewModelFactory.Factory
        get() = _viewModelFactoryProvider

    @Inject
    internal lateinit var eventHandler: MessageHaDetailsViewEventHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerService.getAppComponent(context).inject(this)

        // Initializes the messaging library's session and host settings.
        SessionManager.init(context, "", 10, "", "")
        // Every attach overwrites the stored "host" value. apply() updates the in-memory
        // preferences at once and writes them to disk in the background.
        val sharedPreferences = context.getSharedPreferences("testSettingsData", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("host", "https://qa3-api.example").apply()
        eventHandler.onPageLoad()
    }

    /**
     * After a denial, the handler decides what to show and gets goToSettings so it can send the
     * user to settings.
     */
    override fun showRequestCameraPermissionRationaleAfterDenial(goToSettings: () -> Unit) {
        eventHandler.onRequestCameraPermissionDenied(goToSettings)
    }

    /**
     * No initial rationale is shown; the permission request starts right away.
     */
    override fun showRequestCameraPermissionRationaleInitial(requestCameraPermission: () -> Unit) {
        requestCameraPermission()
    }

    override fun processConversationTitleUiState(
        titleUiState: AsyncUiState<ConversationTitleUiState>
    ) {
        // Loading leaves the header as it is. Error falls back to the inbox_no_name_header string.
        when (titleUiState) {
            is AsyncUiState.Loading -> {
            }

            is AsyncUiState.Success -> {
                eventHandler.updateHeader(titleUiState.data.title)
            }

            is AsyncUiState.Error -> {
                eventHandler.updateHeader(requireContext().getString(R.string.inbox_no_name_header))
            }
        }
    }

    override fun setTextEntry(message: String) {
        // Any exception thrown while filling the message box is discarded, so the call does
        // nothing instead of crashing.
        runCatching {
            binding.sendMessageInputs.messageBox.setText(message)
        }
    }

    companion object {
        const val TAG = "adsMessageThreadFragment"

        fun createInstance(
            conversationQueryParams: ConversationQueryParams,
            newMessage: String? = null
        ): AdsMessageThreadFragment {
            // When newMessage is null, both "newMessage" and "textMessageArg" are stored as null,
            // and the thread opens with no prefilled text.
            return AdsMessageThreadFragment().apply {
                 arguments = bundleOf(
                    "conversationQueryParams" to conversationQueryParams,
                    "newMessage" to newMessage,
                    // The thread starts with newMessage in its text box (the base reads "textMessageArg").
                    "textMessageArg" to newMessage?.let { TextMessageArg(it, TextMessageMetadata(emptyMap())) }
                )
            }
        }
    }
}
