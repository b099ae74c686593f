// Stand-in for the Snowplow Android tracker (see Snowplow.kt).
package com.snowplowanalytics.snowplow.tracker

enum class LogLevel { OFF, ERROR, DEBUG, VERBOSE }
