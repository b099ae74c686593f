/*
 * Holds ready-to-render row state: color resource ids, title size in sp, the expansion flag and
 * the tap callback.
 */
package com.belnomex.ui.components.accordion

data class AccordionContentViewObject(
    val id: Int,
    val title: String,
    val titleSize: Int,
    val content: String,
    val isVisible: Boolean,
    val textColor: Int,
    val contentTextColor: Int,
    val dividerColor: Int,
    val click: (AccordionContentViewObject) -> Unit
)
