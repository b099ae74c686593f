/*
 * Shows a paged list of lead cards, with an optional SMS-enrollment card placed among them and a
 * progress/error footer at the end. swapData turns each lead into a LeadViewModel once and keeps
 * it in a list parallel to data. Binding and click handling map adapter positions back to those
 * lists, subtracting one when the SMS card sits above. getItemViewType recomputes the SMS card's
 * slot, and that mapping and the close button depend on it. RecyclerView calls getItemViewType
 * before binding. PaginatedAdapterDelegate holds the footer's state and builds its views.
 */
package com.pelvatia.sp.ui.leads

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardLeadRedesignBinding
import com.pelvatia.sp.databinding.CardLeadSmsBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.isRaq
import com.pelvatia.sp.util.setBackgroundColorCompat
import com.pelvatia.sp.util.setCompoundDrawable
import com.pelvatia.sp.util.setTypefaceCompat

/**
 * View-type ids. onCreateViewHolder tests only the two card types, so TYPE_PROGRESS and any other
 * value get the delegate's progress/error holder.
 */
private const val TYPE_PROGRESS = 0
private const val TYPE_CLAIMED_DEAL = 1
private const val TYPE_SMS_ENROLLMENT = 2

internal class LeadAdapter(
    context: Context,
    private val resources: Resources,
    private val onItemClicked: (item: LeadListLead) -> Unit,
    private val onFeedbackIconClick: (item: LeadListLead) -> Unit,
    private val onFooterClicked: () -> Unit,
    private val onItemLongPressed: (item: LeadListLead) -> Unit,
    private val smsGetStartedClicked: () -> Unit,
    private val smsCloseCardClicked: () -> Unit,
    private val onSendMessageButtonClicked: (item: LeadListLead) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * swapData keeps data and viewModels the same size and order, with viewModels[i] built from
     * data[i].
     */
    private val data = ArrayList<LeadListLead>()
    private val viewModels = ArrayList<LeadViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()
    /**
     * Stays -1 until the first getItemViewType call, then is 0, 1 or 2.
     */
    private var smsEnrollmentPlacementIndex = -1
    private var shouldShowSmsEnrollment = false

    /**
     * A missing first name, last name, city or state becomes an empty string. A lead with only the
     * last name "Smith" shows " Smith", and a lead with no address shows ", ". A null read flag
     * counts as unread.
     */
    fun toItemViewModel(lead: LeadListLead): LeadViewModel {

        val isRaq = lead.isRaq
        val noneString = ""

        val name = "${lead.customerInfo?.firstName ?: noneString} ${lead.customerInfo?.lastName ?: noneString}"

        // getting the lead creation date/time for the Lead Card
        val leadCreateZonedDateTime = lead.createDate.formatDateTimeLocallyByTimeZone("M/dd/yy   h:mma")

        // the location part to be displayed for the lead
        val location = "${lead.customerInfo?.address?.city ?: noneString}, ${lead.customerInfo?.address?.state ?: noneString}"

        // the lead request type (RAQ/Claimed Deal)
        val leadRequestType = if (isRaq) resources.getString(R.string.leads_quote_requested) else resources.getString(R.string.leads_deal_claimed)
        // The quote-requested or deal-claimed text, then a space and the category name.
        val leadTypeForCategory = "$leadRequestType ${lead.category.name}"

        val isRead = lead.read ?: false
        val feedback = lead.feedback
        // Unread leads get the medium font, the lead_card_read_gray background and a visible
        // unread icon. Read leads get the regular font and a white background.
        val font = if (isRead) R.font.national_regular else R.font.national_medium
        val leadCardBackgroundColor = if (isRead) R.color.white else R.color.lead_card_read_gray

        return LeadViewModel(
            name = name,
            claimedOn = leadCreateZonedDateTime,
            location = location,
            leadTypeForCategory = leadTypeForCategory,
            font = font,
            leadCardBackgroundColor = leadCardBackgroundColor,
            unreadIconVisibility = (!isRead).visibleIfTrue(),
            feedback = feedback
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder goes to the delegate first. Only lead cards are rendered from a view model,
        // and the SMS card shows fixed content.
        paginatedAdapterDelegate.onBindViewHolder(holder)

        if (holder is LeadViewHolder) {
            holder.render(getLeadViewModel(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CLAIMED_DEAL -> {
                LeadViewHolder(CardLeadRedesignBinding.inflate(layoutInflater, parent, false))
            }
            TYPE_SMS_ENROLLMENT -> {
                SmsEnrollmentViewHolder(CardLeadSmsBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
            }
        }
    }

    /**
     * For example, 5 leads with the SMS card shown gives 6 rows, plus the delegate's footer rows.
     * The SMS card is never counted when there are no leads.
     */
    override fun getItemCount(): Int = data.size + paginatedAdapterDelegate.itemCount + getItemOtherCount()

    override fun getItemViewType(position: Int): Int {
        // The SMS card goes after the second lead, or after the last lead when there are fewer.
        // With 10 leads the slot is 2; with 1 lead it is 1.
        smsEnrollmentPlacementIndex = if (data.size > 2) 2 else data.size
        return when {
            // The footer check runs first, so the last position is always the footer while the
            // delegate shows it.
            paginatedAdapterDelegate.isShowing && position == data.size + getItemOtherCount() -> TYPE_PROGRESS
            shouldShowSmsEnrollment && position == smsEnrollmentPlacementIndex -> TYPE_SMS_ENROLLMENT
            else -> TYPE_CLAIMED_DEAL
        }
    }

    /**
     * Takes an index into data, not an adapter position. Callers first convert the position with
     * getDynamicIndexBasedOnSmsCardVisibility.
     */
    fun getItem(position: Int) = data[position]

    /**
     * The footer row may appear or disappear, so the whole list is refreshed.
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
     * Refreshes only when the flag really changes.
     */
    fun setShouldShowSmsEnrollment(shouldShowSmsEnrollment: Boolean) {
        if (this.shouldShowSmsEnrollment != shouldShowSmsEnrollment) {
            this.shouldShowSmsEnrollment = shouldShowSmsEnrollment
            notifyDataSetChanged()
        }
    }

    /**
     * Compares by list equality, so an equal list skips the rebuild. View models are built here
     * and not during binding.
     */
    fun swapData(data: List<LeadListLead>) {
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()
            this.data.addAll(data)
            viewModels.addAll(data.map { toItemViewModel(it) })
            notifyDataSetChanged()
        }
    }

    /**
     * With the SMS card at slot 2, position 3 reads viewModels[2].
     */
    private fun getLeadViewModel(position: Int): LeadViewModel {
        val smsIndex = getDynamicIndexBasedOnSmsCardVisibility(position)
        return viewModels[smsIndex]
    }

    private fun getItemOtherCount(): Int {
        return if (data.isNullOrEmpty() || !shouldShowSmsEnrollment) 0 else 1
    }

    private fun getDynamicIndexBasedOnSmsCardVisibility(position: Int): Int {
        // Positions at or before the SMS slot stay as they are. The slot itself belongs to the SMS
        // card and is never bound through this path.
        return if (shouldShowSmsEnrollment && position > smsEnrollmentPlacementIndex) position - 1 else position
    }

    internal inner class SmsEnrollmentViewHolder(val binding: CardLeadSmsBinding) : RecyclerView.ViewHolder(binding.root) {

        private val closeBtn: ImageView = binding.closeLeadSmsCardBtn
        private val getStartedBtn: TextView = binding.leadSmsGetStartedBtn

        /**
         * The flag is cleared here directly, not through setShouldShowSmsEnrollment, so a later
         * call with false sees no change and does not refresh. notifyItemRemoved removes only the
         * card's row. The -1 guard covers a click before any slot has been computed.
         */
        init {
            closeBtn.setOnClickListener {
                smsCloseCardClicked.invoke()
                shouldShowSmsEnrollment = false
                if (smsEnrollmentPlacementIndex > -1) {
                    notifyItemRemoved(smsEnrollmentPlacementIndex)
                }
            }

            getStartedBtn.setOnClickListener {
                smsGetStartedClicked.invoke()
            }
        }
    }

    internal inner class LeadViewHolder(val binding: CardLeadRedesignBinding) : RecyclerView.ViewHolder(binding.root) {

        private val unreadIcon: TextView = binding.unreadIcon
        private val name: TextView = binding.name
        private val location: TextView = binding.location
        private val claimedOn: TextView = binding.claimedOn
        private val leadTypeForCategory: TextView = binding.leadTypeForCategory
        private val leadCardLayout: RelativeLayout = binding.leadCardRl
        private val leadMessageButton: ImageView = binding.leadSendAMessage
        private val feedbackText: TextView = binding.leadFeedbackText
        private val feedbackStarImage: ImageView = binding.leadFeedbackImage

        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is NO_POSITION while the row is being removed or re-laid
                // out. A valid position is converted to a data index before getItem.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(getItem(getDynamicIndexBasedOnSmsCardVisibility(position)))
            }
            binding.root.setOnLongClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemLongPressed.invoke(getItem(getDynamicIndexBasedOnSmsCardVisibility(position)))
                // Returning true consumes the long press, so no normal click follows it.
                true
            }
            leadMessageButton.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onSendMessageButtonClicked.invoke(getItem(getDynamicIndexBasedOnSmsCardVisibility(position)))
            }
            feedbackText.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onFeedbackIconClick.invoke(getItem(getDynamicIndexBasedOnSmsCardVisibility(position)))
            }
            // The text label and the star icon both report a feedback click for the same lead.
            feedbackStarImage.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onFeedbackIconClick.invoke(getItem(getDynamicIndexBasedOnSmsCardVisibility(position)))
            }
        }

        /**
         * Sets every view on each bind, because recycled holders keep the values from their
         * previous lead.
         */
        fun render(viewModel: LeadViewModel) {
            with(viewModel) {
                unreadIcon.visibility = unreadIconVisibility
                unreadIcon.setCompoundDrawable(R.drawable.lead_unread_icon)
                this@LeadViewHolder.name.text = this.name
                this@LeadViewHolder.location.text = this.location
                this@LeadViewHolder.claimedOn.text = this.claimedOn
                this@LeadViewHolder.leadTypeForCategory.text = this.leadTypeForCategory
                this@LeadViewHolder.leadTypeForCategory.setTypefaceCompat(font)
                leadCardLayout.setBackgroundColorCompat(leadCardBackgroundColor)
                // A lead that already has feedback gets the edit label and icon. One without
                // feedback gets the rate label and icon.
                if (viewModel.feedback != null) {
                    feedbackText.text = "Edit lead quality"
                    feedbackStarImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.edit_lead_feedback))
                } else {
                    feedbackText.text = "Rate lead quality"
                    feedbackStarImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.add_lead_feedback))
                }
            }
        }
    }
}
