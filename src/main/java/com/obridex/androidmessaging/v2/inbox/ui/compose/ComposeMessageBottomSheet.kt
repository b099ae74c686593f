/*
 * Shows a full-height bottom sheet holding a search bar and a list of other users, driven by an
 * InboxViewModel shared with the parent fragment. Each edit in the search bar is sent to the view
 * model. The view model's composeMessageUiState flow is collected while the view is started, and
 * each emitted list is submitted to a ListAdapter. Tapping a row runs that item's own onClick
 * callback. The view binding exists only between onCreateView and onDestroyView, and the search
 * text is reset to empty when the fragment is destroyed.
 */
package com.obridex.androidmessaging.v2.inbox.ui.compose

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obridex.androidmessaging.util.dismissIfShowing
import com.obridex.androidmessaging.databinding.FragmentComposeMessageDialogBinding
import com.obridex.androidmessaging.databinding.FragmentComposeMessageDialogListItemBinding
import com.obridex.androidmessaging.v2.inbox.ui.compose.state.ComposeMessageDetailsUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import kotlinx.coroutines.launch

class ComposeMessageBottomSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to the parent fragment, so this sheet reads and writes the same view model instance
     * as its parent; requireParentFragment throws if the sheet has no parent fragment.
     */
    private val viewModel: InboxViewModel by viewModels({ requireParentFragment() })

    companion object {
        // Used by dismissIfShowing to find the sheet, so the sheet must be shown under this tag
        // for that lookup to work.
        const val TAG = "ComposeMessageBottomSheet"

        /**
         * Dismiss the dialog if showing
         * @return true if the dialog was Dismissed
         */
        fun dismissIfShowing(fragmentManager: FragmentManager): Boolean =
            fragmentManager.dismissIfShowing<ComposeMessageBottomSheet>(TAG)

        /**
         * Create an instance of [ComposeMessageBottomSheet]
         */
        fun createInstance() = ComposeMessageBottomSheet()
    }

    private var _binding: FragmentComposeMessageDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * The cast relies on the adapter assigned in onViewCreated, so this getter is only valid after
     * that assignment.
     */
    private val otherUsersAdapter get() = binding.otherUsersList.adapter as ComposeMessageItemUiStateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComposeMessageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** When the sheet goes full screen we want to manually setup minimum height to match the screen height*/
        with(dialog as? BottomSheetDialog) {
            // Opens the sheet expanded instead of peeking; if the dialog is not a
            // BottomSheetDialog the safe call skips this.
            this?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Sets the minimum height to the full display height, so the sheet fills the screen even
        // when the list is short.
        binding.root.minimumHeight = resources.displayMetrics.heightPixels

        // Resizes the window for the keyboard, so the search bar and list stay visible above it.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.searchbar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every edit; a null Editable is ignored.
                s?.let { viewModel.onSearchUsersTextChanged(it.toString()) }
            }
        })

        // Must be set before setupObservers, whose collector reaches the adapter through the
        // casting getter.
        binding.otherUsersList.adapter = ComposeMessageItemUiStateAdapter()

        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view tree, since the fragment can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reset any search contraints
        viewModel.onSearchUsersTextChanged("")
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Spawn a coroutine that will only run when the lifecycle is at least start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled when the view drops below STARTED and begins again on
                // restart, so submitList never runs while the view is stopped.
                viewModel.composeMessageUiState.collect { otherUsers ->
                    otherUsersAdapter.submitList(otherUsers)
                }
            }
        }
    }

    private inner class ViewHolder(
        val binding: FragmentComposeMessageDialogListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(itemUiState: ComposeMessageDetailsUiState) {
            binding.otherUserName.text = itemUiState.name
            binding.taskDescription.text = itemUiState.taskDescription

            // The avatar view draws the letter or the image itself.
            binding.avatar.setAvatar(itemUiState.avatar)

            // The listener is replaced on each bind, so a recycled row calls the callback of the
            // item now bound to it.
            itemView.setOnClickListener { itemUiState.onClick.invoke() }
        }
    }

    private inner class ComposeMessageItemUiStateAdapter :
        ListAdapter<ComposeMessageDetailsUiState, ViewHolder>(
            object : DiffUtil.ItemCallback<ComposeMessageDetailsUiState>() {
                override fun areItemsTheSame(
                    oldItem: ComposeMessageDetailsUiState,
                    newItem: ComposeMessageDetailsUiState
                ): Boolean {
                    // Compares by identity, so an equal but newly built object counts as a
                    // different row and is removed and re-inserted rather than rebound in place.
                    return oldItem === newItem
                }

                override fun areContentsTheSame(
                    oldItem: ComposeMessageDetailsUiState,
                    newItem: ComposeMessageDetailsUiState
                ): Boolean {
                    return oldItem == newItem
                }
            }
        ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                FragmentComposeMessageDialogListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reads from the list most recently passed to submitList.
            holder.bindTo(getItem(position))
        }
    }
}
