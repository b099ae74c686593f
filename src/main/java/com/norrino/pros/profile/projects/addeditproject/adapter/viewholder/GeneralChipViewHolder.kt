/*
 * Fills in a general chip: the trimmed name, plus a background tint, font and leading icon taken
 * from the item's view type. Each of these three falls back to a fixed resource when the type
 * leaves it null.
 */
package com.norrino.pros.profile.projects.addeditproject.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ProfilePhotoGeneralChipItemBinding
import com.norrino.pros.extentions.setFontResource
import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem
import com.norrino.pros.utilities.kotlinextensions.setTintListRes

@Instrumented
class GeneralChipViewHolder(private val binding: ProfilePhotoGeneralChipItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChipAdapterItem) {
        // Trimming drops surrounding whitespace, so " Paint " is shown as "Paint".
        binding.categoryName.text = item.categoryName.trim()

        if (item.viewType.backgroundColor != null)
            binding.root.setTintListRes(item.viewType.backgroundColor!!.toInt())
        else
            binding.root.setTintListRes(R.color.green_100)

        if (item.viewType.textFont != null)
            binding.categoryName.setFontResource(item.viewType.textFont!!.toInt())
        else
            binding.categoryName.setFontResource(com.norrino.pros.R.font.national_medium)

        if (item.viewType.leadingIcon != null)
            binding.icon.setImageResource(item.viewType.leadingIcon!!.toInt())
        else
            binding.icon.setImageResource(com.norrino.pros.R.drawable.ic_cost)

        // Without a leadingIcon the fallback drawable is still set, but the icon is hidden, so the
        // chip shows only text.
        binding.icon.visibility = if (item.viewType.leadingIcon != null) View.VISIBLE else View.GONE
    }
}
