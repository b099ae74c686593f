/*
 * Immutable UI state for the business management tools advertise screen.
 */
package com.pelvatia.sp.feature.bmt.advertise.domain

data class BmtAdvertiseScreenState(
    val tabIndex: Int = 0,
    val dialogDismissAction: Any? = null,
    val publishBmtEventLoading: Boolean = false
)
