/*
 * Shows a contact's name, then one tappable row for each present phone, email and address, then
 * one card per lead activity, and after these the rows reported by a paginated progress/error
 * helper. swapData rebuilds two lists together: data keeps the activities as passed in, and
 * viewModels holds the displayed rows in order. dataOffset counts the name and detail rows so that
 * a lead card's adapter position can be turned back into an index into data. Click handlers and
 * binding both read these lists by position, so they must change only through swapData, followed
 * by a full refresh.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardLeadBinding
import com.pelvatia.sp.databinding.ItemContactInfoDetailBinding
import com.pelvatia.sp.databinding.ItemContactInfoNameBinding
import com.pelvatia.sp.ui.leads.LeadAddress
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.misc.LeadTypeState
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.ui.misc.styleAsLeadType
import com.pelvatia.sp.util.asOneLine
import com.pelvatia.sp.util.formattedPhoneNumber

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Date and time of a lead row, as on the leads list.
 */
private val LEAD_DATETIME_FORMATTER = DateTimeFormatter.ofPattern("M/dd/yy   h:mma")

class ContactInfoAdapter(
    context: Context,
    private val phoneTapped: (String) -> Unit,
    private val emailTapped: (String) -> Unit,
    private val addressTapped: (LeadAddress) -> Unit,
    private val leadTapped: (Activity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Raw activities from the last accepted swapData call, read back when a lead card is clicked.
    private val data: MutableList<Activity> = mutableListOf()
    // Rows in display order: one name row, zero to three detail rows, then the lead rows.
    private val viewModels: MutableList<ItemViewModel> = mutableListOf()

    private val layoutInflater = LayoutInflater.from(context)

    // Owns the progress/error row shown after the view models and its retry listener.
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    // Number of view models (name and details) placed before the lead items
    private var dataOffset: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.PROGRESS -> paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
            ViewType.NAME -> NameViewHolder(ItemContactInfoNameBinding.inflate(layoutInflater, parent, false))
            ViewType.DETAIL -> DetailViewHolder(ItemContactInfoDetailBinding.inflate(layoutInflater, parent, false))
            ViewType.LEAD -> LeadViewHolder(CardLeadBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    // The delegate's count is added after the view models, so its row sits at position
    // viewModels.size.
    override fun getItemCount(): Int = viewModels.size + paginatedAdapterDelegate.itemCount

    override fun getItemViewType(position: Int): Int = when {
        // Checked first because position viewModels.size is past the end of viewModels and
        // indexing it would throw.
        paginatedAdapterDelegate.isShowing && (position == viewModels.size) -> ViewType.PROGRESS
        viewModels[position] is NameItemViewModel -> ViewType.NAME
        viewModels[position] is DetailItemViewModel -> ViewType.DETAIL
        viewModels[position] is LeadItemViewModel -> ViewType.LEAD
        else -> throw IllegalStateException("Unknown contact info view model: ${(viewModels[position])::class.java.name}=${viewModels[position]}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate sees every holder first; holders of other types, such as the progress one,
        // fall through the when below.
        paginatedAdapterDelegate.onBindViewHolder(holder)
        when (holder) {
            is NameViewHolder -> holder.render(viewModels[position] as NameItemViewModel)
            is DetailViewHolder -> holder.render(viewModels[position] as DetailItemViewModel)
            is LeadViewHolder -> holder.render(viewModels[position] as LeadItemViewModel)
        }
    }

    fun swapData(firstLead: LeadListLead?, activities: List<Activity>) {
        // Nothing is rebuilt or refreshed when there is no lead or when the activities equal the
        // current data element by element, so the old rows stay.
        if (firstLead != null && activities != data) {
            data.clear()
            data.addAll(activities)
            viewModels.clear()

            val customerInfo = firstLead.customerInfo
            val phone = customerInfo?.phoneNumber
            val email = customerInfo?.emailAddress
            val address = customerInfo?.address
            val onelineAddress = address?.asOneLine()
            val nameLabel = "${customerInfo?.firstName} ${customerInfo?.lastName}"
            viewModels += NameItemViewModel(label = nameLabel)
            // One for the name row; addDetailItemIfNotNull adds one for each detail row it
            // appends.
            dataOffset = 1

            // The row shows the formatted number, but the callback receives the raw phone string.
            addDetailItemIfNotNull(R.drawable.ic_call_blue_24, phone?.formattedPhoneNumber(), phone, phoneTapped)
            addDetailItemIfNotNull(R.drawable.ic_email_blue_24, email, email, emailTapped)
            // The row shows the address joined into one line, while the callback gets the
            // LeadAddress itself.
            addDetailItemIfNotNull(R.drawable.ic_location_blue_24, onelineAddress, address, addressTapped)

            // Only the first activity (index 0) gets a visible heading; activities of any other
            // type map to null and filterNotNull drops them.
            val leadViewModels = activities.mapIndexed() { index, activity ->
                val claimedDate = activity.occurredAt.withZoneSameInstant(ZoneId.systemDefault()).format(LEAD_DATETIME_FORMATTER)
                return@mapIndexed when (activity) {
                    is LeadAssignedActivity -> {
                        with(activity) {
                            LeadItemViewModel(
                                LeadTypeState.QUOTE,
                                claimedDate,
                                title,
                                "${contactInfo.address?.city}, ${contactInfo.address?.region}",
                                visibleIfTrue(index == 0)
                            )
                        }
                    }
                    is DealRedeemedActivity -> {
                        with(activity) {
                            LeadItemViewModel(
                                LeadTypeState.DEAL,
                                claimedDate,
                                lead.title,
                                "${lead.memberContactInfo.address?.city}, ${lead.memberContactInfo.address?.region}",
                                visibleIfTrue(index == 0)
                            )
                        }
                    }
                    else -> null
                }
            }.filterNotNull()

            viewModels.addAll(leadViewModels)
            // The row count and every position can change, so the whole list is refreshed.
            notifyDataSetChanged()
        }
    }

    // Showing or hiding the progress row changes the item count, hence the full refresh.
    fun showProgress(show: Boolean) {
        paginatedAdapterDelegate.showProgress(show)
        notifyDataSetChanged()
    }

    // Same as showProgress, but for the error state of the delegate row.
    fun showError(show: Boolean) {
        paginatedAdapterDelegate.showError(show)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) =
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)

    // A row is added only when both label and payload are non-null. For example, with a phone and
    // an address but no email, two rows are added and dataOffset ends at 3.
    private fun <T> addDetailItemIfNotNull(icon: Int, label: String?, payload: T?, onTapped: (T) -> Unit) {
        if (label != null && payload != null) {
            // Keeps dataOffset equal to the number of rows before the first lead.
            dataOffset++
            viewModels += DetailItemViewModel(icon, label) { onTapped(payload) }
        }
    }

    inner class NameViewHolder(val v: ItemContactInfoNameBinding) : RecyclerView.ViewHolder(v.root) {

        fun render(viewModel: NameItemViewModel) {
            v.root.text = viewModel.label
        }

    }

    inner class DetailViewHolder(val v: ItemContactInfoDetailBinding) : RecyclerView.ViewHolder(v.root) {
        init {
            v.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or laid
                // out, and then the tap is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    (viewModels[position] as DetailItemViewModel).tapped.invoke()
                }
            }
            // A long press runs the same action as a tap and returns true so the event counts as
            // consumed.
            v.root.setOnLongClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    (viewModels[position] as DetailItemViewModel).tapped.invoke()
                }
                true
            }
        }

        fun render(viewModel: DetailItemViewModel) {
            v.detailIcon.setImageResource(viewModel.icon)
            v.detailLabel.text = viewModel.label
        }
    }

    inner class LeadViewHolder(val v: CardLeadBinding) : RecyclerView.ViewHolder(v.root) {

        init {
            // The header rows are subtracted to index into data: with dataOffset 3, the card at
            // position 3 opens data[0].
            v.root.setOnClickListener { leadTapped(data[adapterPosition - dataOffset]) }
        }

        fun render(viewModel: LeadItemViewModel) = with(v) {
            // The card layout is shared with the leads list, so its name and status views are
            // hidden here.
            name.visibility = View.GONE
            leadsHeading.visibility = viewModel.headingVisibility
            leadType.styleAsLeadType(viewModel.type)
            status.visibility = View.GONE
            claimedOn.text = viewModel.claimedOn
            title.text = viewModel.description
            location.text = viewModel.location
        }

    }

    // Values returned by getItemViewType and matched in onCreateViewHolder.
    private object ViewType {
        const val PROGRESS = 0
        const val NAME = 1
        const val DETAIL = 2
        const val LEAD = 3
    }

}
