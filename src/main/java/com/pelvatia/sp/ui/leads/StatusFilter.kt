package com.pelvatia.sp.ui.leads

enum class StatusFilter {
    /**
     * Declaration order fixes ordinal and values() order, so ALL is ordinal 0.
     */
    ALL, NEW, NOT_CONTACTED, CONTACTED, SCHEDULED, CLOSED_WON, CLOSED_LOST
}
