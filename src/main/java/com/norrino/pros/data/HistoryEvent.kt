/*
 * Holds one history activity record as mutable nullable fields, for both kotlinx and Java
 * serialization.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import java.util.Date
import kotlinx.serialization.Contextual

@kotlinx.serialization.Serializable
@Instrumented
class HistoryEvent: Serializable {
    var description: String? = null
    var messageId: Int? = 0
    /**
     * Date has no built-in kotlinx serializer, so a contextual one must be registered in the
     * serializers module.
     */
    @Contextual
    var activityDate: Date? = null
    var activityType: Int? = 0
    var subject: String? = null
    var activity: String? = null
    var numberDialed: String? = null
    var numberConnectedTo: String? = null
    var duration: Int? = 0
    var details: String? = null
}
