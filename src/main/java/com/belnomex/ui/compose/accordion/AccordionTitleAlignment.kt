/*
 * Three horizontal placement options for an accordion's title.
 */
package com.belnomex.ui.compose.accordion

enum class AccordionTitleAlignment {
    START, CENTER, END
}
