/*
 * Names the file of the logo that the upload call sends.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class UploadSpLogoRequest(val fileName: String)
