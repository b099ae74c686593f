/*
 * Renders status changes in a RecyclerView whose rows are built in code rather than inflated. Each
 * holder is a vertical LinearLayout with a status TextView above a date TextView. The adapter
 * keeps its own list; swapData replaces it and has the RecyclerView rebind every row.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a payment's status changes side by side, each as its status over its date.
 */
class StatusChangeAdapter(private val context: Context) : RecyclerView.Adapter<StatusChangeAdapter.StatusChangeViewHolder>() {

    private val data = mutableListOf<StatusChange>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusChangeViewHolder {
        val status = TextView(context)
        val date = TextView(context)
        val item = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Converts 8 dp to pixels; at density 2.0 this gives 16 px, and toInt truncates any
            // fraction.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(status)
            addView(date)
        }
        return StatusChangeViewHolder(item, status, date)
    }

    override fun onBindViewHolder(holder: StatusChangeViewHolder, position: Int) {
        holder.status.text = data[position].status
        holder.date.text = data[position].date
    }

    override fun getItemCount(): Int = data.size

    /** An equal list keeps the rows as they are. */
    fun swapData(statusChanges: List<StatusChange>) {
        // StatusChange is a data class, so a new list with equal items compares equal and skips
        // the full rebind.
        if (statusChanges == data) return
        data.clear()
        data.addAll(statusChanges)
        // Rebinds every row; without it the RecyclerView would keep showing the old items.
        notifyDataSetChanged()
    }

    class StatusChangeViewHolder(view: LinearLayout, val status: TextView, val date: TextView) : RecyclerView.ViewHolder(view)
}
