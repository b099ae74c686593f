/*
 * Shows one row per STATEMENT_ITEM_TYPE constant, in declaration order, with a check mark only on
 * the row matching selectedFilter. A row's position is used directly as an index into the enum's
 * values, and the item count is the number of constants, so adding or reordering constants changes
 * the rows. A tap stores the new filter, redraws every row and then tells the callback.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetailsfilter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.settings.statementsandbilling.statementdetails.adapter.StatementDetailsRecyclerViewAdapter

class StatementFilterRecyclerViewAdapter(
    private val callbacks: Callbacks,
    var selectedFilter: StatementDetailsRecyclerViewAdapter.STATEMENT_ITEM_TYPE
) : RecyclerView.Adapter<StatementFilterRecyclerViewAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.filter_name_tv)
        val checkBoxImageView: ImageView = view.findViewById(R.id.selected_filter_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.filter_cell_layout, parent, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Row position doubles as the enum ordinal, so row 0 is the first declared constant.
        val viewType = StatementDetailsRecyclerViewAdapter.STATEMENT_ITEM_TYPE.values()[position]
        holder.textView.text = viewType.label
        holder.itemView.setOnClickListener {
            selectedFilter = viewType
            // Rebinding every row is what clears the check mark on the previously selected row;
            // the callback runs after the adapter state is already updated.
            notifyDataSetChanged()
            callbacks.onFilterClicked(viewType)
        }

        // INVISIBLE rather than GONE keeps the check mark's space, so labels do not shift when
        // selection changes.
        holder.checkBoxImageView.visibility = if(viewType == selectedFilter) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return StatementDetailsRecyclerViewAdapter.STATEMENT_ITEM_TYPE.values().size
    }

    interface Callbacks {
        fun onFilterClicked(filter: StatementDetailsRecyclerViewAdapter.STATEMENT_ITEM_TYPE)
    }
}
