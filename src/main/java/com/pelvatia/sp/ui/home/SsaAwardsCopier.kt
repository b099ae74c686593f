/*
 * Returns a copy of MyBusinessData whose ssaAwards holds the given award list, which merges an
 * awards result into the assembled data.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessData
import com.pelvatia.sp.feature.mybusiness.domain.SuperServiceAward

internal object SsaAwardsCopier : (MyBusinessData, List<SuperServiceAward>) -> MyBusinessData {
    override fun invoke(data: MyBusinessData, response: List<SuperServiceAward>) = data.copy(ssaAwards = response)
}
