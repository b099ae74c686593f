package com.pelvatia.sp.ui.misc

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Shows the lead-type badge (deal or quote) as [leadTypeState] describes it; NONE hides it.
 */
fun TextView.styleAsLeadType(leadTypeState: LeadTypeState) {
    visibility = leadTypeState.visibility
    setBackgroundResource(leadTypeState.backgroundRes)
    setTextColor(ContextCompat.getColor(context, leadTypeState.textColorRes))
    setText(leadTypeState.labelRes)
}
