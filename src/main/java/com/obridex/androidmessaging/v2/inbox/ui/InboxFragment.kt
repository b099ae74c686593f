package com.obridex.androidmessaging.v2.inbox.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.androidmessaging.databinding.FragmentInboxBinding
import com.obridex.androidmessaging.databinding.MessagingComponentCollapsingToolbarBinding
import com.obridex.androidmessaging.v2.core.ui.TypedViewModelFactory
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.androidmessaging.v2.inbox.ui.compose.ComposeMessageBottomSheet
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import kotlinx.coroutines.launch

/**
 * The messaging inbox: the signed-in user's conversations, newest first, with loading, empty and
 * error states. Each app supplies the view model factory and opens conversations its own way.
 */
abstract class InboxFragment : Fragment() {

    private var _binding: FragmentInboxBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: FragmentInboxBinding get() = _binding!!

    val toolbarBinding: MessagingComponentCollapsingToolbarBinding get() = binding.appBar

    val viewModel: InboxViewModel by viewModels { getInboxViewModelFactory() }

    private val inboxAdapter = InboxAdapter()

    abstract fun getInboxViewModelFactory(): TypedViewModelFactory<InboxViewModel>

    /** Opens the thread of a conversation shown in the list. */
    abstract fun openExistingConversation(conversationId: String, otherUserId: String, isAlSp: Boolean)

    /** Opens a thread with someone the user has no conversation with yet. */
    abstract fun navigateToNewConversation(currentUserId: String, otherUserId: String, leadType: LeadType)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        binding.inboxRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.inboxRecycler.adapter = inboxAdapter
        binding.swipeLayout.setOnRefreshListener { viewModel.refreshContent() }
        binding.callToActionButtonPrimary.setOnClickListener { viewModel.onPrimaryCtaTapped() }
        binding.callToActionButtonSecondary.setOnClickListener { viewModel.onSecondaryCtaTapped() }
        binding.errorLayout.errorPageRetryButton.setOnClickListener { viewModel.onErrorRetryTapped() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeInboxFlows(this)
            }
        }
    }

    override fun onDestroyView() {
        lifecycle.removeObserver(viewModel)
        binding.inboxRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /** Signed in, the primary button starts a new conversation; signed out, the host decides. */
    open fun onPrimaryCallToAction(isAuthorized: Boolean) {
        if (isAuthorized) navigateToStartNewConversation()
    }

    open fun onSecondaryCallToAction(isAuthorized: Boolean) = Unit

    /** The host's deep link handling opens the conversation that the link names. */
    open fun deepLinkToConversation(deepLinkUri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri).setPackage(requireContext().packageName))
    }

    /** Shows the sheet to pick whom to write to. */
    fun navigateToStartNewConversation() {
        if (childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG) == null) {
            ComposeMessageBottomSheet.createInstance().show(childFragmentManager, ComposeMessageBottomSheet.TAG)
        }
    }

    fun onLoadingState() {
        showOnly(loading = true)
        ShowLoadingShimmer(binding).invoke()
    }

    fun updateInboxMessages(conversations: List<InboxItemUiState>) {
        showOnly(list = true)
        inboxAdapter.submitList(conversations)
    }

    fun onEmptyState(state: InboxUiState.Empty) {
        showOnly(empty = true)
        binding.noMessagesTitle.setText(state.title)
        binding.noMessagesBody.setText(state.message)
        binding.noMessagesIcon.isVisible = state.shouldShowNoMessagesIcon
        binding.callToActionButtonPrimary.isVisible = state.actionButtonText != null
        state.actionButtonText?.let { binding.callToActionButtonPrimary.setText(it) }
        binding.emptyStateSecondaryButtonGroup.isVisible = state.secondaryActionButtonText != null
        state.secondaryActionButtonText?.let { binding.callToActionButtonSecondary.setText(it) }
    }

    fun onErrorState() {
        showOnly(error = true)
    }

    /** The inbox keeps no performance trace of its own; a host that starts one ends it here. */
    open fun stopFirebaseTrace() = Unit

    private fun showOnly(loading: Boolean = false, list: Boolean = false, empty: Boolean = false, error: Boolean = false) {
        binding.shimmerLoadingLayout.root.isVisible = loading
        if (!loading) binding.shimmerLoadingLayout.root.hideShimmer()
        binding.inboxRecycler.isVisible = list
        binding.noMessageContainer.isVisible = empty
        binding.errorLayout.root.isVisible = error
    }
}
