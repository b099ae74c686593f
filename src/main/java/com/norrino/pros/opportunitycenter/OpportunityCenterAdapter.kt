/*
 * Feeds a RecyclerView a flat list made of one header marker, the lead items and one footer
 * marker, and binds each position to a header, lead or footer holder. updateLeads rebuilds that
 * list and refreshes everything. getItemViewType tells the markers apart by comparing entries with
 * the view-type constants. Lead rows work out the time left from the view model's elapsed seconds,
 * pick expired, read or unread styling, and show either a redacted lead number or the consumer's
 * name. Taps on lead rows go to the view model unless the lead has run out and is not pending.
 */
package com.norrino.pros.opportunitycenter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.opportunityleads.formatSubmitTime
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.show
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

@Instrumented
class OpportunityCenterAdapter(private val oppCenterPresenter: OpportunityCenterViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixes Int markers equal to HEADER_VIEW_TYPE or FOOTER_VIEW_TYPE with
     * OpportunityLeadsListItem objects, which is why the element type is Any.
     */
    private var listItems: MutableList<Any> = ArrayList()
    private var isOptedInToOppLeads: Boolean = false
    /**
     * Read once when the adapter is built, so a later change in the view model's setting does not
     * reach rows until a new adapter is made.
     */
    private val isOppLeadRedactionOn: Boolean = oppCenterPresenter.isNameRedactionEnabled()

    override fun getItemCount(): Int = this.listItems.size

    private var headerText: String? = null

    /**
     * Entries equal to 0 or 2 become header or footer; every other entry is treated as a lead, and
     * onBindViewHolder casts it without a check.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            this.listItems[position] == HEADER_VIEW_TYPE -> HEADER_VIEW_TYPE
            this.listItems[position] == FOOTER_VIEW_TYPE -> FOOTER_VIEW_TYPE
            else -> OTHER_LEAD_VIEW_TYPE
        }
    }

    /**
     * The early return covers an empty list, which exists before the first updateLeads; the click
     * handler uses the result to keep the footer position out of the tappable range.
     */
    fun containsFooterItem(): Boolean {
        if (this.listItems.isEmpty()) {
            return false
        }
        return this.listItems
            .firstOrNull { it == FOOTER_VIEW_TYPE } != null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            HEADER_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opp_center_header_cell,
                    parent,
                    false
                )
                holder = HeaderViewHolder(view)
            }
            FOOTER_VIEW_TYPE -> {
                holder = FooterViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.opp_center_footer_cell, parent, false)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opp_center_other_lead_cell,
                    parent,
                    false
                )
                holder = LeadViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Footer rows need no binding because FooterViewHolder sets its text in init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER_VIEW_TYPE -> (holder as? HeaderViewHolder)?.apply {
                this.learnMoreText.setOnClickListener {
                    oppCenterPresenter.trackHowItWorksTapped()
                }
            }
            OTHER_LEAD_VIEW_TYPE -> {
                val currentListItem = listItems[position] as OpportunityLeadsListItem
                (holder as? LeadViewHolder)?.apply {
                    // Both values are seconds, so the result is milliseconds, e.g. 120 s remaining
                    // minus 30 s elapsed gives 90000.
                    val timeRemaining =
                        ((currentListItem.timeRemaining * 1000) - (oppCenterPresenter.getSecondsElapsed() * 1000))
                    titleTextView.text = currentListItem.taskDescription

                    // Redaction on gives "city, state zip"; off gives "first L. | city, state".
                    val nameAndLocation = (if (isOppLeadRedactionOn) {
                        currentListItem.city + ", " + currentListItem.state + " " + currentListItem.zipCode
                    } else {
                        currentListItem.consumerFirstName + " " +
                                currentListItem.consumerLastInitial + ". | " +
                                currentListItem.city + ", " + currentListItem.state
                    })

                    nameAndLocationTextView.text = nameAndLocation

                    if (isOppLeadRedactionOn) {
                        val srOidValue = currentListItem.srOid
                        val srOidAsString = srOidValue.toString()
                        val redactedUserName = oppCenterPresenter.redactConsumerName(srOidAsString)

                        leadNumberTextView.text = redactedUserName
                        leadNumberTextView.show()
                    } else {
                        leadNumberTextView.hide()
                    }

                    // Tracks expiry only when the remaining time is in (-1000, 0], so binding a
                    // row long after expiry does not track it again.
                    if (timeRemaining <= 0 && timeRemaining > -1000) {
                        oppCenterPresenter.trackTimeExpired()
                    }

                    // Pending leads keep read or unread styling even after their time is up.
                    if (timeRemaining <= 0 && !currentListItem.isPending) {
                        styleExpiredLead(this)
                    } else {
                        currentListItem.read.let { read ->
                            if (read) {
                                styleReadLead(this)
                            } else {
                                styleUnreadLead(this)
                            }
                        }
                    }

                    // The explicit comparison with true means a null value shows the pro opt-in
                    // label.
                    if (currentListItem.isConsumerOptedIn == true) {
                        youveBeenChosenTextView.show()
                        proOptInTextView.hide()
                    } else {
                        youveBeenChosenTextView.hide()
                        proOptInTextView.show()
                    }
                    // Hidden before the early returns so a recycled view does not keep another
                    // row's submit time when either date is missing.
                    submitTimeContainer.hide()
                    val submitTimeSubmitDate = currentListItem.createDateTime ?: return
                    val submitTimeExpired = currentListItem.expireDateTime ?: return
                    val submitTimeSubmitDateJoda = DateTime(submitTimeSubmitDate)
                    val submitTimeNow = Calendar.getInstance().timeInMillis
                    val submitTimeDurationSinceSubmit = (submitTimeNow - submitTimeSubmitDateJoda.millis)
                    // Integer division gives whole seconds left, e.g. 90500 ms becomes 90; the
                    // value is negative once expireDateTime is past.
                    val submitTimeLeft =
                        ((submitTimeExpired.time - submitTimeNow) / TimeUnit.SECONDS.toMillis(1)).toInt()
                    submitTimeContainer.show()
                    submitTimeText.text = oppCenterPresenter.getResourceProvider().formatSubmitTime(
                        submitTimeSubmitDateJoda,
                        submitTimeDurationSinceSubmit,
                        submitTimeLeft
                    )
                }
            }
        }
    }

    /**
     * indexOf returns -1 until updateLeads has added the header marker, and in that case nothing
     * is notified.
     */
    fun setHeaderText(text: String) {
        this.headerText = text
        val indexOfHeader: Int? = this.listItems.indexOf(HEADER_VIEW_TYPE)
            .takeIf { it != -1 }
        if (indexOfHeader != null) {
            this.notifyItemChanged(indexOfHeader)
        }
    }

    /**
     * The order header, leads, footer puts lead i at position i + 1, which the click handler's
     * range check relies on.
     */
    fun updateLeads(leads: List<OpportunityLeadsListItem>, isOptedInToOppLeads: Boolean) {
        this.listItems.clear()
        this.listItems.add(HEADER_VIEW_TYPE)
        this.listItems.addAll(leads)
        this.isOptedInToOppLeads = isOptedInToOppLeads
        this.listItems.add(FOOTER_VIEW_TYPE)
        // A full refresh, since the whole list is replaced.
        this.notifyDataSetChanged()
    }

    /**
     * Applies one background plus one font and colour to the title, location and lead-number
     * views; colour ids are resolved through the row's context.
     */
    fun styleLeadHolder(
        holder: LeadViewHolder,
        backgroundDrawable: Drawable?,
        fontResId: Int,
        detailTextColor: Int
    ) {
        holder.itemView.background = backgroundDrawable
        holder.titleTextView.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                detailTextColor
            )
        )
        holder.titleTextView.typeface = ResourcesCompat.getFont(holder.itemView.context, fontResId)
        holder.nameAndLocationTextView.typeface =
            ResourcesCompat.getFont(holder.itemView.context, fontResId)
        holder.nameAndLocationTextView.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                detailTextColor
            )
        )
        holder.leadNumberTextView.typeface =
            ResourcesCompat.getFont(holder.itemView.context, fontResId)
        holder.leadNumberTextView.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                detailTextColor
            )
        )
    }

    /**
     * Gray background with regular gray text marks a lead that can no longer be tapped.
     */
    fun styleExpiredLead(holder: LeadViewHolder) {
        styleLeadHolder(
            holder,
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.btn_medium_gray),
            R.font.national_regular,
            R.color.gray_6
        )
    }

    /**
     * Unread differs from read only in using the bold font.
     */
    fun styleUnreadLead(holder: LeadViewHolder) {
        styleLeadHolder(
            holder,
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.btn_white),
            R.font.national_bold,
            R.color.black
        )
    }

    fun styleReadLead(holder: LeadViewHolder) {
        styleLeadHolder(
            holder,
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.btn_white),
            R.font.national_regular,
            R.color.black
        )
    }


    /**
     * Also serve as the marker values stored in listItems, so a lead item must not compare equal
     * to these Ints.
     */
    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val OTHER_LEAD_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2
    }

    @Instrumented
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val learnMoreText: TextView = view.findViewById(R.id.learn_more)
    }

    @Instrumented
    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val learnMoreTextView: TextView = view.findViewById(R.id.learnMoreTextView)

        init {

            this.learnMoreTextView.text =
                HtmlCompat.fromHtml(
                    this.itemView.context.getString(R.string.opportunity_center_learn_more),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // INVISIBLE keeps the footer's layout space, unlike GONE.
            this.learnMoreTextView.visibility = View.INVISIBLE

        }
    }

    @Instrumented
    inner class LeadViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * Runs before the view lookups below, which is fine because it only uses the constructor's
         * view.
         */
        init {
            view.setOnClickListener(this)
        }

        val titleTextView: TextView = view.findViewById(R.id.tv_title)
        val nameAndLocationTextView: TextView = view.findViewById(R.id.tv_location)
        val leadNumberTextView: TextView = view.findViewById(R.id.tv_lead_number)
        val youveBeenChosenTextView: TextView = view.findViewById(R.id.tv_youve_been_chosen)
        val proOptInTextView: TextView = view.findViewById(R.id.proOptIn)
        val submitTimeContainer: View = view.findViewById(R.id.submitTimeContainer)
        val submitTimeText: TextView = view.findViewById(R.id.submitTimeText)

        override fun onClick(v: View) {
            // Range 1 until leadCount skips the header at 0 and the footer at the end, e.g. 3
            // leads give itemCount 5, leadCount 4 and tappable positions 1 to 3; NO_POSITION (-1)
            // falls outside too.
            val leadCount = itemCount - if (containsFooterItem()) 1 else 0
            if (adapterPosition in 1 until leadCount) {
                val currentListItem = listItems[adapterPosition] as OpportunityLeadsListItem
                // Repeats the binding's millisecond calculation, so a row styled as expired
                // ignores taps unless its lead is pending.
                if ((currentListItem.timeRemaining * 1000) - (oppCenterPresenter.getSecondsElapsed() * 1000) < 1 && !currentListItem.isPending) {
                    return
                }
                oppCenterPresenter.onOpportunityTapped(currentListItem)
            }
        }
    }
}
