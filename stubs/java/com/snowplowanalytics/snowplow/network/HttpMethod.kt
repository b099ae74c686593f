// Stand-in for the Snowplow Android tracker (see Snowplow.kt).
package com.snowplowanalytics.snowplow.network

enum class HttpMethod { GET, POST }
