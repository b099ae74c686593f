/*
 * Shows labelled radio buttons in a RecyclerView and keeps one checked row by its position.
 * swapItems seeds the check from each item's isSelected flag, taps then move it, and binding reads
 * only lastCheckedPosition.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.sp.databinding.RadioSelectionItemBinding

class RadioSelectionAdapter : RecyclerView.Adapter<RadioSelectionAdapter.ViewHolder>() {
    var items: MutableList<RadioSelectionItem> = mutableListOf()
    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    var lastCheckedPosition = -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].apply {
            holder.label.text = label
            holder.button.isChecked = position == lastCheckedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RadioSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun swapItems(data: MutableList<RadioSelectionItem>) {
        // An equal list is ignored, so rendering the same state again keeps the user's tap.
        if(data != items) {
            items.clear()
            items.addAll(data)
            lastCheckedPosition = -1
            // If several items are selected, the last one wins: flags at indexes 1 and 3 leave the
            // check at 3.
            items.forEachIndexed { index, item ->
                if (item.isSelected) {
                    lastCheckedPosition = index
                    notifyItemRangeChanged(0, items.size)
                }
            }
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(private val view: RadioSelectionItemBinding) : RecyclerView.ViewHolder(view.root), View.OnClickListener {

        val button: RadioButton
            get() = view.radioButton
        val label: TextView
            get() = view.label
        val item: LinearLayout
            get() = view.item

        /**
         * The row and its button both land here, and rebinding every row clears the old check and
         * draws the new one.
         */
        override fun onClick(v: View?) {
            lastCheckedPosition = adapterPosition
            notifyItemRangeChanged(0, items.size)
        }

        init {
            item.setOnClickListener(this)
            button.setOnClickListener(this)
        }
    }
}
