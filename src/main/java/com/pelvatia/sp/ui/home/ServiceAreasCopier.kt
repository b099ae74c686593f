/*
 * Returns a copy of MyBusinessData with serviceAreas set to the given list; the other fields stay
 * as they were.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessData

internal object ServiceAreasCopier : (MyBusinessData, List<String>) -> MyBusinessData {
    override fun invoke(data: MyBusinessData, serviceAreas: List<String>) = data.copy(serviceAreas = serviceAreas)
}
