/*
 * Holds the name of one business highlight.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v4

data class BusinessHighlight(val name: String)
