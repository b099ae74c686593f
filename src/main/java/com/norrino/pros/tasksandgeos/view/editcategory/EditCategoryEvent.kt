/*
 * Two event types: one carries AlertData for a dialog, the other a number string.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import com.norrino.pros.profile.overview.AlertData

sealed class EditCategoryEvent {
    data class ShowDialog(val data: AlertData) : EditCategoryEvent()
    data class StartDialerActivityEvent(val number: String): EditCategoryEvent()
}
