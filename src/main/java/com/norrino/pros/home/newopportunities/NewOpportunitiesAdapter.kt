/*
 * Shows a list of NewOpportunitiesItem in a RecyclerView. Each list submitted to the ListAdapter
 * is diffed against the previous one, with rows matched by token and then compared by whole
 * content. Each created view holder gets a freshly inflated row layout, and each position's item
 * is passed to that holder's bind. When the list holds exactly one item, rows created at that
 * moment are widened to match the parent.
 */
package com.norrino.pros.home.newopportunities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.HomeNewLeadItemRedesignBinding

class NewOpportunitiesAdapter : ListAdapter<NewOpportunitiesItem, NewOpportunitiesViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewOpportunitiesItem>() {
            override fun areItemsTheSame(
                oldItem: NewOpportunitiesItem,
                newItem: NewOpportunitiesItem,
            ): Boolean {
                // Rows match by token, so two items whose tokens are both null count as the same
                // row.
                return oldItem.token == newItem.token
            }

            // Data class equality also compares onOpportunityTap, and lambdas are equal only when
            // they are the same instance, so an item built with a new lambda counts as changed.
            override fun areContentsTheSame(
                oldItem: NewOpportunitiesItem,
                newItem: NewOpportunitiesItem,
            ): Boolean {
                // The whole item is compared, so any change in its content rebinds it.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewOpportunitiesViewHolder {
        val binding= HomeNewLeadItemRedesignBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return NewOpportunitiesViewHolder(binding).apply {
           // A single item stretches to the full width of the list
           if(itemCount==1){
               // itemCount is read only when a holder is created, and the width stays on its
               // layout params, so a row widened here keeps full width when it is reused in a
               // longer list.
               val layoutParams=binding.root.layoutParams
               layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
               binding.root.layoutParams=layoutParams
           }
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: NewOpportunitiesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
