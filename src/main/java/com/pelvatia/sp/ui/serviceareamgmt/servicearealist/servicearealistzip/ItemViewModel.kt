/*
 * Holds one zip-code row's text and its mutable checked state for the list.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

data class ItemViewModel(
    val zip: String?,
    var isChecked: Boolean = false
)

fun toItemViewModel(zip: String?, isChecked: Boolean) = ItemViewModel(zip, isChecked)
