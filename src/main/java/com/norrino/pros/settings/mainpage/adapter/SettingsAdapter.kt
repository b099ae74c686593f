/*
 * Shows a list of SettingsItem rows in a RecyclerView, picking a layout and view holder for each
 * item from its ViewType. Callers hand over whole lists through ListAdapter, which diffs the old
 * and new lists with DIFF_CALLBACK. Then onCreateViewHolder builds one holder per view type
 * ordinal, and onBindViewHolder casts the item to its concrete class before binding.
 * getItemViewType and onCreateViewHolder must agree on the same ordinals.
 */
package com.norrino.pros.settings.mainpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.SettingsItemLogoutBinding
import com.norrino.pros.databinding.SettingsItemInsetDividerBinding
import com.norrino.pros.databinding.SettingsItemRegularBinding
import com.norrino.pros.databinding.ViewSettingsItemFullDividerBinding
import com.norrino.pros.databinding.ViewSettingsItemHeaderBinding
import com.norrino.pros.databinding.ViewSettingsItemProfileBinding
import com.norrino.pros.databinding.ViewSettingsItemStatusBinding
import com.norrino.pros.settings.mainpage.adapter.viewholder.DividerItemViewHolder
import com.norrino.pros.settings.mainpage.adapter.viewholder.HeaderItemViewHolder
import com.norrino.pros.settings.mainpage.adapter.viewholder.LogoutItemViewHolder
import com.norrino.pros.settings.mainpage.adapter.viewholder.ProfileItemViewHolder
import com.norrino.pros.settings.mainpage.adapter.viewholder.RegularItemViewHolder
import com.norrino.pros.settings.mainpage.adapter.viewholder.SpacerItemViewHolder
import com.norrino.pros.settings.mainpage.adapter.viewholder.StatusItemViewHolder

class SettingsAdapter : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items carry no id, so a row's identity is judged by its view type alone.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsItem>() {
            override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
                // Every row of one type counts as the same row, so DiffUtil can pair any old
                // regular row with any new regular row. It then reports differing contents as a
                // change rather than a move or insert.
                return oldItem.viewType == newItem.viewType
            }

            override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
                // Uses the equals that each SettingsItem must override. For the data class items
                // this compares all constructor properties.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal serves as the int view type, and onCreateViewHolder matches on the same
        // ordinals, so both sides stay in step if ViewType constants are reordered.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The divider holders have no case here and are never bound. An item whose class does not
        // match its holder fails the as? cast and is skipped, so that holder keeps whatever it
        // last showed.
        when (holder) {
            is RegularItemViewHolder -> getItem(position).let { it as? RegularSettingsItem }?.let { holder.bind(it) }
            is HeaderItemViewHolder -> getItem(position).let { it as? HeaderSettingsItem }?.let { holder.bind(it) }
            is ProfileItemViewHolder -> getItem(position).let { it as? ProfileSettingsItem }?.let { holder.bind(it) }
            is LogoutItemViewHolder -> getItem(position).let { it as? AppLogoutSettingsItem }?.let { holder.bind(it) }
            is StatusItemViewHolder -> getItem(position).let { it as? StatusSettingsItem }?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates with attachToParent false because RecyclerView attaches the view
        // itself. An ordinal not listed here throws.
        return when (viewType) {
            ViewType.REGULAR_ITEM_VIEW_TYPE.ordinal -> RegularItemViewHolder(
                SettingsItemRegularBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            // The full divider goes to SpacerItemViewHolder, while the inset divider below goes to
            // DividerItemViewHolder.
            ViewType.FULL_DIVIDER_VIEW_TYPE.ordinal -> SpacerItemViewHolder(
                ViewSettingsItemFullDividerBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            ViewType.INSET_DIVIDER_VIEW_TYPE.ordinal -> DividerItemViewHolder(
                SettingsItemInsetDividerBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            ViewType.PROFILE_VIEW_TYPE.ordinal -> ProfileItemViewHolder(
                ViewSettingsItemProfileBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            ViewType.APP_LOGOUT_VIEW_TYPE.ordinal -> LogoutItemViewHolder(
                SettingsItemLogoutBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            ViewType.HEADER_VIEW_TYPE.ordinal -> HeaderItemViewHolder(
                ViewSettingsItemHeaderBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            ViewType.STATUS_VIEW_TYPE.ordinal -> StatusItemViewHolder(
                ViewSettingsItemStatusBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            )

            else -> throw IllegalArgumentException("Unhandled view type: $viewType")
        }
    }
}
