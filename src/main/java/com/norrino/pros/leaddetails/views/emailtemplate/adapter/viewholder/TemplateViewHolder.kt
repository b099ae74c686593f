/*
 * Binds one template row from a TemplateItem, setting its title, click action and divider
 * visibility each time a recycled holder is reused.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.EmailTemplateCellBinding
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateItem.TemplateItem
import java.util.Locale

class TemplateViewHolder(private val binding: EmailTemplateCellBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(item: TemplateItem) {
    // Lowercases the whole title, then capitalises its first character, so "NEW LEAD Follow-Up"
    // shows as "New lead follow-up"; a null title leaves the text null.
    binding.emailTemplateTitle.text = item.getCommTemplate().title?.lowercase()?.replaceFirstChar {
      it.uppercase(
        Locale.ROOT
      )
    }
    binding.root.setOnClickListener {
      item.getClickListener().invoke(item)
    }
    // Exactly one divider shows: the middle one between rows, the bottom one under the last row.
    binding.emailTemplateDividerMiddle.isVisible = !item.isLastItem()
    binding.emailTemplateDividerBottom.isVisible = item.isLastItem()
  }
}
