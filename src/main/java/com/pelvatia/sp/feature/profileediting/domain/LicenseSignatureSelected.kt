/*
 * Carries the chosen LicenseSignature enum value, compared by value.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.sp.util.LicenseSignature

data class LicenseSignatureSelected(val signature: LicenseSignature)
