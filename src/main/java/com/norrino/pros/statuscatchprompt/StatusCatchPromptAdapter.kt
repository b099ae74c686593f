/*
 * RecyclerView adapter that shows one header row followed by one row per lead. Position 0 is the
 * header, and positions 1 to leads.size map to leads[position - 1]. Binding a lead row fills in
 * its name, task, date, status text and tinted status shape. It hides the divider on the last row
 * and shows a set-status button only for some statuses; tapping that button passes the lead to
 * leadClickedCallback. Nothing in the adapter notifies the RecyclerView when leads is replaced.
 */
package com.norrino.pros.statuscatchprompt

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible

class StatusCatchPromptAdapter(
    var leads: List<SpLead>,
    private val leadClickedCallback: (SpLead) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val HEADER_VIEW_TYPE: Int = 0
        const val LEAD_VIEW_TYPE: Int = 1
    }

    /**
     * Any viewType other than HEADER_VIEW_TYPE gets a lead holder, so the two types in
     * getItemViewType are the only ones expected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> StatusCatchPromptHeaderHolder(parent)
            else -> StatusCatchPromptLeadHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StatusCatchPromptLeadHolder -> {
                // Subtracts one to skip the header, so position 1 shows leads[0] and position 3
                // shows leads[2].
                val lead = leads[position - 1]
                val context = holder.nameTextView.context
                holder.nameTextView.text = lead.consumerNameForLead
                holder.taskTextView.text = lead.taskDescription
                // The !! throws if a lead has no create date, so every listed lead must carry one.
                holder.dateTextView.text =
                    DefaultDateUtility(context).formatShortDate(lead.leadCreateDateTime!!)
                // -1 marks a lead with no status string resource, and the text is then
                // cleared.
                if (lead.statusTextId != -1) {
                    holder.statusTextView.text = context.getString(lead.statusTextId)
                } else {
                    holder.statusTextView.text = ""
                }
                // Same -1 rule for the color. Without a color the image is cleared.
                if (lead.statusColorId != -1) {
                    holder.statusImageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.status_pipeline_shape
                        )?.apply {
                            // SRC_IN paints the shape's opaque pixels in the status color and
                            // keeps its outline.
                            setColorFilter(
                                ContextCompat.getColor(context, lead.statusColorId),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    )
                } else {
                    holder.statusImageView.setImageDrawable(null)
                }
                // Because of the header, the last lead sits at position leads.size; with 3 leads,
                // position 3 hides its divider. The else branch restores it on recycled holders.
                if (position == leads.size) {
                    holder.bottomDivider.gone()
                } else {
                    holder.bottomDivider.visible()
                }

                // Only these four statuses show the button; every other result of
                // findByLeadMgmtStatus hides it.
                val leadStatus = LeadStatus.findByLeadMgmtStatus(lead)
                when (leadStatus) {
                    LeadStatus.Initial,
                    LeadStatus.ContactAndQualify,
                    LeadStatus.Selling,
                    LeadStatus.InProgressWon,
                    ->
                        holder.setStatusButton.visible()

                    else ->
                        holder.setStatusButton.gone()
                }
                // The listener is set again on every bind, so a recycled holder passes its current
                // lead and not a previous one.
                holder.setStatusButton.setOnClickListener {
                    leadClickedCallback.invoke(lead)
                }
            }

            else -> {
                // Nothing for header
            }
        }
    }

    /**
     * One extra row for the header, so an empty list still shows the header alone.
     */
    override fun getItemCount(): Int {
        return leads.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HEADER_VIEW_TYPE
            else -> LEAD_VIEW_TYPE
        }
    }

    /**
     * Header rows are inflated but never bound, since onBindViewHolder ignores them.
     */
    inner class StatusCatchPromptHeaderHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.status_catch_prompt_header_list_item,
                parent,
                false
            )
        )

    inner class StatusCatchPromptLeadHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.status_catch_prompt_lead_list_item,
                parent,
                false
            )
        ) {

        val container: View =
            itemView.findViewById(R.id.statusCatchPromptItemContainer)
        val nameTextView: TextView =
            itemView.findViewById(R.id.statusCatchPromptItemNameTextView)
        val taskTextView: TextView =
            itemView.findViewById(R.id.statusCatchPromptItemTaskTextView)
        val dateTextView: TextView =
            itemView.findViewById(R.id.statusCatchPromptItemDateTextView)
        val statusTextView: TextView =
            itemView.findViewById(R.id.statusCatchPromptItemStatusTextView)
        val statusImageView: ImageView =
            itemView.findViewById(R.id.statusCatchPromptItemStatusImageView)
        val setStatusButton: Button =
            itemView.findViewById(R.id.statusCatchPromptItemStatusButton)
        val bottomDivider: View =
            itemView.findViewById(R.id.statusCatchPromptItemStatusTextViewBottomDivider)
    }
}
