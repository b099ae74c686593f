/*
 * Pairs a phone number's original text with its formatted form.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class PhoneNumber(val original: String, val formatted: String)
