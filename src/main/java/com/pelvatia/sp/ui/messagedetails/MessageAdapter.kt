/*
 * Shows a conversation in a RecyclerView. Each row gets one of five layouts, chosen from the
 * model's subtype and, for text and attachments, from `details.isMine`. A trailing progress/error
 * row is handled by `PaginatedAdapterDelegate`. Positions `0` to `data.size - 1` map to `data`,
 * and the delegate's `itemCount` adds rows after them. Click listeners are attached once in each
 * holder's `init`. At click time they read the adapter's listener fields and the current model via
 * `bindingAdapterPosition`, so a listener replaced later still reaches existing holders.
 * `swapData`, `setShowProgress` and `setShowError` each refresh the whole list.
 */
package com.pelvatia.sp.ui.messagedetails

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Media
import com.pelvatia.mobile.core.ui.util.dp2px
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardMessageLeadRedemptionBinding
import com.pelvatia.sp.databinding.ItemAttachmentMineBinding
import com.pelvatia.sp.databinding.ItemAttachmentTheirsBinding
import com.pelvatia.sp.databinding.ItemMessageMineBinding
import com.pelvatia.sp.databinding.ItemMessageTheirsBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.ui.misc.styleAsLeadType
import com.pelvatia.sp.util.convertToLeadTypeState
import com.squareup.picasso.Picasso

class MessageAdapter(private val picasso: Picasso) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row `i` is `data[i]` for every `i` below `data.size`; rows at or past `data.size` belong to
     * the delegate.
     */
    internal val data = mutableListOf<MessageModel>()

    /**
     * Read by the attachment holders when a click happens, not captured at creation, so replacing
     * it affects rows already on screen.
     */
    internal var onAttachmentClickedListener: (Media) -> Unit = {}
    /**
     * Called with the clicked card's `leadId` and `source`; does nothing until
     * `setOnLeadRedemptionClicked` is called.
     */
    private var onLeadRedemptionClicked: (Long, String) -> Unit = { _, _ -> }
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    /**
     * The delegate changes `itemCount` without positional notifications, so a full
     * `notifyDataSetChanged` is needed to keep the count and rows consistent.
     */
    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    fun setOnLeadRedemptionClicked(onLeadRedemptionClicked: (Long, String) -> Unit) {
        this.onLeadRedemptionClicked = onLeadRedemptionClicked
    }

    /**
     * Compares lists by element equality, so an equal list skips the copy and refresh. Copying
     * into `this.data` means later changes to the caller's list do not change the adapter.
     */
    fun swapData(data: List<MessageModel>) {
        if (this.data != data) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun setOnAttachmentClickedListener(onAttachmentClickedListener: (Media) -> Unit) {
        this.onAttachmentClickedListener = onAttachmentClickedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The keys come from `getItemViewType`. `PROG_ERROR` and any other unmatched value fall
        // through to the delegate's holder.
        return when (viewType) {
            MY_MESSAGE -> {
                val binding = ItemMessageMineBinding.inflate(inflater, parent, false)
                MyMessageViewHolder(binding)
            }
            THEIR_MESSAGE -> {
                val binding = ItemMessageTheirsBinding.inflate(inflater, parent, false)
                TheirMessageViewHolder(binding)
            }
            MY_ATTACHMENT -> {
                val binding = ItemAttachmentMineBinding.inflate(inflater, parent, false)
                MyAttachmentViewHolder(binding)
            }
            THEIR_ATTACHMENT -> {
                val binding = ItemAttachmentTheirsBinding.inflate(inflater, parent, false)
                TheirsAttachmentViewHolder(binding)
            }
            LEAD_REDEMPTION -> {
                val binding = CardMessageLeadRedemptionBinding.inflate(inflater, parent, false)
                LeadRedemptionViewHolder(binding)
            }
            else -> paginatedAdapterDelegate.createProgressErrorViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder goes to the delegate first. The `when` below then binds only the message,
        // attachment and lead redemption holders.
        paginatedAdapterDelegate.onBindViewHolder(holder)
        when (holder) {
            is MessageVH -> {
                // The cast holds because `getItemViewType` gives `MessageVH` layouts only to
                // `TextMessageModel` rows; the same pairing backs the two casts below.
                val model = data[position] as TextMessageModel
                holder.bind(model)
            }
            is AttatchmentVH -> {
                val model = data[position] as AttachmentMessageModel
                holder.bind(model)
            }
            is LeadRedemptionViewHolder -> {
                holder.render(data[position] as LeadRedemptionMessageModel)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: with 20 messages and a delegate count of 1 this returns 21, and position 20
        // (equal to `data.size`) is the progress/error row.
        return data.size + paginatedAdapterDelegate.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only position `data.size` is redirected. Every other position indexes `data`
            // directly.
            paginatedAdapterDelegate.isShowing && position == data.size -> PROG_ERROR
            // messages
            else -> when (val item = data[position]) {
                is TextMessageModel -> {
                    if (item.details.isMine) {
                        MY_MESSAGE
                    } else {
                        THEIR_MESSAGE
                    }
                }
                is AttachmentMessageModel -> {
                    if (item.details.isMine) {
                        MY_ATTACHMENT
                    } else {
                        THEIR_ATTACHMENT
                    }
                }
                is LeadRedemptionMessageModel -> LEAD_REDEMPTION
                else -> throw IllegalStateException("Unknown activity model type: $item")
            }
        }
    }

    /**
     * Lets `onBindViewHolder` bind the mine and theirs variants through one branch.
     */
    interface MessageVH {

        fun bind(text: TextMessageModel)
    }

    interface AttatchmentVH {

        fun bind(attachmentMessageModel: AttachmentMessageModel)
    }

    inner class TheirsAttachmentViewHolder(val b: ItemAttachmentTheirsBinding) :
        RecyclerView.ViewHolder(b.root), AttatchmentVH {

        init {
            // The position is looked up when the click happens. `NO_POSITION` (the row is being
            // removed or its layout is pending) makes the click do nothing.
            val onAttachmentClick = { _: View ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onAttachmentClickedListener((data[position] as AttachmentMessageModel).attachment)
                }
            }
            b.image.setOnClickListener { onAttachmentClick(it) }
            b.docName.setOnClickListener { onAttachmentClick(it) }
        }

        override fun bind(attachmentMessageModel: AttachmentMessageModel) {
            b.initials.text = attachmentMessageModel.details.initials
            // `INVISIBLE` keeps the initials' space reserved when details are hidden, while `time`
            // takes the model's `GONE` directly.
            b.initials.visibility =
                if (attachmentMessageModel.messageDetailsVisibility == View.GONE) View.INVISIBLE else View.VISIBLE
            b.time.text = attachmentMessageModel.details.dateTime
            b.time.visibility = attachmentMessageModel.messageDetailsVisibility
            b.image.visibility = attachmentMessageModel.imageVisibility
            b.docName.visibility = attachmentMessageModel.docVisibility
            // Images are loaded through Picasso with a 150dp size cap converted to pixels;
            // otherwise only the filename text is set.
            if (attachmentMessageModel.imageVisibility == View.VISIBLE) {
                picasso.load(attachmentMessageModel.attachment.url)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(MaxWidthOrHeight(dp2px(150)))
                    .into(b.image)
            } else {
                b.docName.text = attachmentMessageModel.attachment.filename
            }
        }
    }

    inner class MyAttachmentViewHolder(val b: ItemAttachmentMineBinding) :
        RecyclerView.ViewHolder(b.root), AttatchmentVH {

        init {
            val onAttachmentClick = { _: View ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onAttachmentClickedListener((data[position] as AttachmentMessageModel).attachment)
                }
            }
            b.image.setOnClickListener { onAttachmentClick(it) }
            b.docName.setOnClickListener { onAttachmentClick(it) }
        }

        /**
         * Binds like the theirs variant, but without initials.
         */
        override fun bind(model: AttachmentMessageModel) {
            b.time.text = model.details.dateTime
            b.time.visibility = model.messageDetailsVisibility
            b.image.visibility = model.imageVisibility
            b.docName.visibility = model.docVisibility
            if (model.imageVisibility == View.VISIBLE) {
                picasso.load(model.attachment.url)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(MaxWidthOrHeight(dp2px(150)))
                    .into(b.image)
            } else {
                b.docName.text = model.attachment.filename
            }
        }
    }

    inner class TheirMessageViewHolder(val b: ItemMessageTheirsBinding) :
        RecyclerView.ViewHolder(b.root), MessageVH {

        init {
            // Makes links inside the message body respond to taps.
            b.message.movementMethod = LinkMovementMethod()
        }

        override fun bind(text: TextMessageModel) {
            b.initials.text = text.details.initials
            b.message.text = text.body
            b.time.text = text.details.dateTime
        }
    }

    inner class MyMessageViewHolder(val b: ItemMessageMineBinding) :
        RecyclerView.ViewHolder(b.root), MessageVH {

        init {
            b.message.movementMethod = LinkMovementMethod()
        }

        override fun bind(model: TextMessageModel) {
            b.message.text = model.body
            b.time.text = model.details.dateTime
        }
    }

    inner class LeadRedemptionViewHolder(val b: CardMessageLeadRedemptionBinding) : RecyclerView.ViewHolder(b.root) {

        init {
            // The whole card is clickable and reports the bound model's `leadId` and `source`.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    with((data[position] as LeadRedemptionMessageModel)) {
                        onLeadRedemptionClicked(leadId, source)
                    }
                }
            }
        }

        fun render(viewModel: LeadRedemptionMessageModel) {
            b.dateTime.text = viewModel.dateTime
            b.title.text = viewModel.title
            b.name.text = viewModel.name
            b.additionalDetails.text = viewModel.additionalDetails
            // `source` also sets the lead type badge style through `convertToLeadTypeState`.
            b.leadType.styleAsLeadType(convertToLeadTypeState(viewModel.source))
        }
    }

    companion object {
        // view types
        private const val MY_MESSAGE = 1
        /**
         * These values serve only as view type keys. `PROG_ERROR` has no case in
         * `onCreateViewHolder` and reaches the delegate through `else`.
         */
        private const val THEIR_MESSAGE = 2
        private const val PROG_ERROR = 3
        private const val MY_ATTACHMENT = 4
        private const val THEIR_ATTACHMENT = 5
        private const val LEAD_REDEMPTION = 6
    }
}
