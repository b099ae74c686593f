/*
 * Action carrying whether the map screen's legend should be shown.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

data class UpdateLegendVisibility(val showLegend: Boolean)
