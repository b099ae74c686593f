/*
 * Shows autocomplete names as tappable rows and passes the tapped name to onNameSelected. swapData
 * replaces both backing lists and refreshes the view. Item count and click lookups read
 * memberNames, while binding reads viewModels, so the two lists must keep the same length and
 * order.
 */
package com.pelvatia.sp.feature.leads.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.sp.databinding.LeadNameAutocompleteItemBinding

class LeadNameSearchAdapter(
    context: Context,
    private val onNameSelected: (name: String) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val memberNames: MutableList<String> = mutableListOf()
    /**
     * Parallel to memberNames: one view model per name at the same index, rebuilt together in
     * swapData.
     */
    private val viewModels: MutableList<LeadNameAutocompleteViewModel> = mutableListOf()
    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadNameAutocompleteViewHolder {
        LeadNameAutocompleteItemBinding.inflate(layoutInflater, parent, false).let {
            return LeadNameAutocompleteViewHolder(it)
        }
    }

    override fun getItemCount(): Int {
        return memberNames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is LeadNameAutocompleteViewHolder -> holder.render(viewModels[position])
        }
    }

    fun swapData(memberNames: List<String>) {
        // The lists are compared by content, so passing the same names again skips the rebuild and
        // refresh; e.g. ["Ann","Bo"] sent twice refreshes only once.
        if (this.memberNames != memberNames) {
            this.memberNames.clear()
            this.viewModels.clear()

            this.memberNames.addAll(memberNames)
            this.viewModels.addAll(memberNames.map {
                LeadNameAutocompleteViewModel(
                    name = it
                )
            })
            // Refreshes the whole list, since any number of rows may have changed.
            this.notifyDataSetChanged()
        }
    }

    inner class LeadNameAutocompleteViewHolder(val binding: LeadNameAutocompleteItemBinding): RecyclerView.ViewHolder(binding.root) {

        private val memberName = binding.leadNameAutocompleteMemberName

        init {
            binding.root.setOnClickListener {
                // A tap while the row has no adapter position (NO_POSITION) is ignored rather than
                // used as an index.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onNameSelected(memberNames[it]) }
            }
        }

        fun render(viewModel: LeadNameAutocompleteViewModel) {
            memberName.text = viewModel.name
        }
    }
}
