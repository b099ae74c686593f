/*
 * Wraps the list of showcases that one listing call returns.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class ShowcaseListResponse(val showcases: List<Showcase>)
