/*
 * Applies a revision number, typed query parameters and typed headers to a request, using each
 * key's value as the wire name.
 */
package com.belnomex.angipropreferences.network.extensions

import com.belnomex.angipropreferences.permissions.HeaderKey
import com.belnomex.angipropreferences.permissions.QueryParamKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers

// set up defaults for request builder
fun HttpRequestBuilder.configureRequest(
    rVersion: Int = 1,
    query: Map<QueryParamKey, String>,
    headers: Map<HeaderKey, String>
) {
    url {
        // Added before the caller's parameters, so the default gives r_version=1.
        parameters.append("r_version", rVersion.toString())
        query.forEach {
            parameters.append(it.key.value, it.value)
        }
    }
    headers {
        headers.forEach {
            append(it.key.value, it.value)
        }
    }
}
