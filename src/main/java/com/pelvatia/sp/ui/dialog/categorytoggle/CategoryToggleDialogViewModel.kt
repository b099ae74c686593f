/*
 * Holds the render-ready values derived from dialog state.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

/**
 * Int fields are string resource ids or visibility values; data-class equality compares all six
 * fields.
 */
data class CategoryToggleDialogViewModel(val title: Int,
                                         val content: Int,
                                         val removeCheckboxVisibility: Int,
                                         val confirmText: Int,
                                         val loadingVisibility: Int,
                                         val buttonsEnabled: Boolean)
