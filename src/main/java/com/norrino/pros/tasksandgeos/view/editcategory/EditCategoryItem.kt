/*
 * Row models for a list: each subclass forwards its own default EditCategoryViewType to the base
 * class, so a consumer can pick a layout from viewType alone. The rows carry display text, flags
 * and click callbacks, and do no work themselves.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO

/**
 * viewType is set once, at construction, from the subclass's type argument. Passing a non-default
 * type makes viewType disagree with the subclass.
 */
sealed class EditCategoryItem(val viewType: EditCategoryViewType) {
    data class BannerItem(
        val type: EditCategoryViewType = EditCategoryViewType.BANNER_VIEW_TYPE,
        val gatewayProsBannerText: CharSequence = "",
        val isGatewayProsBanner: Boolean = false,
        val isLeadFeesBanner: Boolean = true,
        val showViewOnlyCall: Boolean,
        val callCustomerService: () -> Unit
    ) : EditCategoryItem(type)

    data class FooterItem(
        val type: EditCategoryViewType = EditCategoryViewType.FOOTER_VIEW_TYPE,
        val onClick: () -> Unit): EditCategoryItem(type)

    data class HeaderItem(
        val type: EditCategoryViewType = EditCategoryViewType.HEADER_VIEW_TYPE,
        val onClick: () -> Unit): EditCategoryItem(type)

    data class LetterItem(
        val type: EditCategoryViewType = EditCategoryViewType.LETTER_VIEW_TYPE,
        val text: String = "",
        val firstItem: Boolean = false): EditCategoryItem(type)

    /**
     * onClick receives the item itself, so the handler can read taskDto, isActive and modifiable
     * of the tapped row.
     */
    data class TaskItem(
        val type: EditCategoryViewType = EditCategoryViewType.TASK_VIEW_TYPE,
        val taskText: String = "",
        val amountText: String = "",
        val isActive: Boolean = false,
        val modifiable: Boolean,
        val taskDto: TaskDTO,
        val onClick: (taskItem: TaskItem) -> Unit): EditCategoryItem(type)
}
