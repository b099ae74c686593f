/*
 * Holds payment text, two button labels and a message; actions default to allowed.
 */
package com.norrino.pros.opportunityleads.redesign

data class UiState(
    val paymentInfo : String = "",
    val olRedesignNegativeButtonText : String = "",
    val olRedesignImInterestedButtonText : String = "",
    val oppMessage : OppMessage = OppMessage(),
    val canActionOpportunityLeads : Boolean = true
)
