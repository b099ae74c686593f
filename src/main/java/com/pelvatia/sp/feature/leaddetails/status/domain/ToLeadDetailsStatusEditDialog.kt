package com.pelvatia.sp.feature.leaddetails.status.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialog

/**
 * Dispatching this opens the dialog and also resets its state in the reducer.
 */
public object ToLeadDetailsStatusEditDialog : NavigateTo(
    LeadDetailsStatusEditDialog
)
