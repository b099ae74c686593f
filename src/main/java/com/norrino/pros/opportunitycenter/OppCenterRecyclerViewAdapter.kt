/*
 * Feeds a RecyclerView list made of one header cell, one card per opportunity lead and one footer
 * cell. setData rebuilds listItems with an Int marker at each end, and getItemViewType maps those
 * markers to header or footer types, sending everything else to lead cards. Binding a lead works
 * out its remaining time from the lead's timeRemaining and the presenter's secondsElapsed, then
 * picks the expired, viewed or new card style and shows either the chosen label or the opt-in
 * label. Card taps and Learn More taps go to the presenter, and setHeaderText stores text that is
 * applied the next time the header is bound.
 */
package com.norrino.pros.opportunitycenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import java.util.Date
import java.util.concurrent.TimeUnit

class OppCenterRecyclerViewAdapter(private val oppCenterPresenter: OppCenterPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each value serves two roles: it is a view type, and HEADER and FOOTER are also stored as Int
     * markers inside listItems.
     */
    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val OTHER_LEAD_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2
    }

    /**
     * Stays null until setHeaderText is called, so until then the header keeps the text from its
     * layout.
     */
    private var headerText: String? = null
    /**
     * Holds the header marker at index 0, then the leads in the order given, then the footer
     * marker last, once setData has run; before that it is empty.
     */
    private var listItems = mutableListOf<Any>()
    private var isOptedInToOppLeads = false

    /**
     * Rebuilds the whole list on every call. An empty leads list still yields two rows, the header
     * and the footer.
     */
    fun setData(leads: List<OpportunityLeadsListItem>, isOptedInToOppLeads: Boolean) {
        listItems.clear()
        listItems.add(HEADER_VIEW_TYPE)
        listItems.addAll(leads)
        this.isOptedInToOppLeads = isOptedInToOppLeads
        listItems.add(FOOTER_VIEW_TYPE)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Compares each entry by equality with the Int markers. Any entry equal to neither marker is
     * treated as a lead.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listItems[position]) {
            HEADER_VIEW_TYPE -> HEADER_VIEW_TYPE
            FOOTER_VIEW_TYPE -> FOOTER_VIEW_TYPE
            else -> OTHER_LEAD_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.opp_center_header_cell, parent, false)
                HeaderViewHolder(view)
            }
            FOOTER_VIEW_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.opp_center_footer_cell, parent, false)
                FooterViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.opp_center_other_lead_cell, parent, false)
                OpportunityViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER_VIEW_TYPE -> {
                // A null or empty headerText leaves whatever text the header already shows,
                // including text from an earlier bind of a recycled holder.
                if (holder is HeaderViewHolder && !headerText.isNullOrEmpty()) {
                    headerText?.let {
                        holder.displayText.text = it
                    }
                }
            }
            OTHER_LEAD_VIEW_TYPE -> {
                // This cast holds because only entries other than the two markers reach this
                // branch.
                val item = listItems[position] as OpportunityLeadsListItem
                if (holder is OpportunityViewHolder) {
                    // The value is in milliseconds (seconds times 1000). For
                    // timeRemaining 30 and secondsElapsed 10 it is 20000.
                    val leadMillisRemaining: Int =
                        item.timeRemaining * 1000 - oppCenterPresenter.secondsElapsed * 1000

                    holder.titleTextView.text = item.taskDescription
                    holder.nameAndLocationTextView.text =
                        "${item.consumerFirstName} ${item.consumerLastInitial}. | ${item.city}, ${item.state}"

                    // Both operands are whole seconds times 1000, so this window only matches
                    // exactly 0. For example, timeRemaining 30 and secondsElapsed 30 give 0 and
                    // the event is logged, while secondsElapsed 31 gives -1000 and it is not
                    // logged.
                    if (leadMillisRemaining <= 0 && leadMillisRemaining > -1000) {
                        oppCenterPresenter.logOppCenterTimerExpiredEvent()
                    }
                    // Order matters here. A pending lead never gets the expired style, even when
                    // its time has run out, and an expired lead takes the expired style even if it
                    // has been read.
                    if (leadMillisRemaining <= 0 && !item.isPending) {
                        setToExpiredLeadStyle(holder)
                    } else if (item.read) {
                        setToViewedLeadStyle(holder)
                    } else {
                        setToNewLeadStyle(holder)
                    }
                    if (item.isConsumerOptedIn) {
                        holder.youveBeenChosenTextView.visible()
                        holder.proOptIn.gone()
                    } else {
                        holder.youveBeenChosenTextView.gone()
                        holder.proOptIn.visible()
                    }
                }
            }
        }
    }

    fun setHeaderText(text: String) {
        headerText = text
        // Before setData has run the marker is absent and indexOf returns -1, so no row is
        // notified and the text waits for the next bind.
        val headerIndex = listItems.indexOf(HEADER_VIEW_TYPE).takeIf { it != -1 }
        if (headerIndex != null) {
            notifyItemChanged(headerIndex)
        }
    }

    private fun getTimerText(
        millisRemaining: Int,
        opportunity: OpportunityLeadsListItem,
        context: Context,
    ): String {
        return when {
            opportunity.isPending -> context.getString(R.string.pending).uppercase()
            millisRemaining <= 0  -> context.getString(R.string.expired).uppercase()
            millisRemaining <= TimeUnit.SECONDS.toMillis(15) -> formatDate(millisRemaining, ":ss")
            millisRemaining < TimeUnit.MINUTES.toMillis(1) -> formatDate(millisRemaining, ":ss")
            millisRemaining < TimeUnit.HOURS.toMillis(1) -> formatDate(millisRemaining, "m:ss")
            millisRemaining >= TimeUnit.HOURS.toMillis(1) -> {
                val millis = millisRemaining.toLong()
                val hours = TimeUnit.MILLISECONDS.toHours(millis)
                context.getString(R.string.hour_formatstr, hours)
            }
            else -> formatDate(millisRemaining, "m:ss")
        }
    }

    private fun getTimerTextColor(millisRemaining: Int, opportunity: OpportunityLeadsListItem): Int {
        return when {
            opportunity.isPending -> R.color.gray_9
            millisRemaining <= 0 -> R.color.gray_9
            millisRemaining <= TimeUnit.SECONDS.toMillis(15) -> R.color.red
            else -> R.color.royal_blue
        }
    }

    private fun formatDate(
        millisRemaining: Int,
        dateFormat: String,
    ): String {
        val date = Date(millisRemaining.toLong())

        return oppCenterPresenter.formatDate(date, dateFormat)
    }

    /**
     * Unread, live leads use the white background with bold black text.
     */
    private fun setToNewLeadStyle(holder: OpportunityViewHolder) {
        setCardStyle(holder,
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.btn_white),
            R.font.national_bold,
            R.color.black)
    }

    /**
     * Read leads use the light gray background with regular black text.
     */
    private fun setToViewedLeadStyle(holder: OpportunityViewHolder) {
        setCardStyle(holder,
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.btn_light_gray),
            R.font.national_regular,
            R.color.black)
    }

    /**
     * Expired leads use the medium gray background with regular gray text.
     */
    private fun setToExpiredLeadStyle(holder: OpportunityViewHolder) {
        setCardStyle(holder,
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.btn_medium_gray),
            R.font.national_regular, R.color.gray_6)
    }

    /**
     * Applies the same font and color to both the title and the name-and-location views, so those
     * two lines always match in style.
     */
    private fun setCardStyle(
        holder: OpportunityViewHolder,
        backgroundDrawable: Drawable?,
        @FontRes fontResId: Int,
        @ColorRes detailTextColor: Int,
    ) {
        holder.itemView.background = backgroundDrawable

        holder.titleTextView.setTextColor(
            ContextCompat.getColor(holder.itemView.context, detailTextColor))

        holder.titleTextView.typeface =
            ResourcesCompat.getFont(holder.itemView.context, fontResId)
        holder.nameAndLocationTextView.typeface =
            ResourcesCompat.getFont(holder.itemView.context, fontResId)
        holder.nameAndLocationTextView.setTextColor(
            ContextCompat.getColor(holder.itemView.context, detailTextColor))
    }

    /**
     * A tap on the whole card is forwarded to the presenter, but only for live or pending leads.
     */
    inner class OpportunityViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        val titleTextView: TextView = view.findViewById(R.id.tv_title)
        val nameAndLocationTextView: TextView = view.findViewById(R.id.tv_location)
        val youveBeenChosenTextView: TextView = view.findViewById(R.id.tv_youve_been_chosen)
        val proOptIn: TextView = view.findViewById(R.id.proOptIn)

        override fun onClick(v: View) {
            // Counts every row except the footer, so the range below covers index 1 up to the last
            // lead and leaves out the header at 0.
            val contentItemsCount = itemCount - if (hasFooter()) 1 else 0

            // A holder with no adapter position reports -1, which falls outside the range, so the
            // tap is ignored.
            when (adapterPosition) {
                in 1 until contentItemsCount -> {
                    val item = listItems[adapterPosition] as OpportunityLeadsListItem
                    val leadMillisRemaining: Int =
                        item.timeRemaining * 1000 - oppCenterPresenter.secondsElapsed * 1000

                    // Recomputes the remaining time on each tap instead of using the value from
                    // bind time, so a card that expired after it was drawn stops responding. A
                    // pending lead still opens.
                    if (leadMillisRemaining < 1 && !item.isPending) {
                        return
                    }
                    oppCenterPresenter.onOpportunityClicked(item)
                }
            }
        }
    }

    /**
     * The click listener and HTML text are set once when the holder is created, since the footer
     * has no per-position data to bind.
     */
    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val learnMoreTextView: TextView = view.findViewById(R.id.learnMoreTextView)

        init {
            learnMoreTextView.setOnClickListener {
                oppCenterPresenter.showLearnMoreOverlay("Opportunity Center: Learn More - below list")
            }

            learnMoreTextView.text =
                HtmlCompat.fromHtml(
                    view.context.getString(R.string.opportunity_center_learn_more),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            learnMoreTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Tapping the header text opens the same Learn More overlay as the footer link.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val displayText: TextView = view.findViewById(R.id.tv_opp_center_header)

        init {
            displayText.setOnClickListener {
                oppCenterPresenter.showLearnMoreOverlay("Opportunity Center: Learn More - below list")
            }
        }
    }

    /**
     * Checks for the footer marker in the list, which is present only once setData has run.
     */
    private fun hasFooter() = listItems.contains(FOOTER_VIEW_TYPE)
}
