/*
 * The id of the uploaded showcase media and its URL, which may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v2

data class UploadShowcaseMediaResponse(val mediaId: Long, val url: String?)
