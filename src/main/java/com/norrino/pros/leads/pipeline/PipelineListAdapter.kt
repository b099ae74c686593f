/*
 * Shows a paged list of pipeline leads as RecyclerView rows, each bound from one PipelineLead. The
 * PagingDataAdapter gets pages and diffs them with DIFF_CALLBACK, which matches rows by leadId.
 * For every lead, onBindViewHolder calls LeadViewHolder.bind. bind fills the text, status tint,
 * message preview and fonts, then calls bindInfo to choose at most one info banner. Clicks on a
 * row are passed to the PipelineLeadListener given to the constructor.
 */
package com.norrino.pros.leads.pipeline

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.Tooltip
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.databinding.PipelineLeadContainerViewBinding
import com.norrino.pros.leads.LeadStateOrAttributeEnum
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.ifNullOrEmpty
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf

/**
 * shouldShowMessaging controls whether any row can show the new-message container. callbacks
 * receives row clicks. dateUtility formats each lead's creation time.
 */
class PipelineListAdapter(
    private val shouldShowMessaging: Boolean,
    private val callbacks: PipelineLeadListener,
    private val dateUtility: DateFormatter
) : PagingDataAdapter<PipelineLead, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The holder is inner so that bind can read the adapter's shouldShowMessaging, callbacks and
     * dateUtility.
     */
    inner class LeadViewHolder(private val viewBinding: PipelineLeadContainerViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(lead: PipelineLead, position: Int) {
            viewBinding.root.setOnClickListener {
                callbacks.onLeadDismissed(lead)
            }

            // findByCode can return null. Both helpers below map null to null, so an unknown code
            // leaves the status text empty and hides the status image.
            val status = LeadStatus.findByCode(lead.managementStatus)
            val color = getStatusColor(status)

            viewBinding.leadView.customerNameText.setVisibleIf(lead.consumerFullName().isNotEmpty())
            viewBinding.leadView.customerNameText.text = lead.consumerFullName()
            viewBinding.leadView.taskDescriptionText.text = lead.taskDescription
            viewBinding.leadView.addressText.setVisibleIf(lead.addressLine2().isNotEmpty())
            viewBinding.leadView.addressText.text = lead.addressLine2()
            // A lead with no creation time gets an empty date text and is never passed to
            // formatDate.
            viewBinding.leadView.leadDateText.text = lead.leadCreateDateTime?.let {
                dateUtility.formatDate(it)
            } ?: ""
            // Both branches set the status text, so a recycled row never keeps the status of the
            // lead it showed before.
            val statusTextId = getStatusText(status)
            if (statusTextId != null) {
                viewBinding.leadView.statusText.setText(statusTextId)
            } else {
                viewBinding.leadView.statusText.text = ""
            }
            // The status image is visible exactly when a color was found. The tint is read with a
            // null theme, so it comes straight from the color resource.
            viewBinding.leadView.statusImage.setVisibleIf(color != null)
            if (color != null) {
                ImageViewCompat.setImageTintList(
                    viewBinding.leadView.statusImage,
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            viewBinding.leadView.statusImage.resources,
                            color,
                            null
                        )
                    )
                )
            }

            bindInfo(lead)

            // The block builds the new-photo message with the consumer's first name. orEmpty turns
            // a missing first name into an empty string, so the format argument is never null.
            val messagingBody = lead.unreadMessageContent.ifNullOrEmpty {
                val resources = viewBinding.leadView.statusImage.resources
                resources.getString(
                    R.string.pipeline_new_photo_message,
                    lead.consumerFirstName.orEmpty()
                )
            }

            // The container shows only when messaging is enabled and the lead has new messages.
            // The text and the click listener are set in every case, so a recycled row always
            // holds the current lead's message and lead.
            viewBinding.leadView.newMessageContainer.setVisibleIf(shouldShowMessaging && lead.hasNewMessages)
            viewBinding.leadView.messageText.text = messagingBody
            viewBinding.leadView.newMessageContainer.setOnClickListener {
                callbacks.onLeadSelected(lead)
            }

            // Unviewed leads get a bold name and a medium task and address. Viewed leads use the
            // regular font in all three fields.
            viewBinding.leadView.customerNameText.typeface = ResourcesCompat.getFont(
                viewBinding.leadView.customerNameText.context,
                if (lead.notViewed) R.font.national_bold else R.font.national_regular
            )
            viewBinding.leadView.taskDescriptionText.typeface = ResourcesCompat.getFont(
                viewBinding.leadView.taskDescriptionText.context,
                if (lead.notViewed) R.font.national_medium else R.font.national_regular
            )
            viewBinding.leadView.addressText.typeface = ResourcesCompat.getFont(
                viewBinding.leadView.taskDescriptionText.context,
                if (lead.notViewed) R.font.national_medium else R.font.national_regular
            )
        }

        /**
         * ClosedLost, ClosedCancelled and any other non-null status without a branch fall to
         * gray_6. For example, ClosedLost gets gray_6 here but its own text from getStatusText.
         */
        @ColorRes
        fun getStatusColor(status: LeadStatus?): Int? {
            return when (status) {
                LeadStatus.Initial -> R.color.status_initial
                LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
                LeadStatus.Connected -> R.color.status_connected
                LeadStatus.Selling -> R.color.status_selling
                LeadStatus.InProgressWon -> R.color.haOrange
                LeadStatus.InvoiceSent -> R.color.status_invoice_sent
                LeadStatus.PaymentReceived -> R.color.status_payment_received
                LeadStatus.EstimateSent -> R.color.status_estimate_sent
                LeadStatus.ClosedWon -> R.color.status_closed_won_job
                null -> null
                else -> R.color.gray_6
            }
        }

        /**
         * Any non-null status without its own branch shows the generic closed string. Only null
         * gives no text at all.
         */
        @StringRes
        fun getStatusText(status: LeadStatus?): Int? {
            return when (status) {
                LeadStatus.Initial -> R.string.lead_status_initial
                LeadStatus.ContactAndQualify-> R.string.lead_status_contact
                LeadStatus.Connected -> R.string.lead_status_connected
                LeadStatus.Selling -> R.string.lead_status_selling
                LeadStatus.InProgressWon -> R.string.lead_status_in_progress
                LeadStatus.InvoiceSent -> R.string.lead_status_invoice_sent
                LeadStatus.PaymentReceived -> R.string.lead_status_payment_received
                LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
                LeadStatus.ClosedWon -> R.string.lead_status_closed_won
                LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
                LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
                null -> null
                else -> R.string.closed
            }
        }

        /**
         * Fills the info banner with the first match in priority order: credit status, then PPOL,
         * then emergency. It also sets up the first-responder badge.
         */
        fun bindInfo(lead: PipelineLead) {
            var infoImage: Int? = null
            var infoText: Int? = null

            // lead credit status
            if (lead.leadCreditStatus > 0) {
                val flagDrawable = CreditRequestProperty.getStatusFlagDrawable(lead.leadCreditStatus)
                val bannerText = CreditRequestProperty.getStatusBannerText(lead.leadCreditStatus)
                // A credit status is used only when both resource ids are positive. For example, a
                // status whose flag drawable is 0 sets no banner, and the PPOL and emergency
                // checks still run.
                if (flagDrawable > 0 && bannerText > 0) {
                    infoImage = flagDrawable
                    infoText = bannerText
                }
            }

            // PPOL lead
            if (infoImage == null && infoText == null && lead.isPPOL) {
                infoImage = LeadStateOrAttributeEnum.OPPORTUNITY.drawableId
                infoText = LeadStateOrAttributeEnum.OPPORTUNITY.statusTextId
            }

            // emergency
            if (infoImage == null && infoText == null && lead.emergency) {
                infoImage = LeadStateOrAttributeEnum.EMERGENCY.drawableId
                infoText = LeadStateOrAttributeEnum.EMERGENCY.statusTextId
            }

            // Every branch sets infoImage and infoText together or leaves both null, so the
            // container and the text always show or hide together.
            viewBinding.leadView.infoContainer.visibility =
                if (infoText != null) VISIBLE else GONE
            viewBinding.leadView.infoText.visibility = if (infoImage != null) VISIBLE else GONE

            // When a value is null, the old image or text stays in the view, but it is hidden by
            // the GONE visibility set above.
            infoImage?.let {
                viewBinding.leadView.infoImage.setImageResource(it)
            }

            infoText?.let {
                viewBinding.leadView.infoText.setText(it)
            }

            // The tooltip listener is attached even when the badge is GONE. It reads its text from
            // resources when it is clicked.
            viewBinding.leadView.firstResponder.root.visibility = if (lead.firstResponderEligible) VISIBLE else GONE
            viewBinding.leadView.firstResponder.info.setOnClickListener {
                Tooltip.show(it.context, it, it.resources.getString(R.string.first_responder_info_text))
            }
        }
    }

    /**
     * viewType is ignored because every row is a LeadViewHolder. The binding is inflated with
     * attachToParent set to false, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LeadViewHolder(
            PipelineLeadContainerViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The cast always works because onCreateViewHolder creates only LeadViewHolder. The !!
     * requires a loaded item at this position: a null placeholder would throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LeadViewHolder).bind(getItem(position)!!, position)
    }

    companion object {
        /**
         * Rows are the same lead when their leadId values match. A row is redrawn when the two
         * leads are not equal by equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PipelineLead>() {
            override fun areItemsTheSame(oldItem: PipelineLead, newItem: PipelineLead) =
                oldItem.leadId == newItem.leadId

            override fun areContentsTheSame(oldItem: PipelineLead, newItem: PipelineLead) =
                oldItem == newItem
        }
    }
}
