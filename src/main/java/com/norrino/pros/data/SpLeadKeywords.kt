/*
 * Flattens a lead's consumer and task text fields into one space-separated keyword string, kept
 * with the lead's id.
 */
package com.norrino.pros.data

class SpLeadKeywords(lead: SpLead) {

    var leadId :Long = 0
    var keywords: String
    init {
        leadId = lead.leadId
        keywords = buildKeywordField(lead)
    }
    private fun buildKeywordField(lead: SpLead): String {
        val sb = StringBuilder()
        // Field text mapped to whether a separating space follows it
        val data = mapOf<String?,Boolean>(lead.consumerFirstName to true, lead.consumerLastName to true, lead.consumerAddr1 to true, lead.consumerAddr2 to true, lead.consumerCity to true, lead.consumerState to true, lead.consumerPostalCode to true, lead.consumerComment to true, lead.taskDescription to true, lead.consumerEmail to false)
        // Equal texts share one map key, so a repeated value is appended once, e.g. first and last
        // name both "Ann" give "Ann ".
        for (value in data){
            if (!value.key.isNullOrEmpty()) {
                sb.append(value.key?.trim())
                if(value.value) {
                    sb.append(" ")
                }
            }
        }
        // The result ends with a space unless email is set.
        return sb.toString()
    }

}
