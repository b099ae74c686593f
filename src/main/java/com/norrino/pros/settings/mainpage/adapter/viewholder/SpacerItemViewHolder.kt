/*
 * Holds a settings row built from the full-width divider layout. It binds no data and handles no
 * taps.
 */
package com.norrino.pros.settings.mainpage.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ViewSettingsItemFullDividerBinding

class SpacerItemViewHolder(binding: ViewSettingsItemFullDividerBinding) : RecyclerView.ViewHolder(binding.root)
