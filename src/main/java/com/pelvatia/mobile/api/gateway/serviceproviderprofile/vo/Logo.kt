/*
 * Holds a logo image. id and url are required, while caption and title are optional.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class Logo(val id: Long, val url: String, val caption: String?, val title: String?)
