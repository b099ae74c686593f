/*
 * Shows accordion rows in a RecyclerView, creating one holder per row from the single-line layout
 * and binding it to the view object at that position. List updates are diffed with the callback
 * below.
 */
package com.belnomex.ui.components.accordion

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.databinding.AccordionSingleLineLayoutBinding

class AccordionAdapter : ListAdapter<AccordionContentViewObject, AccordionContentViewHolder>(
    diffCallback,
) {
    private class DiffCallback : DiffUtil.ItemCallback<AccordionContentViewObject>() {
        /**
         * Returns true for any pair, so rows are never matched by identity and the contents check
         * alone decides whether a position is rebound.
         */
        override fun areItemsTheSame(
            oldItem: AccordionContentViewObject,
            newItem: AccordionContentViewObject,
        ) = true

        /**
         * The whole view object is compared, so any change in title, text, colour or expansion
         * state triggers a rebind.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: AccordionContentViewObject,
            newItem: AccordionContentViewObject,
        ) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: AccordionContentViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccordionContentViewHolder {
        val binding =
            AccordionSingleLineLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccordionContentViewHolder(binding)
    }

    companion object {
        /**
         * A single stateless callback instance is shared by every adapter.
         */
        private val diffCallback = DiffCallback()
    }
}
