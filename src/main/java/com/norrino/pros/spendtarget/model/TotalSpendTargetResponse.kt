/*
 * Holds the total spend target amount parsed from the JSON field of that name.
 */
package com.norrino.pros.spendtarget.model

import com.squareup.moshi.Json

import java.math.BigDecimal

class TotalSpendTargetResponse(@Json(name = "totalSpendTarget") val totalSpendTarget: BigDecimal)
