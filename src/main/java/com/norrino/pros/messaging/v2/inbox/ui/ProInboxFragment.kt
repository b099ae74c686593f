/*
 * Shows the pro's message inbox by extending a shared inbox fragment, supplying its view model
 * factory and hiding the base toolbar. When the base asks for a new conversation, the other user's
 * ID is parsed as a lead ID, the lead is read from the local database on the IO dispatcher, and
 * the message thread activity opens for it. Existing conversations open the same activity by
 * conversation ID. Dependencies come from Hilt injection and from lazily fetched ManagerFactory
 * instances.
 */
package com.norrino.pros.messaging.v2.inbox.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.androidmessaging.v2.inbox.ui.InboxFragment
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.obridex.androidmessaging.v2.core.ui.TypedViewModelFactory
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.v2.inbox.viewmodel.ProInboxViewModelFactory
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(InboxFragment::class)
class ProInboxFragment : Hilt_ProInboxFragment() {

    @Inject
    lateinit var viewModelFactory: ProInboxViewModelFactory

    private val leadDao: SpLeadDAO by lazy { ManagerFactory.getInstance().spLeadDao }

    private val spInfoManager: SpInfoManager by lazy { ManagerFactory.getInstance().spInfoManager }

    override fun getInboxViewModelFactory(): TypedViewModelFactory<InboxViewModel> = viewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        this.toolbarBinding.root.visibility = View.GONE
        return view
    }

    /**
     * Public entry point so callers outside the base fragment can start the new-message flow.
     */
    fun openComposeNewMessage() {
        navigateToStartNewConversation()
    }

    /**
     * Opens a new conversation thread with the lead whose ID is [otherUserId].
     */
    override fun navigateToNewConversation(
        currentUserId: String,
        otherUserId: String,
        leadType: LeadType,
    ) {
        // The other user's ID carries the lead ID as text, so "42" becomes 42L, while a
        // non-numeric ID gives null and only logs an error.
        val leadId = otherUserId.toLongOrNull()
        if (leadId != null) {
            // The lookup runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed, and nothing opens when no lead is found.
            viewLifecycleOwner.lifecycleScope.launch {
                getLead(leadId)?.let { spLead ->
                    requireContext().let {
                        startActivity(
                            ProMessageThreadActivity.createChatIntent(
                                context = it,
                                lead = spLead
                            )
                        )
                    }
                }
            }
        } else {
            Timber.e("Invalid lead ID for $otherUserId")
        }
    }

    /**
     * Opens a conversation thread with a user that already has an established conversation.
     */
    override fun openExistingConversation(conversationId: String, otherUserId: String, isAlSp: Boolean) {
        requireContext().let {
            startActivity(ProMessageThreadActivity.createChatIntent(it, conversationId))
        }
    }

    /**
     * Returns null instead of throwing when the database lookup or requireSpInfo fails, so the
     * caller simply skips navigation.
     */
    private suspend fun getLead(leadId: Long): SpLead? {
        return try {
            withContext(Dispatchers.IO) {
                leadDao.getFromDB(leadId, spInfoManager.requireSpInfo().entityId)
            }
        } catch (e: Exception) {
            Timber.e(e, "Lead not found for $leadId")
            null
        }
    }

    companion object {
        /**
         * The tag InboxFragmentContainer adds this fragment under and finds it by.
         */
        fun tag(): String = "ProInboxFragment"
    }
}
