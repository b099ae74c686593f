/*
 * Shows address suggestions in a RecyclerView, with one footer row from a separate layout appended
 * whenever the list is non-empty. Callers fill the list with swapData or empty it with clearData,
 * and both rebind every row. A row tap goes through its view holder, which looks up the item at
 * its current adapter position in the shared data list and passes it to the registered listener.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CoreUiItemAddressSuggestionBinding

/**
 * Rows are inflated with this context, not the parent's.
 */
class AddressSuggestionAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAddressSuggestionClickedListener {
        fun onClicked(suggestion: AddressSuggestion)
    }

    /**
     * Stays null until set; taps are ignored while it is null.
     */
    private var onAddressSuggestionClickedListener: OnAddressSuggestionClickedListener? = null
    private val data: MutableList<AddressSuggestion> = mutableListOf()

    fun setOnAddressSuggestionClickedListener(onAddressSuggestionClickedListener: OnAddressSuggestionClickedListener) {
        this.onAddressSuggestionClickedListener = onAddressSuggestionClickedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SUGGESTION -> {
                val inflater = LayoutInflater.from(context)
                val binding = CoreUiItemAddressSuggestionBinding.inflate(inflater, parent, false)
                AddressSuggestionViewHolder(binding)
            }
            TYPE_FOOTER -> {
                val inflater = LayoutInflater.from(context)
                val itemView = inflater.inflate(R.layout.core_ui_item_powered_by_google, parent, false)
                AddressSuggestionFooterViewHolder(itemView)
            }
            else -> {
                // An unknown view type yields null, so the !! below throws a NullPointerException.
                null
            }
        }!!
    }

    override fun getItemCount(): Int {
        // The footer is counted only when there is at least one suggestion: 3 suggestions give 4
        // rows, none give 0.
        return if (data.size == 0) {
            0
        } else {
            data.size + 1 // Footer
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddressSuggestionViewHolder -> {
                // Only suggestion holders are bound; the footer holder falls through with nothing
                // to fill.
                val item = data[position]
                holder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The row just after the last suggestion, e.g. position 3 of 3 suggestions, is the footer.
        if (position == data.size) {
            return TYPE_FOOTER
        }

        return TYPE_SUGGESTION
    }

    fun swapData(data: List<AddressSuggestion>) {
        this.data.clear()
        this.data.addAll(data)
        // A full refresh, so there are no per-item change animations.
        notifyDataSetChanged()
    }

    fun clearData() {
        this.data.clear()
        notifyDataSetChanged()
    }

    inner class AddressSuggestionFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class AddressSuggestionViewHolder(val binding: CoreUiItemAddressSuggestionBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Only suggestion rows get a click handler; the footer does not react to taps.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onAddressSuggestionClickedListener?.let {
                val position = bindingAdapterPosition
                // The position can be NO_POSITION (-1) while an update is pending, or stale after
                // the list shrank, so out-of-range taps are dropped.
                if (position in 0 until data.size) {
                    val item = data[position]
                    it.onClicked(item)
                }
            }
        }

        fun bind(suggestion: AddressSuggestion) {
            binding.firstLine.text = suggestion.firstLine
            binding.secondLine.text = suggestion.secondLine
        }
    }

    companion object {
        private const val TYPE_SUGGESTION = 1
        private const val TYPE_FOOTER = 2
    }
}
