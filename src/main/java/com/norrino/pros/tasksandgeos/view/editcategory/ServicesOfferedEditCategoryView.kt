/*
 * Operations a presenter calls to drive the edit-category screen. It sets the title, reads the
 * launching intent data, shows tasks, reports errors, syncs task switches, steps a saving dialog
 * from saving to saved to dismissed, and prompts about additional fees for one task.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO

interface ServicesOfferedEditCategoryView: BottomNavView {
    fun setTitle(title: String)
    fun getIntentData(): ServicesOfferedEditCategoryPresenter.IntentData
    fun displayTasks(tasks: List<TaskDTO>)
    fun showNetworkErrorMessage(checked: Boolean)
    fun showGenericErrorMessage(checked: Boolean)
    fun showValidationFailedMessage(message: String, checked: Boolean, logCallEvent: Boolean)
    fun updateTogglesChecked(tasks: List<TaskDTO>, checked: Boolean)
    fun showSavingDialog()
    fun updateSavingToSaved()
    fun dismissSavingDialog()
    fun showAdditionalFeesDialog(taskName: String, task: TaskDTO)
}
