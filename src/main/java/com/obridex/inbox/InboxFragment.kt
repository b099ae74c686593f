package com.obridex.inbox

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
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.util.AngiMessagingDefaultDateUtility
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.androidmessaging.view.TypedViewModelFactory
import com.obridex.inbox.compose.ui.ComposeMessageBottomSheet
import kotlinx.coroutines.launch

/**
 * The legacy (v1) inbox: the signed-in user's conversations, newest first, with loading, empty and
 * error states. Each app supplies the view model factory and opens conversations its own way.
 */
abstract class InboxFragment : Fragment() {

    private var _binding: FragmentInboxBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: FragmentInboxBinding get() = _binding!!

    val toolbarBinding: MessagingComponentCollapsingToolbarBinding get() = binding.appBar

    abstract val inboxViewModelFactory: TypedViewModelFactory<InboxViewModel>

    val viewModel: InboxViewModel by viewModels { inboxViewModelFactory }

    /** Opens a thread with someone the user has no conversation with yet. */
    abstract fun navigateToNewConversation(currentUserId: String, otherUserId: String, otherUserName: String, leadType: LeadType)

    /** Opens the thread of a conversation shown in the list. */
    abstract fun openExistingConversation(conversationId: String, proId: String, isAlSp: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows' day stamps go through the process-wide date utility: the library's default one unless the app set its own.
        if (AngiMessagingDateUtility.Util.getInstance() == null) {
            AngiMessagingDateUtility.Util.setInstance(AngiMessagingDefaultDateUtility(requireContext().applicationContext))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inboxRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.inboxRecycler.adapter = InboxAdapter(viewLifecycleOwner.lifecycleScope)
        binding.swipeLayout.setOnRefreshListener { viewModel.refreshContent() }
        binding.callToActionButtonPrimary.setOnClickListener { viewModel.onEmptyStateCallToActionTapped() }
        binding.callToActionButtonSecondary.setOnClickListener { viewModel.onEmptyStateCallToActionSecondaryCtaTapped() }
        binding.errorLayout.errorPageRetryButton.setOnClickListener { viewModel.onErrorRetryTapped() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeInboxFlows(this) }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /** Signed in, the empty state's button starts a new conversation. */
    open fun onAuthCallToActionTapped() = navigateToStartNewConversation()

    /** Signed out, the host decides what the empty state's buttons do. */
    open fun onNonAuthCallToActionTapped() = Unit

    open fun onNonAuthCallToActionSecondaryTapped() = Unit

    open fun onAuthCallToActionSecondaryTapped() = Unit

    /** Shows the sheet to pick whom to write to. */
    fun navigateToStartNewConversation() {
        if (childFragmentManager.findFragmentByTag(ComposeMessageBottomSheet.TAG) == null) {
            ComposeMessageBottomSheet().show(childFragmentManager, ComposeMessageBottomSheet.TAG)
        }
    }

    fun onLoadingState() {
        showOnly(loading = true)
        ShowLoadingShimmer(binding).invoke()
    }

    fun updateInboxMessages(conversations: List<InboxItemUiState>) {
        showOnly(list = true)
        (binding.inboxRecycler.adapter as InboxAdapter).submitList(conversations)
    }

    fun onEmptyState(state: InboxUiState.Empty) {
        showOnly(empty = true)
        binding.noMessagesTitle.setText(state.title)
        binding.noMessagesBody.setText(state.message)
        binding.noMessagesIcon.isVisible = state.showNoMessageIcon
        binding.callToActionButtonPrimary.isVisible = state.actionButtonText != null
        state.actionButtonText?.let { binding.callToActionButtonPrimary.setText(it) }
        binding.emptyStateSecondaryButtonGroup.isVisible = state.secondaryActionButtonText != null
        state.secondaryActionButtonText?.let { binding.callToActionButtonSecondary.setText(it) }
    }

    fun onErrorState() {
        showOnly(error = true)
    }

    private fun showOnly(loading: Boolean = false, list: Boolean = false, empty: Boolean = false, error: Boolean = false) {
        binding.shimmerLoadingLayout.root.isVisible = loading
        if (!loading) binding.shimmerLoadingLayout.root.hideShimmer()
        binding.inboxRecycler.isVisible = list
        binding.noMessageContainer.isVisible = empty
        binding.errorLayout.root.isVisible = error
    }
}
