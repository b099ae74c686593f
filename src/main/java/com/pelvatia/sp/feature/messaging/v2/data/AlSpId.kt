package com.pelvatia.sp.feature.messaging.v2.data

/** The id the messaging service knows a service provider by: its id as text; none for an unset (non-positive) id. */
fun Long.toAlSpId(): String? = takeIf { it > 0 }?.toString()
