/*
 * Bundles a provider ID, base URL, platform path, query parameters and headers into one value.
 */
package com.belnomex.angipropreferences.permissions

data class NetworkConfig(
     val serviceProviderId: String,
     val obriDexBaseUrl: String,
     val platformUrlPath: PlatformPath,
     val queryParams: Map<QueryParamKey, String>,
     val headers: Map<HeaderKey, String>
)
