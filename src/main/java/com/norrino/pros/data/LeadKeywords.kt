/*
 * Builds one search string from a lead's name, address, comments, task description and email, and
 * keeps it with the lead id.
 */
package com.norrino.pros.data

class LeadKeywords(lead: SpLead) {

    var leadId: Long = lead.leadId

    /**
     * Computed once at construction, so later changes to the lead do not update it.
     */
    var keywords: String = buildKeywords(lead)

    /** Joins the lead's searchable fields; the flag tells whether a separator follows the value. */
    fun buildKeywords(lead: SpLead): String {
        val keywords = StringBuilder()
        val list: MutableList<Pair<String?, Boolean>> = mutableListOf()
        list.add(Pair(lead.consumerFirstName, true))
        list.add(Pair(lead.consumerLastName, true))
        list.add(Pair(lead.consumerAddr1, true))
        list.add(Pair(lead.consumerAddr2, true))
        list.add(Pair(lead.consumerCity, true))
        list.add(Pair(lead.consumerState, true))
        list.add(Pair(lead.consumerPostalCode, true))
        list.add(Pair(lead.consumerComment, true))
        list.add(Pair(lead.taskDescription, true))
        list.add(Pair(lead.consumerEmail, false))
        // The field values become the map keys, so equal values collapse into one entry at the
        // first position, carrying the last flag. For example, if the email equals the first name,
        // that single entry gets no trailing space.
        val toMap = list.toMap()
        for ((key, value) in toMap) {
            // Emptiness is checked before trimming, so a whitespace-only value adds just a
            // separator space.
            if (key != null && key.isNotEmpty()) {
                keywords.append(key.trim())
                if (value)
                    keywords.append(' ')
            }
        }
        return keywords.toString()
    }
}
