package com.pelvatia.sp.feature.profileediting.ui.licensing

/** One license card: its verification pill, its categories and its licensing status text. */
data class LicenseViewModel(
    val verificationStatus: VerificationStatus?,
    val category: String,
    val status: String
)
