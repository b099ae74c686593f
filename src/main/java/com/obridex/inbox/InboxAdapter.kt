/*
 * Binds the legacy inbox's list rows, diffing successive lists by conversation sid. Every row
 * except the subtitle is set once per bind. The subtitle follows a flow collected in the coroutine
 * scope the adapter was given, with one job per view holder. Avatars are mapped into the shared
 * avatar view's type.
 */
package com.obridex.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ListItemInboxChannelBinding
import com.obridex.androidmessaging.v2.core.ui.Avatar as ViewAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The legacy inbox's rows: title, subtitle (as its flow gives it), last message, time, unread count and avatar. */
internal class InboxAdapter(private val scope: CoroutineScope) : ListAdapter<InboxItemUiState, InboxAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<InboxItemUiState>() {
        /**
         * Rows count as the same conversation by sId alone, so a changed item animates in place
         * instead of being replaced.
         */
        override fun areItemsTheSame(oldItem: InboxItemUiState, newItem: InboxItemUiState) = oldItem.sId == newItem.sId
        override fun areContentsTheSame(oldItem: InboxItemUiState, newItem: InboxItemUiState) = oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemInboxChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ListItemInboxChannelBinding) : RecyclerView.ViewHolder(binding.root) {
        // The collection now filling this holder's subtitle; it lives until the next bind or until
        // the scope ends.
        private var subtitleJob: Job? = null

        fun bind(item: InboxItemUiState) {
            binding.conversationTitle.text = item.title
            // A recycled row stops following the previous item's subtitle.
            subtitleJob?.cancel()
            // In InboxFragment this scope is the view lifecycle's, so collection stops when the
            // view is destroyed.
            subtitleJob = scope.launch {
                item.subtitle.collect {
                    binding.conversationSubtitle.isVisible = !it.isGone
                    binding.conversationSubtitle.text = it.text
                }
            }
            binding.avatarIcon.setAvatar(item.avatarIcon.toViewAvatar())
            // An empty body shows the attachment-image string.
            if (item.body.isEmpty()) binding.conversationBody.setText(R.string.inbox_message_attachment_image)
            else binding.conversationBody.text = item.body
            binding.conversationTime.text = item.time
            binding.unreadConversationDot.text = item.unreadCount.toString()
            // INVISIBLE keeps the dot's space, so the row layout does not shift.
            binding.unreadConversationDot.visibility = if (item.hasUnread) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener { item.clickListener() }
        }
    }
}

/** The avatar as the shared avatar view draws it. */
internal fun Avatar.toViewAvatar(): ViewAvatar = when (this) {
    is Avatar.LetterIcon -> ViewAvatar.LetterIcon(text, textColor, backgroundColor)
    is Avatar.ImageIcon.Profile -> ViewAvatar.ImageIcon.Profile(url)
    // The default image maps to the Angi icon.
    Avatar.ImageIcon.Default -> ViewAvatar.ImageIcon.Angi
}
