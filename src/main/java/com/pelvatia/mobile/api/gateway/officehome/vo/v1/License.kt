/*
 * A license number with its state and type, either of which may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class License(val number: String, val state: String?, val type: String?)
