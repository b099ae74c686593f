/*
 * Returns a copy of MyBusinessData with postalCodesResponse replaced by the given list, leaving
 * the input unchanged.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessData

internal object PostalCodesCopier : (MyBusinessData, List<String>) -> MyBusinessData {
    override fun invoke(data: MyBusinessData, postalCodes: List<String>) = data.copy(postalCodesResponse = postalCodes)
}
