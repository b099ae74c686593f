/*
 * Scoped failure event carrying the error from a contact-preference change.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.core.Scoped

data class ContactPreferencesItemChangeFailed(
    override val scope: Any = Any(),
    val throwable: Throwable? = null
) : Scoped
