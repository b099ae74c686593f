/*
 * Holds the header names used on gateway requests. HTTP_AGENT is the exception: it is the JVM
 * system property whose value userAgent() puts in parentheses, not a header name.
 */
@file:JvmName("CommonHeaderKeysKt")

package com.pelvatia.mobile.api.gateway

const val AL_TAXOMONY_NAME: String = "X-ANGI-TaxonomyName"
const val AL_AUTH_HEADER: String = "X-ANGI-AuthToken"
const val USER_AGENT = "User-Agent"
const val ANONYMOUS_ID = "X-ANGI-AnonymousId"

const val ENTRY_POINT_ID_HEADER = "X-ANGI-EntryPointId"
const val HTTP_AGENT = "http.agent"

const val AL_REQUEST_ID_HEADER: String = "X-ANGI-RequestID"
const val AL_APPLICATION_VERSION_HEADER: String = "X-ANGI-ApplicationVersion"
const val AL_SOURCE_APPLICATION_HEADER: String = "X-ANGI-SourceApplication"
const val AL_CALLER_TYPE_HEADER = "X-ANGI-CallerType"
const val AL_CALLER_ID_HEADER = "X-ANGI-CallerId"
