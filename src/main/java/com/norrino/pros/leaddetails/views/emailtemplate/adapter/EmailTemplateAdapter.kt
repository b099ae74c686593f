/*
 * Shows the email template picker as a list of header and template rows. Each row's view type is
 * its item's type ordinal: HEADER gets a header cell and every other type gets a template cell. On
 * bind, each holder receives only the matching item subtype. ItemDiffCallback lets submitList
 * animate changes by pairing header rows by type and template rows by equality.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.EmailTemplateCellBinding
import com.norrino.pros.databinding.EmailTemplateHeaderCellBinding
import com.norrino.pros.leaddetails.views.emailtemplate.adapter.viewholder.HeaderViewHolder
import com.norrino.pros.leaddetails.views.emailtemplate.adapter.viewholder.TemplateViewHolder
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateItem
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateItem.HeaderItem
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateItem.TemplateItem
import com.norrino.pros.leaddetails.views.emailtemplate.state.EmailTemplateTypes

class EmailTemplateAdapter : ListAdapter<EmailTemplateItem, RecyclerView.ViewHolder>(ItemDiffCallback) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder and item kinds come from the same position, so they normally agree; if the cast
    // fails, the bind is skipped and the row keeps its previous content.
    when (holder) {
      is TemplateViewHolder -> (getItem(position) as? TemplateItem)?.let { item ->
        holder.bind(item)
      }
      is HeaderViewHolder -> (getItem(position) as? HeaderItem)?.let { header ->
        holder.bind(header)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Only HEADER (ordinal 0) is checked, so PRE_MADE_TEMPLATE, EMAIL_CLIENT and COPY (ordinals 1
    // to 3) all share the template cell.
    return if (viewType == EmailTemplateTypes.HEADER.ordinal) {
      val binding =
        EmailTemplateHeaderCellBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      HeaderViewHolder(binding)
    } else {
      val binding = EmailTemplateCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      TemplateViewHolder(binding)
    }
  }

  override fun getItemViewType(position: Int): Int {
    // For example, a COPY row returns 3, which onCreateViewHolder sends to the template branch.
    return getItem(position).type.ordinal
  }

  object ItemDiffCallback : DiffUtil.ItemCallback<EmailTemplateItem>() {
    override fun areContentsTheSame(oldItem: EmailTemplateItem, newItem: EmailTemplateItem) =
      oldItem == newItem

    /**
     * Header rows match on type; template rows match only when equal, so distinct template rows
     * sharing a type are never paired as one item.
     */
    override fun areItemsTheSame(oldItem: EmailTemplateItem, newItem: EmailTemplateItem): Boolean {
      // TemplateItem equality covers the type, template, last flag and click lambda, so a change
      // in any of them makes a template row count as a new item.
      return oldItem.type == newItem.type && (oldItem is HeaderItem || oldItem == newItem)
    }
  }

}
