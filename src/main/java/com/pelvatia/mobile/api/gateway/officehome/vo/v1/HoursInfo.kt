/*
 * Holds hours as a map from string keys to string values, kept unparsed.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class HoursInfo(val hours: Map<String, String>)
