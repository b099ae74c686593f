/*
 * Holds one note on a lead, with its dates and questions, serializable by kotlinx.serialization
 * and Java Serializable.
 */
package com.norrino.pros.data

import kotlinx.serialization.Contextual
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable
@com.newrelic.agent.android.instrumentation.Instrumented
class LeadNote:Serializable{
    var noteId:Long=0
    var leadId:Long = 0
    var noteTypeId:Int? = 0

    /**
     * toLong throws NumberFormatException on non-numeric text.
     */
    fun setLeadId(leadId: String) {
        this.leadId = leadId.toLong()
    }

    var noteSubject:String? =null
    var noteMessage:String? = null

    /**
     * Date needs a contextual serializer registered at runtime.
     */
    @Contextual
    var createDate:Date?=null
    @Contextual
    var modifyDate:Date?=null
    var questionElements:MutableList<Question>?=null
}
