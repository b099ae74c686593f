/*
 * Immutable value holding one checked flag, compared by value as a data class.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class VerifyLicenseChecked(val isChecked: Boolean)
