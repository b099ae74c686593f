/*
 * Styles a TextView as a lead status label from a LeadStatusState's visibility, indicator and
 * text.
 */
@file:JvmName("LeadStatusStateKt")

package com.pelvatia.sp.ui.leads

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.styleAsLeadStatus(state: LeadStatusState) {
    val indicator = ContextCompat.getDrawable(context, state.indicatorRes)

    visibility = state.visibility
    // The indicator goes only in the left slot; the other three are cleared.
    setCompoundDrawablesWithIntrinsicBounds(indicator, null, null, null)
    setText(state.labelRes)
}
