/*
 * Groups an accordion heading with its ordered list of row entries.
 */
package com.belnomex.ui.components.accordion

data class AccordionDataObject(
    val accordionTitle: String,
    val content: List<AccordionContent>
)
