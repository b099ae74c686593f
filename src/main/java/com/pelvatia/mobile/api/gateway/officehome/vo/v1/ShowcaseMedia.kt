/*
 * One showcase media item: its id and a URL that may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class ShowcaseMedia(val mediaId: Long, val url: String?)
