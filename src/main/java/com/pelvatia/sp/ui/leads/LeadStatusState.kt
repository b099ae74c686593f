/*
 * Maps each lead status to how its label looks: whether the view is visible, which indicator
 * drawable it shows and which label string it uses; styleAsLeadStatus applies these to a TextView.
 */
package com.pelvatia.sp.ui.leads

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvatia.sp.R

enum class LeadStatusState(
    val visibility: Int,
    @DrawableRes val indicatorRes: Int,
    @StringRes val labelRes: Int
) {
    /**
     * Every status except NONE keeps the label visible.
     */
    NEW(View.VISIBLE, R.drawable.lead_status_new, R.string.lead_status_new),
    NOT_CONTACTED(View.VISIBLE, R.drawable.lead_status_not_contacted, R.string.lead_status_not_contacted),
    CONTACTED(View.VISIBLE, R.drawable.lead_status_contacted, R.string.lead_status_contacted),
    SCHEDULED(View.VISIBLE, R.drawable.lead_status_scheduled, R.string.lead_status_scheduled),
    CLOSED_WON(View.VISIBLE, R.drawable.lead_status_closed_won, R.string.lead_status_closed_won),
    CLOSED_LOST(View.VISIBLE, R.drawable.lead_status_closed_lost, R.string.lead_status_closed_lost),
    /**
     * NONE hides the label with GONE and reuses NEW's drawable and string, which are still set on
     * the hidden view.
     */
    NONE(View.GONE, R.drawable.lead_status_new, R.string.lead_status_new);
}
