/*
 * The contact count for one contact type; the count may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class ContactTypeMetrics(val contactType: String, val contactCount: Long?)
