/*
 * Shows quick reply strings as TextView rows and reports taps by their text. The adapter keeps its
 * own copy of the list in data. swapData replaces that copy, and both binding and taps read from
 * it by position.
 */
package com.pelvatia.sp.ui.messagedetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R

/**
 * The quick replies offered under a conversation; a tap hands the reply's text to [onReplyTapped].
 */
class QuickRepliesAdapter(private val onReplyTapped: (String) -> Unit) :
    RecyclerView.Adapter<QuickRepliesAdapter.QuickReplyViewHolder>() {

    private val data = mutableListOf<String>()

    /**
     * An equal list skips the refresh.
     */
    fun swapData(replies: List<String>) {
        if (data != replies) {
            data.clear()
            data.addAll(replies)
            // Rebinds every row, with no per-item diffing.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReplyViewHolder =
        QuickReplyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_quick_reply, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: QuickReplyViewHolder, position: Int) {
        holder.text.text = data[position]
    }

    override fun getItemCount(): Int = data.size

    inner class QuickReplyViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            text.setOnClickListener {
                // This is NO_POSITION (-1) while a row is being removed or is not laid out yet.
                // Such taps are dropped instead of indexing data with it.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onReplyTapped(data[position])
                }
            }
        }
    }
}
