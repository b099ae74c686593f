/*
 * Mutable kotlinx-serializable record; fields missing from decoded input keep their defaults, null
 * for text and zero for ids.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model

import kotlinx.serialization.Serializable

@Serializable
class LeadsOnOffDTO {
    var action: String? = null
    var answerId: Long = 0
    var answerText: String? = null
    /**
     * Date-times are held as raw strings, and no format is checked here.
     */
    var leadsOffDateTime: String? = null
    var leadsOnDateTime: String? = null
    var questionId: Long = 0
    var setId: Long = 0
}
