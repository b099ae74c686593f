/*
 * Each method ignores its argument and returns a constant: empty text from both placeholder
 * methods, false from both eligibility checks.
 */
package com.norrino.pros.opportunityleads

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared empty defaults.
 */
@Singleton
class EmptyLeadsDefaults @Inject constructor() {
    fun getTokenPlaceholder(token: String): String = ""

    fun getPlaceholderText(srOid: Int): String = ""

    fun isSrOidEligible(srOid: Int): Boolean = false

    fun isTokenEligible(token: String?): Boolean = false
}
