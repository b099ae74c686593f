package com.pelvatia.mobile.core.component.pagination

import com.pelvatia.mobile.core.Scoped

/** Metadata about the latest request */
data class PaginatedRequestState(
        override val scope: Any,
        val offset: Long = 0L,
        val limit: Int = 10,
        val loadingType: PagiLoadingType = PagiLoadingType.INITAL) : Scoped
