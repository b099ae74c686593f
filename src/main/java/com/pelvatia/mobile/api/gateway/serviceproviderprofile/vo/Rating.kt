/*
 * Pairs a rating's name with its grade, both as plain strings.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class Rating(val name: String, val grade: String)
