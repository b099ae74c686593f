/*
 * Pairs a lead status mask with an archived flag, defaulting to none and false.
 */
package com.belnomex.ui.pro.components.view

data class AngiProLeadBoardFilterResult(
    var leadStatus: AngiProLeadBoardFilterLeadStatus = AngiProLeadBoardFilterLeadStatus(),
    var archived: Boolean = false,
)
