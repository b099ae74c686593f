/*
 * Shows a fixed, read-only summary list made of a header row, one subheader line of text, and one
 * row per contact whose useForLead is set, each showing its formatted phone number. The flat items
 * list mixes a sentinel string, a plain string and SpContactInfoDTO objects. getItemViewType tells
 * them apart by value and type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the holder. Items are built once in init and never changed, so setting
 * useForLead on a DTO later does not add or remove rows.
 */
package com.norrino.pros.confirmcontactinfo.summary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.utilities.PhoneNumberUtility

class ConfirmContactInfoSummaryRecyclerViewAdapter(contactInfos: List<SpContactInfoDTO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val SUBHEADER_VIEW_TYPE = 1
        private const val PHONE_NUMBER_VIEW_TYPE = 2
    }

    /**
     * Sentinel matched by string equality in getItemViewType, so a subheader string with the same
     * text would also be shown as the header.
     */
    private val HEADER_KEY = "header"

    private val items = ArrayList<Any>()

    init {
        buildListItems(contactInfos)
    }

    /**
     * The order matters because view types follow item content: with three contacts of which two
     * have useForLead true, items becomes header, subheader, dto, dto, which is four rows.
     */
    private fun buildListItems(contactInfos: List<SpContactInfoDTO>) {
        items.add(HEADER_KEY)
        items.add("Numbers Receiving Text Messages:")
        items.addAll(contactInfos.filter { it.useForLead })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.confirm_contact_info_summary_header_item,
                    parent,
                    false
                )
            )
            PHONE_NUMBER_VIEW_TYPE -> PhoneNumberViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.confirm_contact_info_summary_phone_number_item,
                    parent,
                    false
                )
            )
            else -> SubheaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.confirm_contact_info_summary_subheader_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Header rows bind nothing, and a null contactAddress is formatted as an empty string.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is PhoneNumberViewHolder -> {
                viewHolder.phoneNumberTextView.text =
                    PhoneNumberUtility.formatForDisplay((getItem(position) as SpContactInfoDTO).contactAddress.orEmpty())
            }
            is SubheaderViewHolder -> {
                viewHolder.textView.text = getItem(position) as String
            }
        }
    }

    fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Header and subheader rows both report 0, so only phone rows get distinct ids, taken from
     * contactMethodId.
     */
    override fun getItemId(position: Int): Long {
        return if (getItem(position) is SpContactInfoDTO) {
            (getItem(position) as SpContactInfoDTO).contactMethodId
        } else {
            0L
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) == HEADER_KEY -> HEADER_VIEW_TYPE
            getItem(position) is SpContactInfoDTO -> PHONE_NUMBER_VIEW_TYPE
            else -> SUBHEADER_VIEW_TYPE
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SubheaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

    inner class PhoneNumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val phoneNumberTextView: TextView = view.findViewById(R.id.tv_phone_number)
    }
}
