package com.norrino.pros.confirmcontactinfo.update.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.utilities.PhoneNumberUtility

/**
 * The list always holds the header first and the footer last, with the contacts between them.
 */
class ConfirmContactInfoUpdateRecyclerViewAdapter(
    contactInfos: List<SpContactInfoDTO>,
    private val callbacks: Callbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List to contain the header, the phone numbers and the footer.
    private val listItems: MutableList<Any> = ArrayList()

    init {
        listItems.add(HEADER_KEY)
        listItems.addAll(contactInfos)
        listItems.add(FOOTER_KEY)
    }

    fun setItems(infos: List<SpContactInfoDTO>) {
        // Remove all the current items from the list.
        listItems.clear()
        // Re-add the header.
        listItems.add(HEADER_KEY)
        // Readd the data set and the footer.
        listItems.addAll(infos)
        listItems.add(FOOTER_KEY)
        // Notify the adapter that the data set has changed.
        notifyDataSetChanged()
    }

    fun addItem(item: SpContactInfoDTO) {
        // This relies on the footer always being last. Example: header, 2 contacts, footer gives
        // size 4, so the new item goes in at 3 and the footer moves to 4.
        val footerIndex = listItems.size - 1
        // Add the item.
        listItems.add(footerIndex, item)
        // Animate the item being added.
        notifyItemInserted(footerIndex)
    }

    fun getItem(position: Int): Any {
        return listItems[position]
    }

    /**
     * The header and footer both get id 0, so only contact rows have distinct ids.
     */
    override fun getItemId(position: Int): Long {
        return if (getItem(position) is SpContactInfoDTO) {
            (getItem(position) as SpContactInfoDTO).contactMethodId.toLong()
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Any item that equals neither key is treated as a phone number.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == HEADER_KEY) {
            HEADER_VIEW_TYPE
        } else if (getItem(position) == FOOTER_KEY) {
            FOOTER_VIEW_TYPE
        } else {
            PHONE_NUMBER_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder?

        viewHolder = when (viewType) {
            HEADER_VIEW_TYPE -> {
                val headerView = inflater.inflate(
                    R.layout.confirm_contact_info_modify_header_item, parent, false
                )
                HeaderViewHolder(headerView)
            }
            FOOTER_VIEW_TYPE -> {
                val footerView = inflater.inflate(
                    R.layout.confirm_contact_info_modify_footer_item, parent, false
                )
                FooterViewHolder(footerView)
            }
            else -> {
                val phoneNumberView = inflater.inflate(
                    R.layout.confirm_contact_info_modify_phone_number_item, parent, false
                )
                PhoneNumberViewHolder(phoneNumberView)
            }
        }

        // The when always yields a holder, so this cannot throw.
        return viewHolder!!
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (viewHolder is PhoneNumberViewHolder) {
            val contactObj = getItem(position) as SpContactInfoDTO
            // This throws if the utility returns null; only an empty result falls back.
            var phoneNumber: String? =
                PhoneNumberUtility.formatForDisplay(contactObj.contactAddress.orEmpty())

            // If we couldn't format the phone number, just display it as it is.
            if (phoneNumber!!.isEmpty()) {
                // A null address shows as an empty string.
                phoneNumber = contactObj.contactAddress ?: ""
            }

            viewHolder.phoneNumberTextView.text = phoneNumber

            // The state is set before this bind's listener is attached, so the new listener is not
            // fired by binding.
            viewHolder.checkBox.setOnCheckedChangeListener(null)
            viewHolder.checkBox.isChecked = contactObj.useForLead
            viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                callbacks.onCheckedChanged(contactObj, isChecked)
            }
        } else if (viewHolder is FooterViewHolder) {
            // Setting the listener again on each bind replaces the earlier one instead of adding
            // another.
            viewHolder.buttonContainer.setOnClickListener { callbacks.onAddNumberClicked() }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class PhoneNumberViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Holder creation throws if the inflated layout lacks these ids.
         */
        val phoneNumberTextView: TextView = view.findViewById(R.id.tv_phone_number)!!
        val checkBox: Switch = view.findViewById(R.id.checkbox)!!
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val buttonContainer: View = view.findViewById(R.id.buttonContainer)!!
    }

    interface Callbacks {

        /**
         * Called when a user toggles the switch for a phone number.
         * @param contactInfo The phone number associated with the toggled Switch.
         * @param checked Whether or not the user checked or unchecked the Switch.
         */
        fun onCheckedChanged(contactInfo: SpContactInfoDTO, checked: Boolean)

        /**
         * Called when a user clicks the "Add Number" button
         */
        fun onAddNumberClicked()
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 2
        private const val PHONE_NUMBER_VIEW_TYPE = 1

        private const val HEADER_KEY = "header"
        private const val FOOTER_KEY = "footer"
    }
}
