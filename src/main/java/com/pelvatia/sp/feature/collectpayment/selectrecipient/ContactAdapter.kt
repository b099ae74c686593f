/*
 * Shows contacts in a RecyclerView, with a footer row for progress or error state that
 * PaginatedAdapterDelegate manages. swapData fills two parallel lists: the raw contacts, and
 * display models built by toItemViewModel. Because the lists are parallel, a row position indexes
 * both. When a row is tapped, its adapter position is mapped back to the raw Contact and passed to
 * onItemClicked. The progress and error setters refresh the whole list.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.databinding.CardContactBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.util.formatPhoneNumber

class ContactAdapter(
    context: Context,
    private val onItemClicked: (Contact) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raw contacts. Index i here matches index i in viewModels, and swapData keeps the two lists
     * in step.
     */
    private val data = ArrayList<Contact>()
    private val viewModels = ArrayList<ContactViewModel>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    /**
     * Any view type other than VIEW_ITEM gets the delegate's progress/error holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ITEM) {
            val binding = CardContactBinding.inflate(layoutInflater, parent, false)
            ContactViewHolder(binding)
        } else {
            paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The delegate sees every holder, contact rows included, before any contact row is
        // rendered.
        paginatedAdapterDelegate.onBindViewHolder(holder)

        if (holder is ContactViewHolder) {
            // Only positions below data.size are contact rows, so this index stays within
            // viewModels.
            val itemViewModel = viewModels[position]
            holder.render(itemViewModel)
        }
    }

    override fun getItemCount(): Int {
        // The delegate's rows come after the contacts in the count.
        return data.size + paginatedAdapterDelegate.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at position data.size, right after the last contact. For example, 5
        // contacts put it at position 5.
        return if (paginatedAdapterDelegate.isShowing && position == data.size) {
            VIEW_PROGRESS
        } else {
            VIEW_ITEM
        }
    }

    inner class ContactViewHolder(val b: CardContactBinding) :
        RecyclerView.ViewHolder(b.root) {
        init {
            b.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is unbound or being removed,
                // and taps in that state are ignored.
                val position = this@ContactViewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked(getItem(position))
                }
            }
        }

        fun render(viewModel: ContactViewModel) {
            b.contactName.text = viewModel.name
            b.contactEmail.text = viewModel.email
            b.contactPhone.text = viewModel.phone
            b.contactAddress.text = viewModel.address
        }
    }

    fun getItem(position: Int): Contact = data[position]

    fun toItemViewModel(contact: Contact): ContactViewModel {
        val itemName = "${contact.firstName} ${contact.lastName}"
        val email = contact.email
        val phoneNumber = formatPhoneNumber(contact.phone)
        // Builds the address as "lineOne city, state postalCode" and skips null or blank parts.
        // For example, lineOne "1 Main St", city "Springfield", state "IL" and no postal code give
        // "1 Main St Springfield, IL".
        val addressStringBuilder = StringBuilder()
        if (!contact.address.lineOne.isNullOrBlank()) {
            addressStringBuilder.append(contact.address.lineOne)
        }
        if (!contact.address.city.isNullOrBlank()) {
            addressStringBuilder.append(" ${contact.address.city}")
        }
        if (!contact.address.state.isNullOrBlank()) {
            addressStringBuilder.append(", ${contact.address.state}")
        }
        if (!contact.address.postalCode.isNullOrBlank()) {
            addressStringBuilder.append(" ${contact.address.postalCode}")
        }
        return ContactViewModel(
            itemName,
            email,
            phoneNumber,
            addressStringBuilder.toString(),
        )
    }

    fun swapData(data: List<Contact>) {
        // When the new list equals the current one element by element, nothing is rebuilt or
        // refreshed.
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()
            this.data.addAll(data)
            viewModels.addAll(data.map { toItemViewModel(it) })
            notifyDataSetChanged()
        }
    }

    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        // Toggling the footer can add or remove a row, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    private companion object {
        const val VIEW_PROGRESS = 0
        const val VIEW_ITEM = 1
    }
}
