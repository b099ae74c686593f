/*
 * Tells ListAdapter how to diff SwitchBusinessDto lists. Rows with the same businessName count as
 * the same item, and full data equality decides whether that row is rebound.
 */
package com.norrino.pros.ui.switchbusiness.view

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.ui.switchbusiness.model.SwitchBusinessDto

object SwitchBusinessDiffCallback : DiffUtil.ItemCallback<SwitchBusinessDto>() {
    override fun areItemsTheSame(oldItem: SwitchBusinessDto, newItem: SwitchBusinessDto) =
        oldItem.businessName == newItem.businessName

    override fun areContentsTheSame(oldItem: SwitchBusinessDto, newItem: SwitchBusinessDto) =
        oldItem == newItem
}
