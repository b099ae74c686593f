/*
 * Binds one inbox row's views from an InboxItemUiState. While loading, the subtitle shows a
 * shimmer and a grey placeholder; otherwise it shows the real text on a transparent background. An
 * empty body is shown as an image-attachment label, and the unread dot carries the count.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.ShimmerLayout
import com.belnomex.ui.utility.setOnSafeClickListener
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ListItemInboxChannelBinding
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InboxViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ListItemInboxChannelBinding.bind(view)

    fun bind(itemUiState: InboxItemUiState) {
        binding.conversationTitle.text = itemUiState.title
        with(binding.conversationSubtitle) {
            isVisible = !itemUiState.subtitle.isGone
            if (itemUiState.subtitle.isLoading) {
                binding.conversationSubtitleShimmer.showShimmer(true)
                // The grey background and placeholder text are deferred through
                // ShimmerLayout.postDeferred, while the shimmer itself starts immediately.
                ShimmerLayout.postDeferred {
                    background = AppCompatResources.getDrawable(context, R.color.haGrey)
                    text = itemUiState.subtitle.placeholderText
                }
            } else {
                // The background reset is also deferred, so a recycled row that was loading has
                // its grey cleared; the real text is set at once.
                ShimmerLayout.postDeferred {
                    background = AppCompatResources.getDrawable(context, android.R.color.transparent)
                }
                text = itemUiState.subtitle.text
                binding.conversationSubtitleShimmer.hideShimmer()
            }
        }
        binding.avatarIcon.setAvatar(itemUiState.avatarIcon)
        if (itemUiState.body.isEmpty()) {
            binding.conversationBody.setText(R.string.inbox_message_attachment_image)
        } else {
            binding.conversationBody.text = itemUiState.body
        }
        binding.conversationTime.text = itemUiState.time
        binding.unreadConversationDot.apply {
            // INVISIBLE rather than GONE keeps the dot's space in the layout, and the count text
            // is only written when the dot is shown.
            visibility = if (itemUiState.hasUnread) {
                text = itemUiState.unreadCount.toString()
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // The listener is replaced on every bind, so a recycled holder invokes the clickListener
        // of the item it now shows.
        itemView.setOnSafeClickListener {
            itemUiState.clickListener()
        }
    }
}
