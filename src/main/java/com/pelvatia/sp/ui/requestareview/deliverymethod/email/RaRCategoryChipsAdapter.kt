/*
 * Shows a list of category chips followed by one trailing add item in a RecyclerView. Callers
 * replace the list through swapData and get taps through the two callback properties: a chip's
 * remove button reports that chip, and the add item reports nothing. View type 0 is the add item
 * and type 1 is a chip.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.sp.databinding.RarCategoriesAddBinding
import com.pelvatia.sp.databinding.RarChipLayoutBinding

class RaRCategoryChipsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var chips = listOf<ServiceProviderCategory>()

    var onRemoveClicked : (chip : ServiceProviderCategory) -> Unit = {}
    var onAddClicked : () -> Unit = {}

    inner class ChipViewHolder(val binding : RarChipLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val chip : TextView = binding.categoryChip
        val remove : TextView = binding.categoryRemove

        init {
            remove.setOnClickListener {
                // adapterPosition is negative while the item has no valid position, so the bounds
                // check drops such taps instead of indexing chips.
                adapterPosition.takeIf { it >= 0 && it < chips.size }?.let {
                    onRemoveClicked(chips[it])
                }
            }
        }
    }

    inner class AddViewHolder(val binding : RarCategoriesAddBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addMore.setOnClickListener { onAddClicked() }
        }
    }

    /**
     * Plus one for the add item, so an empty list still shows a single add button.
     */
    override fun getItemCount() = chips.size + 1

    // The extra last item is the "add" button (type 0); all others are chips (type 1).
    override fun getItemViewType(position: Int) = if (position == chips.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return if (viewType == 0)
            AddViewHolder(RarCategoriesAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else
            ChipViewHolder(RarChipLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ChipViewHolder)?.chip?.text = chips[position].name
    }

    fun swapData(chips : List<ServiceProviderCategory>) {
        // List equality compares elements, so an equal new list skips the full refresh.
        if (this.chips == chips)
            return

        this.chips = chips
        notifyDataSetChanged()
    }
}
