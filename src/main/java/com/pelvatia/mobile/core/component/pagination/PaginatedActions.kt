package com.pelvatia.mobile.core.component.pagination

import com.pelvatia.mobile.core.Scoped

/** Asks for one page of a scoped list: where it starts, how long it is, and how it is loaded. */
interface PaginatedRequest : Scoped {
    val offset: Long
    val limit: Int
    val loadingType: PagiLoadingType
}

/** A page of a scoped list arrived. */
interface PaginatedSuccess : Scoped

/** Loading a page of a scoped list failed. */
interface PaginatedFailed : Scoped
