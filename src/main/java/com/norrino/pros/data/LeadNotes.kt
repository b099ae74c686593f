/*
 * Mutable note record for a lead, serializable by both kotlinx.serialization and Java
 * serialization.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@Instrumented
class LeadNotes : java.io.Serializable {

    var noteId : Int = 0
    var noteContent : String? = null
    var noteSubject : String? = null
    var noteTypeId : Int? = 0

    /**
     * Needs a Date serializer registered in the serializers module.
     */
    @Contextual
    var createDate : Date? = null
}
