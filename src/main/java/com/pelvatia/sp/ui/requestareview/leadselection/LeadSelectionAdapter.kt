/*
 * Shows a paginated list of leads to pick one for a review request, leaving out leads with a
 * closed status. swapData filters the leads and builds matching display models with
 * toItemViewModel, so getItem and getItemViewModel share indices. A PaginatedAdapterDelegate adds
 * a progress or error row after the leads. Tapping a card marks it as selected and passes the lead
 * to onItemClicked, and render clears that mark when a holder is reused.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardLeadSelectionBinding
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import kotlin.math.min

private const val TYPE_LEAD = 1
private const val TYPE_PROGRESS = 0

/**
 * Builds the display strings for a lead card. A missing name part or city becomes an empty string,
 * so a lead with no customer name shows a single space and one with no city shows ", XX", where XX
 * is the state abbreviation.
 */
fun toItemViewModel(lead: LeadListLead, alLocation: ALLocation): ItemViewModel {
    val date = lead.createDate.formatDateTimeLocallyByTimeZone("M/dd/yy  •  h:mma")
    val name = StringBuilder()
        .append(lead.customerInfo?.firstName ?: "")
        .append(" ")
        .append(lead.customerInfo?.lastName ?: "")
        .toString()
    // Keeps at most the first 30 characters: a 45-character category name keeps characters 0 to
    // 29, and a shorter name is kept whole.
    val category = lead.category.name.substring(0, min(lead.category.name.length, 30))
    // ALLocation turns the address state name into its abbreviation, and a missing state is passed
    // as an empty name.
    val state = alLocation.lookupStateByName(lead.customerInfo?.address?.state ?: "").abbreviation
    val location = StringBuilder()
        .append(lead.customerInfo?.address?.city ?: "")
        .append(", ")
        .append(state)
        .toString()
    return ItemViewModel(
        date = date,
        name = name,
        category = category,
        location = location
    )
}

internal class LeadSelectionAdapter(
    context: Context,
    private val onItemClicked: (LeadListLead) -> Unit,
    private val alLocation: ALLocation
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Leads and their display models are kept as parallel lists with matching indices, and only
     * swapData fills them.
     */
    private val data = mutableListOf<LeadListLead>()
    private val viewModels = mutableListOf<ItemViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        paginatedAdapterDelegate.onBindViewHolder(holder)
        if (holder is LeadSelectionViewHolder) {
            holder.render(getItemViewModel(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LEAD -> {
                val binding = CardLeadSelectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LeadSelectionViewHolder(binding)
            }
            else               -> {
                paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
            }
        }
    }

    /**
     * Adds the delegate's row count to the number of leads.
     */
    override fun getItemCount(): Int = data.size + paginatedAdapterDelegate.itemCount

    /**
     * With 5 leads and the delegate showing, position 5 is the progress row and positions 0 to 4
     * are leads.
     */
    override fun getItemViewType(position: Int): Int = if (paginatedAdapterDelegate.isShowing && (position == data.size)) {
        TYPE_PROGRESS
    } else {
        TYPE_LEAD
    }

    fun getItem(position: Int) = data[position]
    fun getItemViewModel(position: Int) = viewModels[position]

    /**
     * Uses a full refresh because changing the delegate can change the item count.
     */
    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun swapData(data: List<LeadListLead>) {
        // Closed leads cannot be asked for a review
        val leads = data.filter { it.status != "Closed Lost" && it.status != "ClosedDidntWin" }
        // Clears and refills both lists together so their indices keep matching.
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()
            this.data.addAll(leads)
            viewModels.addAll(leads.map { toItemViewModel(it, alLocation) })
            notifyDataSetChanged()
        }
    }

    internal inner class LeadSelectionViewHolder(val b: CardLeadSelectionBinding) :
        RecyclerView.ViewHolder(b.root) {

        /**
         * Captures the layout's default text colour and check visibility once, so render can
         * restore them on a recycled holder.
         */
        private val defaultNameColors = b.leadName.textColors
        private val defaultCheckVisibility = b.check.visibility

        init {
            b.root.setOnClickListener {
                // Selection styling is set on the view directly, and render restores the
                // default colour and check mark.
                b.leadName.setTextColor(ContextCompat.getColor(it.context, R.color.primary_blue_pressed))
                b.check.visibility = View.VISIBLE
                // The position is NO_POSITION while the adapter is being updated, and a tap at
                // that moment is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position))
            }
        }

        fun render(viewModel: ItemViewModel) {
            b.leadDate.text = viewModel.date
            b.leadName.text = viewModel.name
            b.leadCategory.text = viewModel.category
            b.leadLocation.text = viewModel.location
            b.leadName.setTextColor(defaultNameColors)
            b.check.visibility = defaultCheckVisibility
        }
    }
}
