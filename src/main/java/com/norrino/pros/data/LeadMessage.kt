/*
 * Holds one message's content, type, subject, sender and recipient, every field nullable and
 * mutable, serializable by both kotlinx.serialization and Java Serializable.
 */
package com.norrino.pros.data

import java.io.Serializable

@kotlinx.serialization.Serializable
@com.newrelic.agent.android.instrumentation.Instrumented
class LeadMessage:Serializable{
    var messageId: Long?=0L
    var messageContent: String?=null
    var messageTypeId:Int? = 0
    var subject:String?=null
    var createdDate:String?=null
    var fromUserId:Long? = 0
    var toUserId:Long? = 0
    var userGenerated: Boolean? = false
}
