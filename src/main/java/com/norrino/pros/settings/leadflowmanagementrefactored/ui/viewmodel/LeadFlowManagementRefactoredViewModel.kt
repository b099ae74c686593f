/*
 * Keeps the lead flow management screen state as LiveData that fragments of one activity observe
 * and update. Most fields are public MutableLiveData that any holder writes directly; the current
 * status alone is read-only outside and changes only through currentStatus().
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrino.pros.OpenForTesting
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtBusinessHoursDayOfWeek
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtBusinessHoursDays
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtCurrentStatus
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import java.util.Calendar

@OpenForTesting
open class LeadFlowManagementRefactoredViewModel : ViewModel() {

    val pauseStatusTextVisibility = MutableLiveData<Boolean>()
    val pauseStatusText = MutableLiveData<String>()
    val proHasLeadAfmHours = MutableLiveData<Boolean>()
    val allBizHours = MutableLiveData<List<LeadFlowMgmtBusinessHoursDays>?>()
    val bizCustomHours = MutableLiveData<LeadFlowMgmtBusinessHoursDayOfWeek>()
    val afmHoursPauseResumeStatusText = MutableLiveData<String>()
    val pausedReasons = MutableLiveData<List<AnswerElement>?>()
    val isCustomDateRange = MutableLiveData<Boolean>()
    val customPauseDate = MutableLiveData<Calendar>()
    val customResumeDate = MutableLiveData<Calendar>()

    /**
     * Private backing field, so only this class can change the status.
     */
    private val _currentStatus = MutableLiveData<LeadFlowMgmtCurrentStatus>()
    val currentStatus: LiveData<LeadFlowMgmtCurrentStatus>
        get() = _currentStatus

    fun currentStatus(curStatusMgmt: LeadFlowMgmtCurrentStatus) {
        // postValue works from any thread but delivers later on the main thread, so
        // currentStatus.value may still hold the old status right after this call, and of several
        // quick posts only the last reaches observers.
        _currentStatus.postValue(curStatusMgmt)
    }
}
