/*
 * Binds a header row by copying the HeaderItem's title into the templateHeader text view; the
 * adapter creates it only for the HEADER view type.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.EmailTemplateHeaderCellBinding
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateItem.HeaderItem

class HeaderViewHolder(private val binding: EmailTemplateHeaderCellBinding) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: HeaderItem) {
    binding.templateHeader.text = item.getTitleText()
  }
}
