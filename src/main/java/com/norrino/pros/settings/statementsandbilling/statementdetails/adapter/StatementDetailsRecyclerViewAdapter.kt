/*
 * Shows a statement's details in a RecyclerView: one SummaryItem draws the totals, the filter bar
 * and the empty-state panel, and each GenericItem draws one statement detail row. getItemViewType
 * reads each item's own viewType, onCreateViewHolder turns that into one of two holders, and
 * onBindViewHolder fills the holder from the item at that position. The fields listItems, filter
 * and isCurrentActivity are read at bind time, so a change to them appears only once the rows are
 * rebound. Filter taps, clear-filter taps and a past-due balance are passed to the host through
 * Callbacks and are not handled here.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.FullBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.StmtDetail
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf

import timber.log.Timber

/**
 * filter is the category named in the summary's "Viewing:" label, and a null filter reads as All.
 * isCurrentActivity switches the summary between current-charges wording and finalized-statement
 * wording.
 */
class StatementDetailsRecyclerViewAdapter(
    var listItems: List<AbstractStatementDetailsItem>,
    var filter: STATEMENT_ITEM_TYPE?,
    var isCurrentActivity: Boolean,
    var callbacks: Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each item subclass returns one of these values. onCreateViewHolder treats any value other
     * than SUMMARY_VIEW_TYPE as a generic row.
     */
    companion object {
        private const val SUMMARY_VIEW_TYPE = 0
        private const val GENERIC_VIEW_TYPE = 1
    }

    init {
        // With stable ids off, RecyclerView identifies rows by position, so the adapter does not
        // override getItemId.
        setHasStableIds(false)
    }

    /**
     * The host implements these. Binding calls logPastDueEvent, a tap on the filter bar calls
     * onFilterClicked, and the clear button calls onFilterChanged(ALL).
     */
    interface Callbacks {
        fun logPastDueEvent()
        fun onFilterChanged(filter: STATEMENT_ITEM_TYPE)
        fun onFilterClicked()
    }

    override fun onCreateViewHolder(
        parentView: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            SUMMARY_VIEW_TYPE -> SummaryViewHolder(parentView)
            else -> GenericItemViewHolder(parentView)
        }
    }

    /**
     * The branch is chosen by holder class, and getItem is then cast to the matching item class.
     * This holds only while getItemViewType and listItems agree for that position; otherwise the
     * cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // A new DefaultDateUtility is built from the holder's context on every bind.
        val dateUtility = DefaultDateUtility(context)

        when (holder) {
            is SummaryViewHolder -> {
                val summary = (getItem(position) as SummaryItem).fullBillingCycle.summary

                // Every summary view below is set only when summary is non-null.
                if (summary != null) {
                    holder.leadsHeaderTextView.text = "Leads (" + summary.numberOfLeads + ")"
                    holder.leadsAmountTextView.text = Utility.getFormattedCostWithPlusOrMinus(
                        summary.leadBalance
                    )
                    holder.opportunitiesHeaderTextView.text =
                        "Opportunities (" + summary.numberOfOpportunities + ")"
                    holder.opportunitiesAmountTextView.text =
                        Utility.getFormattedCostWithPlusOrMinus(summary.opportunityBalance)

                    // Outstanding balance is only shown for finalized statements
                    if (((summary.beginningBalance) + (summary.paymentAmount)) != 0.0 && !isCurrentActivity) {
                        // The sum of beginningBalance and paymentAmount decides this section. For
                        // example, 120.0 + -100.0 = 20.0 shows 20.0 through
                        // getFormattedCostWithPlusOrMinus, while 120.0 + -120.0 = 0.0 hides the
                        // section and its divider.
                        holder.outstandingBalanceSection.visible()
                        holder.outstandingBalanceDivider.visible()
                        holder.outstandingBalanceAmountTextView.text = Utility.getFormattedCostWithPlusOrMinus(
                            ((summary.beginningBalance) + (summary.paymentAmount))
                        )
                    } else {
                        holder.outstandingBalanceSection.gone()
                        holder.outstandingBalanceDivider.gone()
                    }

                    holder.otherAmountTextView.text = Utility.getFormattedCostWithPlusOrMinus(summary.otherBalance)
                    // A current activity shows unappliedCreditBalance as credit remaining on the
                    // account. A finalized statement shows creditBalance as credit applied to it.
                    holder.creditsDescriptionTextView.text =
                        (if (isCurrentActivity) "Remaining on account" else "Applied to this statement")

                    holder.creditsAmountTextView.text = Utility.getFormattedCostWithPlusOrMinus(
                        if (isCurrentActivity) summary.unappliedCreditBalance else summary.creditBalance
                    )
                    val dueDate = summary.dueDate
                    // A null or empty dueDate gives an empty line. Any other value is parsed as
                    // yyyy-MM-dd and shown as "EEE, MMM d". A string that doesn't fit that pattern
                    // makes parse throw ParseException, and nothing here catches it.
                    holder.paymentsDueDescriptionTextView.text =
                        if (dueDate.isNullOrEmpty()) "" else "Scheduled for " + dateUtility.formatDateDefaultLocale(
                            dateUtility.createSimpleDateFormat("yyyy-MM-dd").parse(
                                dueDate
                            ),
                            "EEE, MMM d"
                        )

                    // Finalized statements hide the scheduled-date line.
                    if (!isCurrentActivity) {
                        holder.paymentsDueDescriptionTextView.gone()
                    }

                    // Unlike the other amounts, this one is formatted without the plus-or-minus
                    // helper and is prefixed by "= ".
                    holder.paymentsDueAmountTextView.text =
                        "= " + Utility.getFormattedCost(summary.paymentDueAmount)


                    // Only an amount strictly above zero counts as past due. logPastDueEvent then
                    // runs on every bind of the summary, so each rebind or scroll back to it logs
                    // again.
                    val hasPastDueBalance = (summary.pastDueAmount) > 0
                    if (hasPastDueBalance) {
                        callbacks.logPastDueEvent()
                    }
                    holder.pastDueSection.visibleIf(hasPastDueBalance)
                    holder.divider0.visibleIf(hasPastDueBalance)
                    holder.pastDueAmountTextView.text =
                        Utility.getFormattedCostWithPlusOrMinus(summary.pastDueAmount)

                    // Both a null filter and ALL produce "Viewing: All", because ALL's label is
                    // "All".
                    holder.filterTextView.text = filter?.let { "Viewing: " + it.label } ?: "Viewing: All"
                    // The listener is reset on every bind and forwards through onFilterClicked to
                    // the host.
                    holder.filterContainer.setOnClickListener {
                        onFilterClicked()
                    }

                    // The summary item is always present, so one item means nothing else matched
                    holder.emptyContainer.visibility = if (listItems.size > 1) View.GONE else View.VISIBLE
                    // A filter counts as active only when it is non-null and not ALL. An active
                    // filter puts its label in the header and shows the clear button and
                    // instruction; otherwise the date-range message shows and both are hidden.
                    // filter is a mutable property, so the null check does not smart-cast it,
                    // which is why !! is written.
                    holder.emptyHeaderTextView.text = if (filter != null && filter != STATEMENT_ITEM_TYPE.ALL) {
                        context.getString(R.string.no_items_match_this_filter, filter!!.label)
                    } else {
                        context.getString(R.string.no_items_match_this_date_range)
                    }
                    holder.emptyClearFilterButtonTextView.visibility =
                        if (filter != null && filter != STATEMENT_ITEM_TYPE.ALL) View.VISIBLE else View.GONE
                    holder.emptyInstructionTextView.visibility =
                        if (filter != null && filter != STATEMENT_ITEM_TYPE.ALL) View.VISIBLE else View.GONE
                    // The adapter changes neither filter nor listItems here. The host must apply
                    // ALL and rebind for the panel to change.
                    holder.emptyClearFilterButtonTextView.setOnClickListener {
                        ManagerFactory.getInstance().eventLogger.event("Statement: Clear Details Filter")
                        callbacks.onFilterChanged(STATEMENT_ITEM_TYPE.ALL)
                    }
                    // The same section is labelled differently for current charges and for a
                    // finalized statement.
                    holder.paymentsDueHeaderTextView.text = if (isCurrentActivity) "Current Charges" else "Payment Due"
                }
            }

            is GenericItemViewHolder -> {
                val statementDetail = (getItem(position) as GenericItem).statementDetail
                // amount!! throws NullPointerException for a detail with no amount. The amount is
                // formatted with a minus sign only.
                holder.amountTextView.text = Utility.getFormattedCostWithOnlyMinus(
                    statementDetail.amount!!
                )

                // With both dates the text reads "start - end", and with no start it shows the end
                // date alone. With no end date, dateTextView is cleared.
                val endDate = statementDetail.endDate
                if (endDate != null) {
                    // Both dates go through jsonDateToReallyShortFormat, so each must be in
                    // yyyy-MM-dd.
                    val dateDescription = jsonDateToReallyShortFormat(endDate, dateUtility)
                    val startDate = statementDetail.startDate
                    holder.dateTextView.text =
                        (startDate?.let { jsonDateToReallyShortFormat(it, dateUtility) + " - " + dateDescription } ?: dateDescription)
                } else {
                    holder.dateTextView.text = ""
                }

                // transactionCategoryId is compared with STATEMENT_ITEM_TYPE ids. Leads and
                // opportunities share one layout, credits and other each have their own, and any
                // other id sets none of the three texts, which keep their values from the holder's
                // previous bind.
                val type = statementDetail.transactionCategoryId

                if (type == STATEMENT_ITEM_TYPE.LEAD_TYPE.id
                    || type == STATEMENT_ITEM_TYPE.OPPORTUNITY_TYPE.id
                ) {
                    // The name line needs a last name. Without one, textView1 falls back to the
                    // word Opportunity or Lead.
                    val hasCustomerInfo = !TextUtils.isEmpty(statementDetail.consumerLastName)

                    holder.textView1.text = if (hasCustomerInfo)
                        statementDetail.consumerFirstName + " " + statementDetail.consumerLastName
                    else
                        if (statementDetail.transactionCategoryId == STATEMENT_ITEM_TYPE.OPPORTUNITY_TYPE.id) "Opportunity" else "Lead"
                    holder.textView2.text = statementDetail.taskName
                    holder.textView3.text = statementDetail.leadTypeDisplayName
                } else if (type == STATEMENT_ITEM_TYPE.CREDIT_TYPE.id) {
                    holder.textView1.text =
                        if (!TextUtils.isEmpty(statementDetail.consumerLastName))
                            statementDetail.consumerFirstName + " " + statementDetail.consumerLastName
                        else
                            ""

                    // The second line prefers the trimmed taskName and falls back to the trimmed
                    // description. A taskName of only whitespace counts as empty.
                    holder.textView2.text = if (!TextUtils.isEmpty(statementDetail.taskName?.trim()))
                        statementDetail.taskName?.trim()
                    else statementDetail.description?.trim()
                    holder.textView3.text = "CREDIT"

                    // Writes the three lines of each credit row to the verbose log.
                    Timber.v(
                        holder.textView1.text.toString() + " "
                                + holder.textView2.text.toString() + " "
                                + holder.textView3.text.toString()
                    )
                } else if (type == STATEMENT_ITEM_TYPE.OTHER_TYPE.id) {
                    // Other rows have no name line, so textView1 is blank and collapses in the
                    // visibility step below.
                    holder.textView1.text = ""
                    holder.textView2.text = statementDetail.description
                    holder.textView3.text = "Other"
                }
                // Any line with empty text is set to GONE so the row closes up. Visibility is
                // worked out again on every bind, because a recycled holder may carry the
                // visibility of a different category.
                holder.textView1.visibility = if (TextUtils.isEmpty(holder.textView1.text)) View.GONE else View.VISIBLE
                holder.textView2.visibility = if (TextUtils.isEmpty(holder.textView2.text)) View.GONE else View.VISIBLE
                holder.textView3.visibility = if (TextUtils.isEmpty(holder.textView3.text)) View.GONE else View.VISIBLE

            }
        }
    }

    /**
     * Parses the yyyy-MM-dd string into a Date and passes it to formatReallyShortDate. A
     * ParseException reaches the caller.
     */
    private fun jsonDateToReallyShortFormat(date: String,
                                            dateUtility: DateUtility): String? {
        return dateUtility.formatReallyShortDate(
            dateUtility.createSimpleDateFormat("yyyy-MM-dd").parse(date)
        )
    }

    private fun onFilterClicked() {
        callbacks.onFilterClicked()
    }

    /**
     * Indexes listItems directly, so a position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): AbstractStatementDetailsItem {
        return listItems[position]
    }

    override fun getItemCount(): Int {
        // The count includes the summary item, which is why the empty panel shows when the size is
        // 1.
        return listItems.size
    }

    /**
     * Each item supplies its own view type, and onCreateViewHolder and the casts in
     * onBindViewHolder depend on it.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * id is matched against StmtDetail.transactionCategoryId, so no entry uses 4. label appears in
     * the "Viewing:" text and the empty-filter header.
     */
    enum class STATEMENT_ITEM_TYPE (var id: Int, var label: String) {
        ALL(0, "All"), LEAD_TYPE(1, "Leads"), OPPORTUNITY_TYPE(2, "Opportunities"), CREDIT_TYPE(3, "Credits"), OTHER_TYPE(5, "Other")
    }

    /**
     * Base for the two row kinds. viewType must equal one of the companion constants.
     */
    abstract class AbstractStatementDetailsItem {
        abstract val viewType: Int
    }

    /**
     * Wraps the billing cycle whose summary fills the single summary row.
     */
    class SummaryItem(val fullBillingCycle: FullBillingCycle) : AbstractStatementDetailsItem() {
        override val viewType: Int
            get() = SUMMARY_VIEW_TYPE
    }

    /**
     * Wraps one statement detail shown as a generic row.
     */
    class GenericItem(val statementDetail: StmtDetail) : AbstractStatementDetailsItem() {
        override val viewType: Int
            get() = GENERIC_VIEW_TYPE
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself. Views are looked up once here and reused on each bind.
     */
    inner class SummaryViewHolder(parentView: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context).inflate(
                R.layout.statement_details_summary_item, parentView, false
            )
        ) {
        var divider0        : View = itemView.findViewById(R.id.divider0)
        var pastDueSection  : View = itemView.findViewById(R.id.pastDueSection)
        var pastDueAmountTextView: TextView = itemView.findViewById(R.id.pastDueAmountTextView)
        val outstandingBalanceSection: RelativeLayout = itemView.findViewById(R.id.outstandingBalanceSection)
        val outstandingBalanceDivider: View = itemView.findViewById(R.id.outstandingBalanceDivider)
        val outstandingBalanceAmountTextView: TextView = itemView.findViewById(R.id.outstandingBalanceAmountTextView)
        val leadsHeaderTextView: TextView = itemView.findViewById(R.id.leadsHeaderTextView)
        val leadsAmountTextView: TextView = itemView.findViewById(R.id.leadsAmountTextView)
        val opportunitiesHeaderTextView: TextView = itemView.findViewById(R.id.opportunitiesHeaderTextView)
        val opportunitiesAmountTextView: TextView = itemView.findViewById(R.id.opportunitiesAmountTextView)
        val otherAmountTextView: TextView = itemView.findViewById(R.id.otherAmountTextView)
        val creditsDescriptionTextView: TextView = itemView.findViewById(R.id.creditsDescriptionTextView)
        val creditsAmountTextView: TextView = itemView.findViewById(R.id.creditsAmountTextView)
        val paymentsDueDescriptionTextView: TextView = itemView.findViewById(R.id.paymentsDueDescriptionTextView)
        val paymentsDueAmountTextView: TextView = itemView.findViewById(R.id.paymentsDueAmountTextView)
        val filterContainer: View = itemView.findViewById(R.id.filterContainer)
        val filterTextView: TextView = itemView.findViewById(R.id.filterTextView)
        var emptyContainer: View = itemView.findViewById(R.id.emptyContainer)
        var emptyHeaderTextView: TextView = itemView.findViewById(R.id.emptyHeaderTextView)
        var emptyInstructionTextView: TextView = itemView.findViewById(R.id.emptyInstructionTextView)
        var emptyClearFilterButtonTextView: TextView = itemView.findViewById(R.id.emptyClearFilterButtonTextView)
        var paymentsDueHeaderTextView: TextView = itemView.findViewById(R.id.paymentsDueHeaderTextView)
    }

    /**
     * Inflated like the summary holder, from statement_details_generic_item.
     */
    inner class GenericItemViewHolder(parentView: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context).inflate(
                R.layout.statement_details_generic_item, parentView, false
            )
        ) {
        /**
         * The meaning of these three lines depends on the category: for leads and opportunities
         * they hold the name, taskName and leadTypeDisplayName; for credits the name, task or
         * description, and "CREDIT".
         */
        val textView1: TextView = itemView.findViewById(R.id.textView1)
        val textView2: TextView = itemView.findViewById(R.id.textView2)
        val textView3: TextView = itemView.findViewById(R.id.textView3)
        val amountTextView: TextView = itemView.findViewById(R.id.amountTextView)
        val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

    }

}
