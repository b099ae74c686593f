/*
 * Keeps a phone number both as received and as formatted for display.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class PhoneNumber(val original: String, val formatted: String)
