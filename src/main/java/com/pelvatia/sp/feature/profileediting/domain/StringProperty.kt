/*
 * Declares a Property with a String value; toEntity builds it from the gateway's string
 * properties.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class StringProperty(override val name: String, val value: String) : Property
