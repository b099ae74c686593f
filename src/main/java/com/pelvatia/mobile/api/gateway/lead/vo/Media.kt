/*
 * A media item with an id, a non-null url and an optional caption.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class Media(val id: Long, val url: String, val caption: String?)
