/*
 * Pairs two aggregates of a service provider's data across all categories: one recent and one
 * all-time.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class ServiceProviderAllCategoryAggregates(
        val recentAllCategory: ServiceProviderAllCategoryAggregate,
        val allTimeAllCategory: ServiceProviderAllCategoryAggregate
)
