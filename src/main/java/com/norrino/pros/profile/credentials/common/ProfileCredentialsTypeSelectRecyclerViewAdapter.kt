/*
 * Shows a flat list of rows in a RecyclerView. Letter headers and type rows use separate layouts,
 * and getItemViewType chooses between them from each item's isHeader flag. Tapping a type row
 * passes its Credential to the onTypeSelected callback.
 */
package com.norrino.pros.profile.credentials.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewProfileTypeSelectLetterRowBinding
import com.norrino.pros.databinding.ViewProfileTypeSelectRowBinding
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.utilities.kotlinextensions.visibleIf

/**
 * The list is stored as given, so the caller must not change it without the adapter being
 * notified.
 */
class ProfileCredentialsTypeSelectRecyclerViewAdapter(
    private val listItems: ArrayList<ProfileCredentialsTypeSelectRecyclerViewItem>,
    private val onTypeSelected: (type: Credential) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val LETTER_VIEW_TYPE = 0
        private const val TYPE_VIEW_TYPE = 1
    }

    /**
     * viewType only ever comes from getItemViewType, so the else branch is reached only for a
     * value that method never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LETTER_VIEW_TYPE -> LetterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_profile_type_select_letter_row, parent, false)
            )
            TYPE_VIEW_TYPE -> TypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_profile_type_select_row, parent, false)
            )
            else -> {
                throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LetterViewHolder -> {
                // Header rows use only showDivider and the type's name; isChecked is ignored for
                // them.
                viewHolder.divider.visibleIf(getItem(position).showDivider)
                viewHolder.letter.text = getItem(position).type.name
            }
            is TypeViewHolder -> {
                viewHolder.divider.visibleIf(getItem(position).showDivider)
                viewHolder.checkmark.visibleIf(getItem(position).isChecked, true)
                viewHolder.title.text = getItem(position).type.name
                // The listener captures the position from this bind, so if the list shifts without
                // a rebind it reports the item at that old index.
                viewHolder.view.setOnClickListener {
                    onTypeSelected(getItem(position).type)
                }
            }
        }
    }

    override fun getItemCount(): Int = listItems.size

    /**
     * Header items map to LETTER_VIEW_TYPE and every other item to TYPE_VIEW_TYPE. This decides
     * which holder onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isHeader) LETTER_VIEW_TYPE else TYPE_VIEW_TYPE
    }

    fun getItem(position: Int): ProfileCredentialsTypeSelectRecyclerViewItem {
        return listItems[position]
    }

    inner class LetterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ViewProfileTypeSelectLetterRowBinding.bind(view)
        val letter = binding.letter
        val divider = binding.divider
    }

    inner class TypeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = ViewProfileTypeSelectRowBinding.bind(view)
        val checkmark: View = binding.checkmark
        val title = binding.title
        val divider = binding.divider
    }
}
