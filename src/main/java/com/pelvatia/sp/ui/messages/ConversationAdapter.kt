package com.pelvatia.sp.ui.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GenericMessageActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Interaction
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardConversationBinding
import com.pelvatia.sp.ui.misc.LeadTypeState
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.ui.misc.styleAsLeadType
import com.pelvatia.sp.util.spInitialsFromName
import com.pelvatia.sp.util.setTypefaceCompat
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

private val MESSAGE_DATETIME_FORMATTER = DateTimeFormatter.ofPattern("M/dd/yy  \u2022  h:mma")
private const val TYPE_PROGRESS = 0
private const val TYPE_CONVERSATION = TYPE_PROGRESS + 1
private const val TYPE_REQUEST = TYPE_CONVERSATION + 1
private const val TYPE_DEAL_REDEMPTION = TYPE_REQUEST + 1

internal fun Interaction.toItemViewModel(): ItemViewModel {
    val lastActivity = this.lastActivity
    // Unread needs an activity that is not read, so an interaction with no activity counts as read
    // and renders in the regular font.
    val isUnread = lastActivity != null && !lastActivity.isRead
    val fullName = this.observer?.fullName ?: ""
    val dateTime = lastActivity?.occurredAt?.let {
        val zonedDateTime = it.withZoneSameInstant(ZoneId.systemDefault())
        // Lowercasing turns the AM/PM marker into "am"/"pm"; the time is shown in the device's
        // zone, not the server's.
        MESSAGE_DATETIME_FORMATTER.format(zonedDateTime).lowercase(Locale.getDefault())
    } ?: ""
    val initials = spInitialsFromName(fullName)
    val textFont = when {
        isUnread -> R.font.national_bold
        else -> R.font.national_regular
    }

    // A null lastActivity also ends in the else branch and throws, so every interaction handed to
    // the adapter needs one of the three activity types.
    return (when (lastActivity) {
        is GenericMessageActivity -> {
            ItemViewModel(
                dateTime = dateTime,
                name = fullName,
                text = lastActivity.originalText ?: "",
                spInitials = initials,
                font = textFont,
                leadType = LeadTypeState.NONE,
            )
        }
        is DealRedeemedActivity -> {
            ItemViewModel(
                dateTime = dateTime,
                name = fullName,
                text = lastActivity.lead.additionalDetails ?: "",
                spInitials = initials,
                font = textFont,
                leadType = LeadTypeState.DEAL,
            )
        }
        is LeadAssignedActivity -> {
            ItemViewModel(
                dateTime = dateTime,
                name = fullName,
                text = lastActivity.additionalDetails ?: "",
                spInitials = initials,
                font = textFont,
                leadType = LeadTypeState.QUOTE,
            )
        }
        else -> throw IllegalStateException("Unknown activity type")
    })
}

class ConversationAdapter(
    context: Context,
    val onClickListener: (Interaction) -> Unit,
    val onLongPressedListener: (Interaction) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = mutableListOf<Interaction>()
    private val viewModels = mutableListOf<ItemViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Pass bindViewHolder call to paginatedAdapterDelegate (for showing spinners/retry button)
        paginatedAdapterDelegate.onBindViewHolder(holder)

        if (holder is ConversationViewHolder) {
            // Only conversation holders take a view model; footer holders are bound through the
            // delegate alone.
            holder.render(viewModels[position])
        }
    }

    /**
     * All three activity types share one card layout; any other view type gets the delegate's
     * progress/error holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == TYPE_CONVERSATION || viewType == TYPE_REQUEST || viewType == TYPE_DEAL_REDEMPTION -> {
            ConversationViewHolder(CardConversationBinding.inflate(layoutInflater, parent, false))
        }
        else -> paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
    }

    override fun getItemCount() = data.size + paginatedAdapterDelegate.itemCount

    /**
     * A footer row sits at index data.size only while the delegate is showing; every other
     * position must map to an interaction, and a null or unrecognised lastActivity throws instead
     * of falling back.
     */
    override fun getItemViewType(position: Int): Int {
        // Determine if showing spinner
        if (paginatedAdapterDelegate.isShowing && position == data.size) {
            return TYPE_PROGRESS
        }

        val lastActivity = getItem(position).lastActivity
        return when (lastActivity) {
            is GenericMessageActivity -> TYPE_CONVERSATION
            is DealRedeemedActivity -> TYPE_DEAL_REDEMPTION
            is LeadAssignedActivity -> TYPE_REQUEST
            else -> throw IllegalStateException("Unknown activity type: $lastActivity")
        }
    }

    fun getItem(position: Int) = data[position]

    /**
     * The footer row changes the item count, so the whole list is refreshed.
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

    /**
     * data and viewModels stay the same length and order, so onBindViewHolder can index viewModels
     * by adapter position; an equal list skips the full rebind.
     */
    fun swapData(data: List<Interaction>) {
        if (this.data != data) {
            this.data.clear()
            this.viewModels.clear()
            this.data.addAll(data)
            // View models are built once here, so binding never formats dates or initials while
            // scrolling.
            this.viewModels.addAll(data.map { it.toItemViewModel() }.toList())
            notifyDataSetChanged()
        }
    }

    inner class ConversationViewHolder(val b: CardConversationBinding) : RecyclerView.ViewHolder(b.root) {
        val dateTime = b.dateTime
        val name = b.name
        val text = b.messageText
        val leadType = b.leadType
        val initials = b.initials

        init {
            // The position is read when the click happens, not when the holder is created, because
            // holders are recycled across rows.
            b.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClickListener(getItem(position))
            }
            b.root.setOnLongClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onLongPressedListener(getItem(position))
                true
            }
        }

        fun render(viewModel: ItemViewModel) {
            dateTime.text = viewModel.dateTime
            name.text = viewModel.name
            text.text = viewModel.text
            initials.text = viewModel.spInitials

            dateTime.setTypefaceCompat(viewModel.font)
            name.setTypefaceCompat(viewModel.font)
            text.setTypefaceCompat(viewModel.font)
            leadType.styleAsLeadType(viewModel.leadType)
        }
    }
}
