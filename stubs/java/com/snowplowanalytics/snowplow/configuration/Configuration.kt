// Stand-in for the Snowplow Android tracker's configurations (see Snowplow.kt).
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel

interface Configuration

class NetworkConfiguration(val endpoint: String, val method: HttpMethod = HttpMethod.POST) : Configuration

class SubjectConfiguration : Configuration {
    var userId: String? = null
        private set

    fun userId(userId: String?) = apply { this.userId = userId }
}

/** Keeps each setting it is given by name. */
class TrackerConfiguration(val appId: String) : Configuration {
    /**
     * Unlike Snowplow's TrackerConfiguration, where each setting is a property with a default
     * value, a setting that was never set is simply absent from this map.
     */
    val settings = mutableMapOf<String, Any>()

    fun base64encoding(value: Boolean) = apply { settings["base64encoding"] = value }
    fun sessionContext(value: Boolean) = apply { settings["sessionContext"] = value }
    fun platformContext(value: Boolean) = apply { settings["platformContext"] = value }
    fun lifecycleAutotracking(value: Boolean) = apply { settings["lifecycleAutotracking"] = value }
    fun exceptionAutotracking(value: Boolean) = apply { settings["exceptionAutotracking"] = value }
    fun userAnonymisation(value: Boolean) = apply { settings["userAnonymisation"] = value }
    fun deepLinkContext(value: Boolean) = apply { settings["deepLinkContext"] = value }
    fun screenViewAutotracking(value: Boolean) = apply { settings["screenViewAutotracking"] = value }
    fun screenContext(value: Boolean) = apply { settings["screenContext"] = value }
    fun applicationContext(value: Boolean) = apply { settings["applicationContext"] = value }
    fun installAutotracking(value: Boolean) = apply { settings["installAutotracking"] = value }
    fun logLevel(value: LogLevel) = apply { settings["logLevel"] = value }
}
