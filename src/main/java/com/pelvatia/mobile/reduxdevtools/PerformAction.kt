/*
 * Wraps an application action so the lifted reducer can record it.
 */
package com.pelvatia.mobile.reduxdevtools

public data class PerformAction<A>(public val applicationAction: A)
