// Stand-in for the Snowplow Android tracker (see Snowplow.kt).
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Any?)
