/*
 * Shows customer leads in a RecyclerView with a single row type and no progress or error row.
 * swapData stores the leads and builds one display model for each through toItemViewModel, which
 * keeps data and viewModels index-aligned. onBindViewHolder renders the model at a position, and a
 * row click passes the raw lead at that position to onItemClicked.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.databinding.CardCustomerLeadBinding
import com.pelvatia.sp.util.formatPhoneNumber

class CustomerLeadAdapter (
    context: Context,
    private val onItemClicked: (CustomerLead) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<CustomerLead>()
    private val viewModels = mutableListOf<CustomerLeadViewModel>()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * viewType is ignored because getItemViewType is not overridden, so every row uses the lead
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CustomerLeadViewHolder(
        CardCustomerLeadBinding.inflate(layoutInflater, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomerLeadViewHolder -> {
                holder.render(viewModels[position])
            }
        }
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    fun toItemViewModel(customerLead: CustomerLead): CustomerLeadViewModel {
        // A lead without customerInfo still yields a model, because every field falls back to an
        // empty string.
        val customerInfo = customerLead.customerInfo
        val firstName: String = customerInfo?.firstName ?: ""
        val lastName: String = customerInfo?.lastName ?: ""
        val name = "$firstName $lastName"
        val email = customerInfo?.emailAddress ?: ""
        val phone = formatPhoneNumber(customerInfo?.phoneNumber ?: "")
        val streetLineOne = customerInfo?.address?.lineOne ?: ""
        val streetCity = customerInfo?.address?.city ?: ""
        val streetState = customerInfo?.address?.state ?: ""
        val streetPostalCode = customerInfo?.address?.postalCode ?: ""
        // Separators stay even when parts are empty, unlike in CustomerInfoAdapter. A lead with
        // only state NV gives " , NV ".
        val address = "$streetLineOne $streetCity, $streetState $streetPostalCode"
        return CustomerLeadViewModel(name, email, phone, address)
    }

    fun swapData(data: List<CustomerLead>) {
        // An equal list leaves both lists and the view untouched.
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()

            this.data.addAll(data)
            viewModels.addAll(data.map { toItemViewModel(it) })

            notifyDataSetChanged()
        }
    }

    inner class CustomerLeadViewHolder(val b: CardCustomerLeadBinding) : RecyclerView.ViewHolder(b.root) {
        init {
            b.root.setOnClickListener {
                // NO_POSITION means the holder has no current adapter position, and the check
                // keeps getItem from being called with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked(getItem(position))
                }
            }
        }

        fun render(viewModel: CustomerLeadViewModel) {
            b.customerLeadName.text = viewModel.name
            b.customerLeadEmail.text = viewModel.email
            b.customerLeadPhone.text = viewModel.phone
            b.customerLeadAddress.text = viewModel.address
        }
    }
}
