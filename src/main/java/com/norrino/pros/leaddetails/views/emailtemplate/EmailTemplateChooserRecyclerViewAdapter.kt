/*
 * Turns a flat list of EmailTemplate rows into header and option cells, giving each bound row its
 * own holder presenter and click action. Binding creates and starts a presenter on the holder,
 * feeds it the row, wires a click according to the row's type, and sets divider visibility.
 * Recycling a holder stops that presenter.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.leaddetails.views.model.EmailTemplate
import com.norrino.pros.leaddetails.views.model.EmailTemplateTypes

class EmailTemplateChooserRecyclerViewAdapter(
    private val emailTemplateList: List<EmailTemplate>,
    private val parentViewPresenter: EmailTemplateChooserViewPresenter,
) : RecyclerView.Adapter<EmailTemplateChooserViewHolder>() {
    /**
     * Header rows get their own layout; premade and other rows share the cell layout but keep
     * distinct view types.
     */
    companion object {
        private const val EMAIL_TEMPLATE_HEADER_VIEW_TYPE = 0
        private const val EMAIL_TEMPLATE_PREMADE_VIEW_TYPE = 1
        private const val EMAIL_TEMPLATE_CUSTOM_VIEW_TYPE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EmailTemplateChooserViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val emailTemplateRowView =
            if (viewType == EMAIL_TEMPLATE_HEADER_VIEW_TYPE) {
                layoutInflater.inflate(
                    R.layout.email_template_header_cell_view,
                    parent,
                    false,
                )
            } else {
                layoutInflater.inflate(R.layout.email_template_cell_view, parent, false)
            }
        return EmailTemplateChooserViewHolder(emailTemplateRowView, parentViewPresenter)
    }

    override fun onBindViewHolder(
        holder: EmailTemplateChooserViewHolder,
        position: Int,
    ) {
        val emailTemplate = emailTemplateList[position]
        holder.createEmailTemplateChooserViewHolder()

        val viewPresenter = holder.viewPresenter
        viewPresenter.onViewCreated()
        viewPresenter.bindData(emailTemplate)

        // Every branch sets the listener, including null for other types such as headers, so a
        // recycled holder never keeps a previous row's click action.
        when (emailTemplate.emailTemplateType) {
            EmailTemplateTypes.PREMADE_TEMPLATE ->
                holder.itemView.setOnClickListener {
                    // Premade rows are expected to carry a template; the non-null assertion throws
                    // on click if one does not.
                    holder.viewPresenter.userClickedEmailTemplate(emailTemplate.template!!)
                }
            EmailTemplateTypes.EMAIL_CLIENT ->
                holder.itemView.setOnClickListener {
                    holder.viewPresenter.userClickedOpenEmailApp()
                }
            EmailTemplateTypes.COPY ->
                holder.itemView.setOnClickListener {
                    holder.viewPresenter.userClickedCopyEmailAddress()
                }
            else ->
                holder.itemView.setOnClickListener(null)
        }

        if (!emailTemplate.isHeader) {
            // The bottom divider replaces the middle one at the end of a section. For rows H, A,
            // B, H, C, row A shows the middle divider, while B (its next row is a header) and C
            // (the last index) show the bottom one.
            val hideBottomDivider =
                position == emailTemplateList.lastIndex || emailTemplateList.getOrNull(position + 1)?.isHeader == true
            // Safe calls skip layouts that do not contain these dividers.
            holder.itemView.findViewById<View>(R.id.email_template_divider_middle)?.apply {
                isVisible = hideBottomDivider.not()
            }
            holder.itemView.findViewById<View>(R.id.email_template_divider_bottom)?.apply {
                isVisible = hideBottomDivider
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (emailTemplateList[position].emailTemplateType) {
            EmailTemplateTypes.HEADER -> EMAIL_TEMPLATE_HEADER_VIEW_TYPE
            EmailTemplateTypes.PREMADE_TEMPLATE -> EMAIL_TEMPLATE_PREMADE_VIEW_TYPE
            else -> EMAIL_TEMPLATE_CUSTOM_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        return emailTemplateList.size
    }

    override fun onViewRecycled(holder: EmailTemplateChooserViewHolder) {
        // Ends the presenter created at bind time, so it stops once its row leaves the screen.
        holder.viewPresenter.onViewDestroyed()
        super.onViewRecycled(holder)
    }
}
