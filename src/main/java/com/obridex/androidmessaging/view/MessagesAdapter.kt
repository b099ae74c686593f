/*
 * Shows a list of ConversationMessage items in a RecyclerView, picking one of five layouts for
 * each item from its sender and whether it carries media. getItemViewType turns each item into an
 * enum ordinal. onCreateViewHolder turns that ordinal back into a holder wired to view-model
 * callbacks, and onBindViewHolder hands the item to it. List updates are diffed first by sid, then
 * by equality. Links tapped in text bubbles go to onLinkTapped, which builds an intent from the
 * URL scheme, logs the tap, and starts an activity only when one resolves.
 */
package com.obridex.androidmessaging.view

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.databinding.ChatMessageImgRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageImgUserBinding
import com.obridex.androidmessaging.databinding.ChatMessageIndicatorBinding
import com.obridex.androidmessaging.databinding.ChatMessageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageUserBinding
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.view.viewmodel.MessagingViewModel
import timber.log.Timber

internal class MessagesAdapter(
    private val messagingFragment: MessagingFragment,
    private val viewModel: MessagingViewModel,
) : ListAdapter<ConversationMessage, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * The ordinals of these constants are the view-type ints, so reordering them only changes
     * which int maps to which layout, and both directions keep going through this enum.
     */
    private enum class ChatViewType {
        USER_CHAT,
        RECIPIENT_CHAT,
        TYPING_INDICATOR,
        USER_IMAGE,
        RECIPIENT_IMAGE
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]

        // The first match wins, so a "typing" item is always the indicator whatever its media. Any
        // other sender falls to USER_CHAT, so a sender of "system" would show as a user text
        // bubble.
        val viewHolder = when {
            item.sender == "entity" && !item.messageHasMedia() -> ChatViewType.USER_CHAT
            item.sender == "otherUser" && !item.messageHasMedia() -> ChatViewType.RECIPIENT_CHAT
            item.sender == "typing" -> ChatViewType.TYPING_INDICATOR
            item.sender == "entity" && item.messageHasMedia() -> ChatViewType.USER_IMAGE
            item.sender == "otherUser" && item.messageHasMedia() -> ChatViewType.RECIPIENT_IMAGE
            else -> ChatViewType.USER_CHAT // Default to USER_CHAT if none of the conditions are met
        }

        // Use the ordinal value of the enum to represent the view type
        return viewHolder.ordinal
    }

    /**
     * Either field alone is enough: a message with only a mediaUri set, and media null, still
     * counts as media.
     */
    private fun ConversationMessage.messageHasMedia() = mediaUri != null || media != null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            // Use the viewType to look up the corresponding ChatViewType
            val chatViewType =
                ChatViewType.values().getOrNull(viewType) ?: ChatViewType.USER_CHAT

            when (chatViewType) {
                // Only the sender holders, text and image, receive tryMessageAgain; recipient
                // holders get no retry callback.
                ChatViewType.USER_CHAT -> MessageViewHolder.Text.Sender(
                    ChatMessageUserBinding.inflate(
                        this,
                        parent,
                        false
                    ),
                    viewModel::tryMessageAgain,
                    ::onLinkTapped,
                    viewModel::copyMedia
                )
                ChatViewType.RECIPIENT_CHAT -> MessageViewHolder.Text.Recipient(
                    ChatMessageRecipientBinding.inflate(
                        this,
                        parent,
                        false
                    ),
                    ::onLinkTapped,
                    viewModel::copyMedia
                )
                ChatViewType.TYPING_INDICATOR -> MessageViewHolder.TypingIndicator(
                    ChatMessageIndicatorBinding.inflate(
                        this,
                        parent,
                        false
                    )
                )
                // The image holders take the fragment's view lifecycle scope, so this must run
                // while the fragment has a view, since viewLifecycleOwner throws when it does not.
                ChatViewType.USER_IMAGE -> MessageViewHolder.Image.Sender(
                    ChatMessageImgUserBinding.inflate(this, parent, false),
                    viewModel::tryMessageAgain,
                    viewModel::showImageViaCallbacks,
                    viewModel::copyMedia,
                    viewModel::shareMedia,
                    viewModel::saveMedia,
                    messagingFragment.viewLifecycleOwner.lifecycleScope
                )
                ChatViewType.RECIPIENT_IMAGE -> MessageViewHolder.Image.Recipient(
                    ChatMessageImgRecipientBinding.inflate(this, parent, false),
                    viewModel::showImageViaCallbacks,
                    viewModel::copyMedia,
                    viewModel::shareMedia,
                    viewModel::saveMedia,
                    messagingFragment.viewLifecycleOwner.lifecycleScope
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        (holder as MessageViewHolder).bind(item)
    }

    override fun getItemCount(): Int = currentList.size

    private companion object {

        private val diffUtil = object : DiffUtil.ItemCallback<ConversationMessage>() {
            // Matching on sid means that a message whose sid stays the same while its content
            // changes is rebound in place, not removed and reinserted.
            override fun areItemsTheSame(
                oldItem: ConversationMessage,
                newItem: ConversationMessage,
            ): Boolean = oldItem.sid == newItem.sid

            // This equality decides whether a kept item is rebound, so any field that equals
            // compares, such as a changed media value, triggers a redraw.
            override fun areContentsTheSame(
                oldItem: ConversationMessage,
                newItem: ConversationMessage,
            ): Boolean = oldItem == newItem
        }
    }

    private fun onLinkTapped(urlSpan: URLSpan) {
        val intent =
            when {
                // The scheme is matched as the URL's prefix, and it picks both the action and the
                // logged tap kind. The tap is logged before any activity is resolved, so it counts
                // even when nothing opens.
                urlSpan.url.startsWith("tel:") -> Intent(Intent.ACTION_DIAL).also { viewModel.logPhoneTap() }
                // For a link such as "mailto:a@b", ACTION_SENDTO with that Uri as data opens a
                // compose screen rather than a viewer.
                urlSpan.url.startsWith("mailto:") -> Intent(Intent.ACTION_SENDTO).also { viewModel.logEmailTap() }
                urlSpan.url.startsWith("geo:") -> Intent(Intent.ACTION_VIEW).also { viewModel.logAddressTap() }
                else -> Intent(Intent.ACTION_VIEW).also { viewModel.logUrlTap() }
            }.also { it.data = Uri.parse(urlSpan.url) }

        // This is null when no activity resolves, and also when the fragment has no context, for
        // example once it is detached; both cases take the warning branch.
        val canHandleIntent: ComponentName? =
            messagingFragment.context?.packageManager?.let(intent::resolveActivity)
        if (canHandleIntent != null) {
            try {
                // The try still catches ActivityNotFoundException if starting fails even though an
                // activity resolved above, so a tap never crashes the list.
                messagingFragment.startNewActivity(intent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                Timber.e(
                    activityNotFoundException,
                    "No activity found to handle message link: $urlSpan"
                )
            }
        } else {
            Timber.w("No activity found to handle message link: $urlSpan")
        }
    }
}
