/*
 * Describes one business highlight as shown in the UI, with its type id and a selected flag.
 */
package com.pelvatia.sp.feature.businesshighlights.ui

data class BusinessHighlight(val businessHighlightTypeId: Long,
                             val name: String,
                             val description: String,
                             val iconUrl: String,
                             val selected: Boolean)
