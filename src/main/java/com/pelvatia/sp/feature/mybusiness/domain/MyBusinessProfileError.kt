/*
 * Wraps a possibly null Throwable as the My Business profile failure result.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class MyBusinessProfileError(val error: Throwable?)
