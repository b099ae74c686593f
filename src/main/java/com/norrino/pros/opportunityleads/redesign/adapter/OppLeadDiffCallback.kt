/*
 * Tells the list differ that no two lead sections ever match, so each submitted list replaces and
 * rebinds every row.
 */
package com.norrino.pros.opportunityleads.redesign.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.opportunityleads.redesign.LeadSection

object OppLeadDiffCallback: DiffUtil.ItemCallback<LeadSection>() {

    override fun areItemsTheSame(oldItem: LeadSection, newItem: LeadSection): Boolean = false

    override fun areContentsTheSame(oldItem: LeadSection, newItem: LeadSection): Boolean = false

}
