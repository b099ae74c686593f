/*
 * Holds the date since which delinquency runs; that date may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v4

import org.threeten.bp.LocalDate

data class DelinquencyInfo(val delinquentSince: LocalDate?)
