/*
 * RecyclerView adapter that shows a conversation of message models, followed by an optional
 * trailing progress or error row. getItemViewType turns each model into a view type: text and
 * attachment messages are split by details.isMine, and lead redemption cards get their own type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts data[position] to
 * the model that holder expects. Click handlers are attached once per holder in init and look up
 * the model at the holder's current position, then forward it to callbacks that do nothing until a
 * setter replaces them. Every change to the data or to the progress/error flags redraws the whole
 * list.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Media
import com.pelvatia.mobile.core.ui.util.dp2px
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardMessageLeadRedemptionBinding
import com.pelvatia.sp.databinding.ItemAttachmentMineBinding
import com.pelvatia.sp.databinding.ItemAttachmentTheirsBinding
import com.pelvatia.sp.databinding.ItemMessageMineBinding
import com.pelvatia.sp.databinding.ItemMessageTheirsBinding
import com.pelvatia.sp.feature.messageAlDetails.domain.AttachmentAlMessageModel
import com.pelvatia.sp.feature.messageAlDetails.domain.LeadRedemptionAlMessageModel
import com.pelvatia.sp.feature.messageAlDetails.domain.MessageAlModel
import com.pelvatia.sp.feature.messageAlDetails.domain.TextMessageAlModel
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.ui.misc.styleAsLeadType
import com.pelvatia.sp.util.convertToLeadTypeState
import com.squareup.picasso.Picasso

class MessageAlAdapter(private val picasso: Picasso) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the progress/error row state; its itemCount adds to getItemCount, and isShowing
     * decides whether position data.size is that extra row.
     */
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        // A full refresh is used because the trailing row can appear or disappear, which changes
        // the item count.
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    /**
     * Receives the card's leadId and source; the default no-op means clicks before a listener is
     * set are ignored.
     */
    private var onLeadRedemptionClicked: (Long, String) -> Unit = { _, _ -> }

    fun setOnLeadRedemptionClicked(onLeadRedemptionClicked: (Long, String) -> Unit) {
        this.onLeadRedemptionClicked = onLeadRedemptionClicked
    }

    /**
     * Owned by the adapter: swapData copies elements into it, so later changes to the caller's
     * list show only after another swapData.
     */
    private val data: MutableList<MessageAlModel> = mutableListOf()

    fun swapData(data: List<MessageAlModel>) {
        // List equality compares elements in order, so passing equal contents skips the refresh.
        if (this.data != data) {
            this.data.clear()
            this.data.addAll(data)
            this.notifyDataSetChanged()
        }
    }

    private var onAttachmentClickedListener: (Media) -> Unit = { }

    fun setOnAttachmentClickedListener(onAttachmentClickedListener: (Media) -> Unit) {
        this.onAttachmentClickedListener = onAttachmentClickedListener
    }

    /**
     * viewType comes from getItemViewType; any value not matched here, including
     * ITEM_TYPE_PROGRESS_ERROR, gets the delegate's progress/error holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_MESSAGE_MINE -> MessageMineAlViewHolder(ItemMessageMineBinding.inflate(inflater, parent, false))
            ITEM_TYPE_MESSAGE_THEIRS -> MessageTheirsAlViewHolder(
                ItemMessageTheirsBinding.inflate(inflater, parent, false)
            )
            ITEM_TYPE_ATTACHMENT_MINE ->
                AttachmentMineAlViewHolder(ItemAttachmentMineBinding.inflate(inflater, parent, false))
            ITEM_TYPE_ATTACHMENT_THEIRS -> AttachmentTheirsAlViewHolder(
                ItemAttachmentTheirsBinding.inflate(inflater, parent, false)
            )
            ITEM_TYPE_LEAD_REDEMPTION ->
                LeadRedemptionAlViewHolder(CardMessageLeadRedemptionBinding.inflate(inflater, parent, false))
            else -> paginatedAdapterDelegate.createProgressErrorViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is passed to the delegate first, whatever its type, before the
        // type-specific bind below.
        paginatedAdapterDelegate.onBindViewHolder(holder)
        // The casts hold because each holder was created from the same model's view type; the
        // progress/error holder matches no branch, so data is never read at position data.size.
        when (holder) {
            is MessageHolder -> holder.bind(data[position] as TextMessageAlModel)
            is AttachmentHolder -> holder.bind(data[position] as AttachmentAlMessageModel)
            is LeadRedemptionAlViewHolder -> holder.render(data[position] as LeadRedemptionAlMessageModel)
        }
    }

    /**
     * The delegate's extra rows come after the messages, so positions below data.size always index
     * data.
     */
    override fun getItemCount() = data.size + paginatedAdapterDelegate.itemCount

    override fun getItemViewType(position: Int): Int {
        // The extra row is only recognised at data.size, right after the last message; every other
        // position must index data.
        if (paginatedAdapterDelegate.isShowing && position == data.size) {
            return ITEM_TYPE_PROGRESS_ERROR
        }
        return when (val model = data[position]) {
            is TextMessageAlModel -> if (model.details.isMine) ITEM_TYPE_MESSAGE_MINE else ITEM_TYPE_MESSAGE_THEIRS
            is AttachmentAlMessageModel -> if (model.details.isMine) ITEM_TYPE_ATTACHMENT_MINE else ITEM_TYPE_ATTACHMENT_THEIRS
            is LeadRedemptionAlMessageModel -> ITEM_TYPE_LEAD_REDEMPTION
            else -> throw IllegalStateException("Unknown activity model type: $model")
        }
    }

    /**
     * Shared by the mine and theirs text holders so that onBindViewHolder needs a single branch
     * for both.
     */
    interface MessageHolder {
        fun bind(model: TextMessageAlModel)
    }

    interface AttachmentHolder {
        fun bind(model: AttachmentAlMessageModel)
    }

    inner class MessageMineAlViewHolder(private val binding: ItemMessageMineBinding) :
        RecyclerView.ViewHolder(binding.root), MessageHolder {

        init {
            // Makes links in the message text respond to taps; it is set once because the holder
            // is reused across binds.
            binding.message.movementMethod = LinkMovementMethod()
        }

        override fun bind(model: TextMessageAlModel) {
            binding.message.text = model.body
            binding.time.text = model.details.dateTime
        }
    }

    inner class MessageTheirsAlViewHolder(private val binding: ItemMessageTheirsBinding) :
        RecyclerView.ViewHolder(binding.root), MessageHolder {

        init {
            binding.message.movementMethod = LinkMovementMethod()
        }

        override fun bind(model: TextMessageAlModel) {
            // Only the other party's layout shows initials.
            binding.initials.text = model.details.initials
            binding.message.text = model.body
            binding.time.text = model.details.dateTime
        }
    }

    inner class AttachmentMineAlViewHolder(private val binding: ItemAttachmentMineBinding) :
        RecyclerView.ViewHolder(binding.root), AttachmentHolder {

        init {
            // The position is read at click time rather than bind time, so a reused holder reports
            // its current item; NO_POSITION means the holder is not tied to an item right now, and
            // the click is dropped.
            val onClick: (View) -> Unit = {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onAttachmentClickedListener((data[position] as AttachmentAlMessageModel).attachment)
                }
            }
            // One handler serves both views, because the model decides which of the two is
            // visible.
            binding.image.setOnClickListener(onClick)
            binding.docName.setOnClickListener(onClick)
        }

        override fun bind(model: AttachmentAlMessageModel) {
            binding.time.text = model.details.dateTime
            binding.time.visibility = model.messageAlDetailsVisibility
            binding.image.visibility = model.imageVisibility
            binding.docName.visibility = model.docVisibility
            // Images load through Picasso with a placeholder and are scaled so their longer side
            // is 150 dp; other attachments show the filename instead.
            if (model.imageVisibility == View.VISIBLE) {
                picasso.load(model.attachment.url)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(MaxWidthOrHeight(dp2px(150)))
                    .into(binding.image)
            } else {
                binding.docName.text = model.attachment.filename
            }
        }
    }

    inner class AttachmentTheirsAlViewHolder(private val binding: ItemAttachmentTheirsBinding) :
        RecyclerView.ViewHolder(binding.root), AttachmentHolder {

        init {
            val onClick: (View) -> Unit = {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onAttachmentClickedListener((data[position] as AttachmentAlMessageModel).attachment)
                }
            }
            binding.image.setOnClickListener(onClick)
            binding.docName.setOnClickListener(onClick)
        }

        override fun bind(model: AttachmentAlMessageModel) {
            binding.initials.text = model.details.initials
            // isInvisible hides the initials but keeps their space, so the bubble stays aligned
            // when details are hidden.
            binding.initials.isInvisible = model.messageAlDetailsVisibility == View.GONE
            binding.time.text = model.details.dateTime
            binding.time.visibility = model.messageAlDetailsVisibility
            binding.image.visibility = model.imageVisibility
            binding.docName.visibility = model.docVisibility
            if (model.imageVisibility == View.VISIBLE) {
                picasso.load(model.attachment.url)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(MaxWidthOrHeight(dp2px(150)))
                    .into(binding.image)
            } else {
                binding.docName.text = model.attachment.filename
            }
        }
    }

    inner class LeadRedemptionAlViewHolder(
        private val binding: CardMessageLeadRedemptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The whole card is the click target, and it reports the lead found at the holder's
            // current position.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val model = data[position] as LeadRedemptionAlMessageModel
                    onLeadRedemptionClicked(model.leadId, model.source)
                }
            }
        }

        fun render(viewModel: LeadRedemptionAlMessageModel) {
            binding.dateTime.text = viewModel.dateTime
            binding.title.text = viewModel.title
            binding.name.text = viewModel.name
            binding.additionalDetails.text = viewModel.additionalDetails
            // The source string is turned into a lead-type state that styles the leadType view.
            binding.leadType.styleAsLeadType(convertToLeadTypeState(viewModel.source))
        }
    }

    /**
     * The view-type ids only need to be distinct; ITEM_TYPE_PROGRESS_ERROR is returned by
     * getItemViewType but has no branch in onCreateViewHolder, so it is handled by the else case.
     */
    companion object {
        private const val ITEM_TYPE_MESSAGE_MINE = 1
        private const val ITEM_TYPE_MESSAGE_THEIRS = 2
        private const val ITEM_TYPE_PROGRESS_ERROR = 3
        private const val ITEM_TYPE_ATTACHMENT_MINE = 4
        private const val ITEM_TYPE_ATTACHMENT_THEIRS = 5
        private const val ITEM_TYPE_LEAD_REDEMPTION = 6
    }
}
