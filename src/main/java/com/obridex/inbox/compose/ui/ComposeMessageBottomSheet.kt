/*
 * Shows a bottom sheet of people the user can write to, with a search box, backed by the parent
 * inbox fragment's InboxViewModel. Typing pushes the query into the view model, and its
 * startNewConversationUiState flow pushes the filtered list back into the adapter while the view
 * is started. Tapping a row runs that item's own onClick. Destroying the sheet resets the search.
 */
package com.obridex.inbox.compose.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.databinding.FragmentComposeMessageDialogBinding
import com.obridex.androidmessaging.databinding.FragmentComposeMessageDialogListItemBinding
import com.obridex.androidmessaging.util.dismissIfShowing
import com.obridex.inbox.InboxViewModel
import com.obridex.inbox.toViewAvatar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/** The legacy inbox's sheet to pick whom to write to: the people it lists, searchable; a tap starts the conversation. */
class ComposeMessageBottomSheet : BottomSheetDialogFragment() {

    /** The inbox's own view model, so the list and search are the inbox's. */
    private val viewModel: InboxViewModel by viewModels({ requireParentFragment() })

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentComposeMessageDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentComposeMessageDialogBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * The adapter is created per view, so a recreated view gets a fresh list from the next
     * emission.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = OtherUsersAdapter()
        binding.otherUsersList.adapter = adapter
        binding.closeButton.setOnClickListener { dismiss() }
        // Every edit sends the full current text, and cleared text is sent as "".
        binding.searchbar.doAfterTextChanged { viewModel.onSearchUsersTextChanged(it?.toString().orEmpty()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED and restarts, replaying from the flow, when the
                // sheet is started again.
                viewModel.startNewConversationUiState.collect { adapter.submitList(it.otherUsers) }
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /** The next opening starts without the old search. */
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, clearing the shared view model's query so the inbox's next
        // sheet lists everyone.
        viewModel.onSearchUsersTextChanged("")
    }

    private class OtherUsersAdapter : ListAdapter<ComposeMessageDetailsUiState, OtherUsersAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<ComposeMessageDetailsUiState>() {
            /**
             * Items count as the same only when fully equal, so any changed field replaces the row
             * instead of updating it in place.
             */
            override fun areItemsTheSame(oldItem: ComposeMessageDetailsUiState, newItem: ComposeMessageDetailsUiState) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ComposeMessageDetailsUiState, newItem: ComposeMessageDetailsUiState) = oldItem == newItem
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(FragmentComposeMessageDialogListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.binding.otherUserName.text = item.name
            holder.binding.taskDescription.text = item.taskDescription
            holder.binding.avatar.setAvatar(item.avatar.toViewAvatar())
            // Each bind replaces the listener, so a recycled row always runs its current item's
            // action.
            holder.itemView.setOnClickListener { item.onClick() }
        }

        class ViewHolder(val binding: FragmentComposeMessageDialogListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * InboxFragment looks the sheet up by this tag so it never shows two at once.
         */
        const val TAG = "LegacyComposeMessageBottomSheet"

        /** Closes the sheet if it is open. */
        fun dismissIfShowing(fragmentManager: FragmentManager): Boolean =
            fragmentManager.dismissIfShowing<ComposeMessageBottomSheet>(TAG)
    }
}
