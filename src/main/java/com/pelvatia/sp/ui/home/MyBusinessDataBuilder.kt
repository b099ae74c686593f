/*
 * Pairs a service provider with its category metrics in a new MyBusinessData, as a two-argument
 * function that combines two results.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessData
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProvider

internal object MyBusinessDataBuilder : (ServiceProvider, List<CategoryMetric>) -> MyBusinessData {
    override fun invoke(provider: ServiceProvider, categoryMetrics: List<CategoryMetric>) = MyBusinessData(provider, categoryMetrics)
}
