/*
 * Renders a message thread in a RecyclerView, picking one of six holder layouts per message from
 * its kind and direction. getItemViewType turns each item into an enum ordinal and
 * onCreateViewHolder maps that ordinal back to a binding and holder, so both depend on the enum
 * order. Text and image holders share the message item view model, and image holders also get the
 * view lifecycle scope. List updates are diffed by message sid.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.databinding.ChatCannedMessageListBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageSenderBinding
import com.obridex.androidmessaging.databinding.ChatMessageIndicator2Binding
import com.obridex.androidmessaging.databinding.ChatMessageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageUserBinding
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageItemViewModel
import kotlinx.coroutines.CoroutineScope

class MessagesAdapter(
    private val viewModel: MessageItemViewModel,
    private val viewLifecycleScope: CoroutineScope,
) : ListAdapter<MessageItemUiState, RecyclerView.ViewHolder>(diffUtil) {
    private companion object {
        val diffUtil = object : DiffUtil.ItemCallback<MessageItemUiState>() {
            override fun areContentsTheSame(
                oldItem: MessageItemUiState,
                newItem: MessageItemUiState,
            ) = oldItem == newItem

            // Messages with the same sid are the same item. areContentsTheSame then compares by
            // equality to decide whether the row is rebound.
            override fun areItemsTheSame(
                oldItem: MessageItemUiState,
                newItem: MessageItemUiState,
            ) = oldItem.sid == newItem.sid
        }
    }

    /**
     * Declaration order sets the view type numbers, from SenderText at 0 to CannedMessageList at
     * 5. Reordering the entries changes the numbers, but they stay consistent between the two
     * adapter methods.
     */
    enum class MessageViewHolderType {
        SenderText, RecipientText, TypingIndicator, SenderImage, RecipientImage, CannedMessageList;

        companion object {
            /**
             * Incoming text goes to RecipientText and outgoing text goes to SenderText. For
             * example, an incoming Media item resolves to RecipientImage, which is ordinal 4.
             */
            fun from(message: MessageItemUiState): MessageViewHolderType {
                return when (message) {
                    is MessageItemUiState.Text -> {
                        when (message.direction) {
                            MessageDirection.Incoming -> RecipientText
                            MessageDirection.Outgoing -> SenderText
                        }
                    }

                    is MessageItemUiState.Media -> {
                        when (message.direction) {
                            MessageDirection.Incoming -> RecipientImage
                            MessageDirection.Outgoing -> SenderImage
                        }
                    }

                    is MessageItemUiState.SystemMessageItemUiState -> {
                        // System items are split by subtype into the typing indicator or the
                        // canned message list, and neither depends on direction.
                        when (message) {
                            is MessageItemUiState.TypingIndicator -> TypingIndicator
                            is MessageItemUiState.CannedMessagesList -> CannedMessageList
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return MessageViewHolderType.from(currentList[position]).ordinal
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val currentItem = currentList[position]
        // Only holders that are a MessageViewHolder are bound. Any other holder is left as it was
        // created.
        if (holder is MessageViewHolder<MessageItemUiState>) {
            holder.bind(currentItem)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Calls clear on the holder before its view is reused for another message.
        if (holder is MessageViewHolder<MessageItemUiState>) holder.clear()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A view type outside the enum's ordinals falls back to SenderText.
        val type = MessageViewHolderType.values().getOrNull(viewType) ?: MessageViewHolderType.SenderText
        return when (type) {
            MessageViewHolderType.SenderText -> {
                ChatMessageUserBinding.inflate(inflater, parent, false).run {
                    MessageViewHolder.Text.Sender(this, viewModel)
                }
            }

            MessageViewHolderType.RecipientText -> {
                ChatMessageRecipientBinding.inflate(inflater, parent, false).run {
                    MessageViewHolder.Text.Recipient(this, viewModel)
                }
            }

            MessageViewHolderType.SenderImage -> {
                ChatMessageImageSenderBinding.inflate(inflater, parent, false).run {
                    // Image holders get the view lifecycle scope as well as the view model. Text
                    // holders get only the view model, and the typing indicator and canned list
                    // holders get neither.
                    MessageViewHolder.Image.Sender(this, viewModel, viewLifecycleScope)
                }
            }

            MessageViewHolderType.RecipientImage -> {
                ChatMessageImageRecipientBinding.inflate(inflater, parent, false).run {
                    MessageViewHolder.Image.Recipient(this, viewModel, viewLifecycleScope)
                }
            }

            MessageViewHolderType.TypingIndicator -> {
                ChatMessageIndicator2Binding.inflate(inflater, parent, false).run {
                    MessageViewHolder.TypingIndicator(this)
                }
            }

            MessageViewHolderType.CannedMessageList -> {
                ChatCannedMessageListBinding.inflate(inflater, parent, false).run {
                    MessageViewHolder.CannedMessageList(this)
                }
            }
        }
    }

    /**
     * Matches ListAdapter's own count, which is the size of the currently submitted list.
     */
    override fun getItemCount(): Int = currentList.size
}
