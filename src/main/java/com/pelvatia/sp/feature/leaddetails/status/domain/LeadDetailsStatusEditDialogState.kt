package com.pelvatia.sp.feature.leaddetails.status.domain

/**
 * Defaults to not loading, which is the state the dialog opens with.
 */
public data class LeadDetailsStatusEditDialogState(
    val isLoading: Boolean = false
)
