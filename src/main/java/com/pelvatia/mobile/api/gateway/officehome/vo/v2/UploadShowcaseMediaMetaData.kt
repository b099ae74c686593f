/*
 * Sent with a showcase media upload: an optional caption and whether it is the display media.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v2

data class UploadShowcaseMediaMetaData(val caption: String?, val isDisplayMedia: Boolean)
