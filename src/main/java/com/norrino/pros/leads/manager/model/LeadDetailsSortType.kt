/*
 * Sort orders for lead details, each carrying its state string.
 */
package com.norrino.pros.leads.manager.model

enum class LeadDetailsSortType(val state: String) {
    CREATION_DATE_DESC(state = "CREATION_DATE_DESC"),
    CREATION_DATE_ASC(state = "CREATION_DATE_ASC")
}
