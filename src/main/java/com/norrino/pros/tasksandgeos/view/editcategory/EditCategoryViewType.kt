/*
 * Names the six row kinds that edit-category content distinguishes.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

enum class EditCategoryViewType {
    BANNER_VIEW_TYPE,
    HEADER_VIEW_TYPE,
    LETTER_VIEW_TYPE,
    LETTER_VIEW_TYPE_NO_TOP_PADDING,
    TASK_VIEW_TYPE,
    FOOTER_VIEW_TYPE,
}
