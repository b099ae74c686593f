/*
 * Pairs a grade string with the number of times it was counted.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class GradeCount(val grade: String, val count: Long)
