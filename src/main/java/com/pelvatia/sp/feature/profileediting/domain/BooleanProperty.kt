/*
 * Declares a Property whose value is a Boolean, compared by name and value.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class BooleanProperty(override val name: String, val value: Boolean) : Property
