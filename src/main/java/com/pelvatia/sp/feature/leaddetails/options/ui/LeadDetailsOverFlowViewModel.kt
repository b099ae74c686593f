package com.pelvatia.sp.feature.leaddetails.options.ui

internal data class LeadDetailsOverFlowViewModel(
    val email: String?,
    val archived: Boolean,
    val feedbackValue: Long?
) {
    /**
     * An empty string counts as no email, just like null.
     */
    val hasEmail: Boolean
        get() = !email.isNullOrEmpty()
}
