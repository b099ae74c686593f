/*
 * Sets out what the edit-category screen needs from its presenter: handlers for toggle changes,
 * fees-dialog answers and support calls, plus a flag for saved changes.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import kotlinx.coroutines.Job

interface ServicesOfferedEditCategoryPresenter
    : BottomNavPresenter<ServicesOfferedEditCategoryView> {

    // Read by the activity on back to choose between RESULT_OK and RESULT_CANCELED.
    var servicesOfferedUpdated:Boolean

    fun onSingleTaskToggleChanged(task: TaskDTO, checked: Boolean): Job
    fun onAllTasksToggleChanged(checked: Boolean): Job
    fun onAdditionalFeesDialogAccepted(task: TaskDTO)
    fun onAdditionalFeesDialogCancelled()
    fun logCallEvent()
    fun callCustomerService()

    // geoId defaults to 0, which matches the fallback used when reading the intent.
    data class IntentData(var pwcDisplayDto: PwcDisplayDTO, var geoId: Int=0)
}
