/*
 * Analytics splits OPT_OUT further by whether the category has reviews.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

enum class CategoryToggleDialogType {
    OPT_IN,
    OPT_OUT
}
