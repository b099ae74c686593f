/*
 * Gives the URL of the uploaded logo, which may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class UploadSpLogoResponse(val url: String?)
