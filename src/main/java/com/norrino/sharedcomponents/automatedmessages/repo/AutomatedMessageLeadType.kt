/*
 * Lead categories, each carrying the lowercase string form of its type.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

enum class AutomatedMessageLeadType(val type: String) {
    ADS("ads"),
    LEADS("leads")
}
