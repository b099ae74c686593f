/*
 * Pairs each verification status with its display label and the pill style resource used to show
 * it.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing

import com.pelvatia.sp.R

enum class VerificationStatus(val status: String, val style: Int) {
    UNVERIFIED("Unverified", R.style.Pill_Gray),
    AWAITING_VERIFICATION("Awaiting Verification", R.style.Pill_Blue),
    INCOMPLETE("Incomplete", R.style.Pill_Red),
    VERIFIED("Verified", R.style.Pill_Green)
}
