/*
 * Holds the chosen business's name, city-state and type in one app-wide singleton. setBusiness
 * fills these and turns showBusiness on, while reset empties the texts and turns it off.
 */
package com.norrino.pros.utility.business

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Store the state of a business within the app
 */
@Singleton
class BusinessState @Inject constructor() {
    private var businessName: String = ""
    private var businessCityState: String = ""
    private var businessType: BusinessType? = null
    private var showBusiness: Boolean = false

    /**
     * Returns the name and then the city-state as a two-item list. Both are empty before
     * setBusiness is called or after reset.
     */
    fun getNameAndCityState() = listOf(businessName, businessCityState)

    fun isShowBusiness() = showBusiness
    fun reset() {
        businessName = ""
        businessCityState = ""
        showBusiness = false
    }

    fun setBusiness(businessName: String, businessCityState: String, businessType: BusinessType) {
        this.businessName = businessName
        this.businessCityState = businessCityState
        this.businessType = businessType
        this.showBusiness = true
    }
}
