/*
 * Shows customers in a RecyclerView, with a progress-or-error row from a PaginatedAdapterDelegate
 * after the last customer. swapData copies the incoming customers and builds one display model for
 * each with toItemViewModel, so data and viewModels stay index-aligned. Binding reads the model,
 * while a click reads the raw customer at the same position. The progress, error and retry setters
 * hand their values to the delegate, and the first two then redraw the whole list.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.databinding.CardCustomerInfoBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.util.formatPhoneNumber

class CustomerInfoAdapter (
    context: Context,
    private val onItemClicked: (CustomerInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the customers in display order. viewModels keeps the matching display model at the
     * same index, and swapData refills both lists together.
     */
    private val data = mutableListOf<CustomerInfo>()
    private val viewModels = mutableListOf<CustomerInfoViewModel>()
    private val layoutInflater = LayoutInflater.from(context)

    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder { 
        return when (viewType) {
            VIEW_TYPE_LIST_ITEM -> CustomerInfoViewHolder(CardCustomerInfoBinding.inflate(layoutInflater, parent, false))
            else -> paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        paginatedAdapterDelegate.onBindViewHolder(holder)

        when (holder) {
            is CustomerInfoViewHolder -> {
                holder.render(viewModels[position])
            }
        }
    }

    /**
     * The rows counted by the delegate's itemCount follow the customers, so customer rows take
     * positions 0 until data.size.
     */
    override fun getItemCount() = data.size + paginatedAdapterDelegate.itemCount

    /**
     * With three customers and the delegate showing, position 3 gets the progress/error type and
     * positions 0 to 2 get the list type.
     */
    override fun getItemViewType(position: Int) =
        if (paginatedAdapterDelegate.isShowing && position == data.size) {
            VIEW_TYPE_PROGRESS_ERROR
        } else {
            VIEW_TYPE_LIST_ITEM
        }

    fun getItem(position: Int) = data[position]

    fun toItemViewModel(customerInfo: CustomerInfo): CustomerInfoViewModel {
        val firstName: String = customerInfo.firstName ?: ""
        val lastName: String = customerInfo.lastName ?: ""
        // Missing names become empty strings, so a customer with neither name shows a single
        // space.
        val name = "$firstName $lastName"
        val email = customerInfo.emailAddress
        val phone = formatPhoneNumber(customerInfo.phoneNumber ?: "")
        var address: String
        // Each part is appended only when it is non-blank, with its separator in front. lineOne 12
        // Oak St, city Reno, state NV and postalCode 89501 give "12 Oak St Reno, NV 89501", and
        // without lineOne the result starts with a space.
        val sbAddress = StringBuilder()
        if (!customerInfo.address?.lineOne.isNullOrBlank()) {
            sbAddress.append(customerInfo.address?.lineOne)
        }
        if (!customerInfo.address?.city.isNullOrBlank()) {
            sbAddress.append(" ${customerInfo.address?.city}")
        }
        if (!customerInfo.address?.state.isNullOrBlank()) {
            sbAddress.append(", ${customerInfo.address?.state}")
        }
        if (!customerInfo.address?.postalCode.isNullOrBlank()) {
            sbAddress.append(" ${customerInfo.address?.postalCode}")
        }
        address = sbAddress.toString()

        return CustomerInfoViewModel(name, email, phone, address)
    }

    fun swapData(data: List<CustomerInfo>) {
        // List equality compares elements one by one, so an equal list skips the rebuild and the
        // redraw.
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
        // Redraws everything because the trailing row may appear, disappear or change.
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    inner class CustomerInfoViewHolder(val b: CardCustomerInfoBinding) : RecyclerView.ViewHolder(b.root) {
        init {
            // bindingAdapterPosition is NO_POSITION while the holder has no current position, and
            // skipping that case keeps getItem from indexing with -1.
            b.root.setOnClickListener { bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClicked(getItem(it)) } }
        }

        fun render(viewModel: CustomerInfoViewModel) {
            b.customerName.text = viewModel.name
            b.customerEmail.text = viewModel.email
            b.customerPhone.text = viewModel.phone
            b.customerAddress.text = viewModel.address
        }
    }

    companion object {
        /**
         * onCreateViewHolder builds the delegate's holder for every type other than
         * VIEW_TYPE_LIST_ITEM.
         */
        private const val VIEW_TYPE_PROGRESS_ERROR = 0
        private const val VIEW_TYPE_LIST_ITEM = 1
    }
}
