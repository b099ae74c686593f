/*
 * Shows a list of switchable businesses in a RecyclerView and reports which one the user taps.
 * ListAdapter keeps the submitted list and uses SwitchBusinessDiff to work out what changed. Each
 * view holder inflates one item binding, fills it from the item at its position and, when the row
 * is clicked, passes that item to the callback given to the adapter.
 */
package com.belnomex.unified.ui.switchbusiness.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.unified.R
import com.belnomex.unified.databinding.ItemSwitchBusinessBinding
import com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessDto

class SwitchBusinessAdapter(
    private val onBusinessClicked: (SwitchBusinessDto) -> Unit
) : ListAdapter<SwitchBusinessDto, SwitchBusinessAdapter.SwitchBusinessViewHolder>(SwitchBusinessDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchBusinessViewHolder =
        SwitchBusinessViewHolder(
            ItemSwitchBusinessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SwitchBusinessViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class SwitchBusinessViewHolder(private val binding: ItemSwitchBusinessBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(switchBusinessDto: SwitchBusinessDto) {
            with(binding) {
                with(root.context) {
                    companyName.text = switchBusinessDto.businessName
                    companyAddress.text = switchBusinessDto.businessAddress
                    spId.text = getString(R.string.spid_as_string, switchBusinessDto.spId.toString())
                }

                // The listener is set again on every bind so that a recycled row reports the item
                // it shows now, not the item it was first bound to.
                root.setOnClickListener { onBusinessClicked.invoke(switchBusinessDto) }
            }
        }
    }
}
