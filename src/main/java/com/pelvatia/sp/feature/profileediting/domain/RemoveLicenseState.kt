/*
 * Wraps an optional license id to remove; null by default.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class RemoveLicenseState (
    val licenseId: Long? = null
)
