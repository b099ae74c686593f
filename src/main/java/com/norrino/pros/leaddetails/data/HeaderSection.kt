/*
 * Immutable header state for a lead; status defaults to a StatusInfo labelled "Set status", and
 * both click callbacks default to no-ops.
 */
package com.norrino.pros.leaddetails.data

data class HeaderSection(
    val dateReceived: String = "",
    val projectTitle: String = "",
    val status: StatusInfo = StatusInfo(null, "Set status", -1),
    val isHeaderSectionRefreshing: Boolean = false,
    val isShowAutoStatusBanner: Boolean = false,
    val onStatusClick: (StatusInfo) -> Unit = {},
    val onAutoDismissCloseClick: () -> Unit = {}
)
