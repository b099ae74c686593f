/*
 * Wraps the Throwable from a failed review grade count load.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class MyBusinessReviewGradeCountError(val throwable: Throwable)
