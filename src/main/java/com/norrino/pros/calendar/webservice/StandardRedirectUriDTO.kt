/*
 * Reply of getStandardRedirectUri, carrying one non-null redirect URI string.
 */
package com.norrino.pros.calendar.webservice

data class StandardRedirectUriDTO(val appRedirectUri: String)
