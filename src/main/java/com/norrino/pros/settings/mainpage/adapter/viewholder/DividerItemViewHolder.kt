/*
 * Holds a settings row built from the inset divider layout. It binds no data and sets no click
 * listener.
 */
package com.norrino.pros.settings.mainpage.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.SettingsItemInsetDividerBinding

class DividerItemViewHolder(binding: SettingsItemInsetDividerBinding) : RecyclerView.ViewHolder(binding.root)
