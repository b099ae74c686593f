/*
 * Drives a screen where a pro turns the tasks of one category on or off for one geo, sending each
 * change to the server and showing the result in the view. attachView must run before any toggle
 * handler, because it fills intentData, which they all read. Single-task toggles, all-task toggles
 * and an accepted lead-fee dialog all lead to onTasksToggleChanged. It flips the toggles at once,
 * sends the update, then reverts the failed tasks or all of them, depending on the response or
 * exception. A message saying the last task cannot be removed suppresses the "Task Not Added
 * Alert" page view.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import com.google.gson.GsonBuilder
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class DefaultServicesOfferedEditCategoryPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val phoneProvider: PhoneProvider,
    private val resourceProvider: ResourceProvider
) : BaseBottomNavPresenter<ServicesOfferedEditCategoryView>(
    managerFactory,
    schedulerProvider,
    coroutineProvider
),
    ServicesOfferedEditCategoryPresenter {

    override val bottomNavItemId: Int
        get() = R.id.action_place_holder

    val tasksAndGeosManager: TasksAndGeosManager
        get() = managerFactory.tasksAndGeosManager

    /**
     * Set only in attachView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var intentData: ServicesOfferedEditCategoryPresenter.IntentData

    override var servicesOfferedUpdated: Boolean = false

    override fun attachView(mvpView: ServicesOfferedEditCategoryView) {
        super.attachView(mvpView)

        // The !! throws if the view is detached or returns null intent data, so attaching fails
        // instead of leaving intentData unset.
        this.intentData = view?.getIntentData()!!
        managerFactory.eventLogger.onPageView("Edit Category")
        view?.setTitle(intentData.pwcDisplayDto.name)
        view?.displayTasks(intentData.pwcDisplayDto.taskDTOS)
    }

    override fun onSingleTaskToggleChanged(task: TaskDTO, checked: Boolean): Job {
        managerFactory.eventLogger.event(
            if (checked)
                "Edit Category: Toggle Task On"
            else
                "Edit Category: Toggle Task Off"
        )

        val isGatewayPro = spInfoManager.requireSpInfo().isGatewayPro
        // True only when all three amounts are exactly zero. For example, taskAmount 0, minAmount
        // 0 and maxAmount 5 give false, so a gateway pro turning that task on gets the fee dialog.
        val noLeadFees =
            task.taskAmount == 0f && task.minAmount == 0f && task.maxAmount == 0f

        // Only turning a task on can trigger the dialog. Turning a task off always saves
        // immediately.
        if (checked && isGatewayPro && !noLeadFees) {
            managerFactory.eventLogger.event("Services Offered: Lead Fees Alert")
            view?.showAdditionalFeesDialog(task.name, task)
            // Returns an empty job so the signature holds. The real save waits for
            // onAdditionalFeesDialogAccepted and never runs if the dialog is cancelled.
            return launch { }
        } else {
            view?.showSavingDialog()
        }

        return onTasksToggleChanged(listOf(task), checked)
    }

    override fun onAllTasksToggleChanged(checked: Boolean): Job {
        view?.showSavingDialog()
        managerFactory.eventLogger.event(
            if (checked)
                "Edit Category: Turn All Tasks On"
            else
                "Edit Category: Turn All Tasks Off"
        )
        // Sends only the tasks whose state differs. With active flags true, false, true and
        // checked true, only the second task is sent. If none differ, an empty list is still sent.
        val changedTasks = intentData.pwcDisplayDto.taskDTOS.filter { it.active != checked }
        return onTasksToggleChanged(changedTasks, checked)
    }

    override fun logCallEvent() {
        managerFactory.eventLogger.event("Task Not Added Alert: Call HA")
    }

    override fun callCustomerService() {
        phoneProvider.startDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber))
    }

    override fun onAdditionalFeesDialogCancelled() {
        managerFactory.eventLogger.event("Services Offered: Lead Fees Alert - Cancel")
    }

    override fun onAdditionalFeesDialogAccepted(task: TaskDTO) {
        view?.showSavingDialog()
        managerFactory.eventLogger.event("Services Offered: Lead Fees Alert - Add Tasks")
        // The returned Job is not kept. The coroutine runs on its own.
        onTasksToggleChanged(listOf(task), true)
    }

    private fun onTasksToggleChanged(tasks: List<TaskDTO>, checked: Boolean) = launch {
        try {
            // The toggles change before the request, so every failure path below has to flip them
            // back.
            view?.updateTogglesChecked(tasks, checked)
            val response =
                io {
                    tasksAndGeosManager.updateServicesActive(
                        tasks,
                        intentData.geoId,
                        checked
                    ).blockingGet()
                }
            val noRemainingTasks = isLastTaskError(response)

            // failed task oids: only those tasks are reverted
            if (!response.taskCoverageValidationDto?.failedTaskOids.isNullOrEmpty()) {
                if (!noRemainingTasks) {
                    managerFactory.eventLogger.onPageView("Task Not Added Alert")
                }
                view?.updateTogglesChecked(
                    tasks.filter {
                        // Tasks are matched by taskOid. Tasks not in failedTaskOids keep their new
                        // state.
                        response.taskCoverageValidationDto!!.failedTaskOids.any { falseOid -> falseOid == it.taskOid }
                    },
                    !checked
                )
                view?.showValidationFailedMessage(
                    response.message,
                    checked,
                    !noRemainingTasks
                )
            } else if (!response.success) {
                if (!noRemainingTasks) {
                    managerFactory.eventLogger.onPageView("Task Not Added Alert")
                }
                view?.updateTogglesChecked(tasks, !checked)
                view?.showValidationFailedMessage(
                    response.message,
                    checked,
                    !noRemainingTasks
                )
            }
            // Runs on every path that throws nothing, including a partial failure, so the saving
            // indicator always clears.
            view?.updateSavingToSaved()
            if (checked) {
                // Set when turning tasks on without an exception, even if validation rejected some
                // of them.
                managerFactory.pendingAppRatingTrigger = RateThisAppTriggers.SERVICE_OFFERED
            }
        } catch (e: IOException) { // No connection
            Timber.e(e)
            view?.updateTogglesChecked(tasks, !checked)
            view?.updateSavingToSaved()
            view?.showNetworkErrorMessage(checked)
        } catch (e: HttpException) {
            Timber.e(e)
            view?.updateTogglesChecked(tasks, !checked)
            view?.updateSavingToSaved()
            val gson = GsonBuilder().create()
            // Gson returns null for a null body, which leads to the generic message below.
            val errorResponse: ServicesOfferedPutResponse? =
                gson.fromJson(
                    e.response()?.errorBody()?.string(),
                    ServicesOfferedPutResponse::class.java
                )
            val noRemainingTasks = errorResponse != null && isLastTaskError(errorResponse)

            if (errorResponse == null || errorResponse.message.isEmpty()) {
                view?.showGenericErrorMessage(checked)
            } else {
                view?.showValidationFailedMessage(
                    errorResponse.message,
                    checked,
                    !noRemainingTasks
                )
            }
            // The alert page view is also logged when the error body could not be parsed, because
            // noRemainingTasks is then false.
            if (!noRemainingTasks) {
                managerFactory.eventLogger.onPageView("Task Not Added Alert")
            }
        } catch (e: Throwable) {
            Timber.e(e)
            view?.updateTogglesChecked(tasks, !checked)
            view?.updateSavingToSaved()
            // An IOException wrapped in a RuntimeException, as blockingGet wraps checked
            // exceptions, is still reported as a network error.
            if (e is RuntimeException && e.cause is IOException) {
                view?.showNetworkErrorMessage(checked)
            } else {
                view?.showGenericErrorMessage(checked)
            }
        }
    }

    /**
     * Case-insensitive substring check. "Cannot remove the LAST task" gives true, and an empty
     * message gives false.
     */
    private fun isLastTaskError(response: ServicesOfferedPutResponse): Boolean {
        return response.message.isNotEmpty() &&
                response.message.lowercase(Locale.getDefault()).contains("cannot remove the last")
    }
}
