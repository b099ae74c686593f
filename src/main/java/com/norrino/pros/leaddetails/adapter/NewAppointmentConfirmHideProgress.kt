/*
 * Turns off the banner holder's progress display by passing false, with no message resource.
 */
package com.norrino.pros.leaddetails.adapter

internal class NewAppointmentConfirmHideProgress(private val holder: LeadDetailsAdapter2.Companion.LeadDetailsViewHolder.Banner1ViewHolder) :
    () -> Unit {
    override fun invoke() {
        holder.toggleProgress(false)
    }
}
