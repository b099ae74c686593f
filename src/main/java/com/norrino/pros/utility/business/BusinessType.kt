package com.norrino.pros.utility.business

/**
 * Type of businesses to the UI
 */
enum class BusinessType {
    /**
     * Stored by BusinessState.setBusiness.
     */
    ADS,
    LEADS
}
