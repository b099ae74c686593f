package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewPauseLeadsDatePickerBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.SimpleDateUtilities
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.setSafeOnClickListener
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import java.util.Calendar
import java.util.Date

class LeadFlowMgmtPausedDatePickerFragment :
    Fragment(R.layout.view_pause_leads_date_picker),
    TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    private val binding: ViewPauseLeadsDatePickerBinding by viewBinding { view ->
        ViewPauseLeadsDatePickerBinding.bind(view)
    }

    var listener: LeadFlowManagementRefactoredListener? = null

    /**
     * Object containing the date/time of the currently set custom pause date
     */
    private var mCustomPauseDate: Calendar? = null

    /**
     * Temporary object containing the date of the currently set custom pause date
     */
    private lateinit var mCustomPauseDateTemp: Calendar

    /**
     * An object containing the date/time of the currently set custom resume date
     */
    private var mCustomResumeDate: Calendar? = null

    /**
     * A temporary object containing the date of the currently set custom resume date
     */
    private lateinit var mCustomResumeDateTemp: Calendar

    val activityViewModel: LeadFlowManagementRefactoredViewModel by OverridableLazy(
        activityViewModels<LeadFlowManagementRefactoredViewModel>()
    )

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the lateinit pause temp a value before any dialog callback can read it.
        mCustomPauseDateTemp = Calendar.getInstance()
        binding.pauseOnEditText.setSafeOnClickListener { showCustomDateDialog(CustomDateType.PAUSE_ON) }
        binding.resumeOnEditText.setSafeOnClickListener { resumeLeadsOnClicked() }
    }

    /**
     * Handle the 'Resume leads on:' click. Verifies that the user has set a date/time in the 'Pause Leads on:' field
     * before allowing them to set a Resume date. If no 'Pause Leads on:' date has been set, display a snackbar.
     */
    private fun resumeLeadsOnClicked() {
        if (mCustomPauseDate == null) {
            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(binding.root, resources.getString(R.string.please_select_a_pause_date_first), -1).show()
        } else {
            showCustomDateDialog(CustomDateType.RESUME_ON)
        }
    }

    /**
     * Launches the system date picker so that users may set the date of either pause or resume leads
     */
    private fun showCustomDateDialog(type: CustomDateType) {
        val today = Calendar.getInstance()
        val twoDaysAhead = Calendar.getInstance()
        // This is two days ahead at 00:00. Only its date is used, as the resume
        // picker's initial selection.
        twoDaysAhead.add(Calendar.DATE, 2)
        twoDaysAhead.set(Calendar.HOUR_OF_DAY, 0)
        twoDaysAhead.set(Calendar.MINUTE, 0)
        val prototypeDate = if (type == CustomDateType.PAUSE_ON) {
            today.clone() as Calendar
        } else {
            twoDaysAhead.clone() as Calendar
        }

        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->
            if (type == CustomDateType.PAUSE_ON) {
                mCustomPauseDateTemp = Calendar.getInstance()
                // Calendar.set(year, month, day) changes only the date, so hour and minute stay at
                // the current time until the time picker overwrites them. Seconds and milliseconds
                // are never reset and keep their values from when this Calendar was created.
                mCustomPauseDateTemp[year, monthOfYear] = dayOfMonth
            } else if (type == CustomDateType.RESUME_ON) {
                // The resume temp is always assigned here before showCustomTimeDialog runs for
                // RESUME_ON, which is what makes the lateinit read in the time callback valid.
                mCustomResumeDateTemp = Calendar.getInstance()
                mCustomResumeDateTemp[year, monthOfYear] = dayOfMonth
            }

            // now show the time picker
            showCustomTimeDialog(type)
        }, prototypeDate.get(Calendar.YEAR), prototypeDate.get(Calendar.MONTH), prototypeDate.get(Calendar.DAY_OF_MONTH))

        if (type == CustomDateType.PAUSE_ON) {
            val max = today.time
            // getTime() returns a new Date, so adding to it leaves today unchanged. The pause
            // window runs from now to 30 days ahead, and the constant must be in milliseconds.
            max.time += LeadFlowManagementRefactoredManager.Companion.Durations.THIRTY_DAYS
            datePickerDialog.datePicker.maxDate = max.time
            datePickerDialog.datePicker.minDate = today.timeInMillis
        } else if (type == CustomDateType.RESUME_ON) {
            val min = Calendar.getInstance()
            // Only reached after resumeLeadsOnClicked checked that a pause date is set, so the !!
            // here holds. The resume window runs from 15 minutes to 14 days after the pause
            // moment.
            min.timeInMillis = mCustomPauseDate!!.timeInMillis + LeadFlowManagementRefactoredManager.Companion.Durations.FIFTEEN_MINUTES
            datePickerDialog.datePicker.minDate = min.timeInMillis

            val max = Calendar.getInstance()
            max.timeInMillis = mCustomPauseDate!!.timeInMillis + LeadFlowManagementRefactoredManager.Companion.Durations.FOURTEEN_DAYS
            datePickerDialog.datePicker.maxDate = max.timeInMillis
        }

        datePickerDialog.show()
    }

    /**
     * Presents system's time picker so that users may set the time of the previously selected Pause or Resume date
     */
    private fun showCustomTimeDialog(type: CustomDateType) {
        val pickerStartTime = Calendar.getInstance()
        // The pause time picker starts one minute from now, so at 14:59:30 it opens at 15:00. The
        // resume time picker starts at midnight.
        pickerStartTime.add(Calendar.SECOND, 60)
        if (type == CustomDateType.RESUME_ON) {
            pickerStartTime.set(Calendar.HOUR_OF_DAY, 0)
            pickerStartTime.set(Calendar.MINUTE, 0)
        }

        val timePickerDialog = TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
            if (type == CustomDateType.PAUSE_ON) {
                mCustomPauseDateTemp[Calendar.HOUR_OF_DAY] = hourOfDay
                mCustomPauseDateTemp[Calendar.MINUTE] = minute
            } else if (type == CustomDateType.RESUME_ON) {
                mCustomResumeDateTemp[Calendar.HOUR_OF_DAY] = hourOfDay
                mCustomResumeDateTemp[Calendar.MINUTE] = minute
            }

            // A resume moment must fall between 15 minutes and 14 days after the pause moment;
            // otherwise the time picker is shown again. Both are compared as whole minutes, since
            // each temp keeps the seconds of the moment its date was picked.
            val resumeValid = type != CustomDateType.RESUME_ON ||
                (mCustomResumeDateTemp.timeInMillis / 60_000 - mCustomPauseDate!!.timeInMillis / 60_000) * 60_000 in
                LeadFlowManagementRefactoredManager.Companion.Durations.FIFTEEN_MINUTES..LeadFlowManagementRefactoredManager.Companion.Durations.FOURTEEN_DAYS
            if (resumeValid) populatePauseResumeField(type) else showCustomTimeDialog(type)
        }, pickerStartTime[Calendar.HOUR_OF_DAY], pickerStartTime[Calendar.MINUTE], false)

        timePickerDialog.show()
    }

    /**
     * Takes the previously selected pause or resume date and time and sets the previously empty textfield
     */
    private fun populatePauseResumeField(checkClickedField: CustomDateType) {
        if (checkClickedField == CustomDateType.PAUSE_ON) {
            // Cloned so that picking again, which replaces or edits the temp Calendar, cannot
            // change the value already shown and published to the view model.
            mCustomPauseDate = mCustomPauseDateTemp.clone() as Calendar
            binding.pauseOnEditText.setText(getFormattedPauseResumeDateString(mCustomPauseDate!!.time))
            // The resume field stays hidden until a pause date exists.
            binding.resumeContainer.setVisibility(View.VISIBLE)
            activityViewModel.customPauseDate.value = mCustomPauseDate
        } else if (checkClickedField == CustomDateType.RESUME_ON) {
            mCustomResumeDate = mCustomResumeDateTemp.clone() as Calendar
            binding.resumeOnEditText.setText(getFormattedPauseResumeDateString(mCustomResumeDate!!.time))
            activityViewModel.customResumeDate.value = mCustomResumeDate
        }
    }

    /**
     * Formats the supplied date for the Pause and Resume dates
     */
    private fun getFormattedPauseResumeDateString(date: Date): String {
        return if (SimpleDateUtilities.isToday(date)) {
            // Produces the today string followed by text such as " at 3:00 PM EST". Dates other
            // than today or tomorrow show as "March 5 @ 3:00 PM EST".
            resources.getString(R.string.today) + SimpleDateUtilities.formatDate(date, " 'at' h:mm a z")
        } else if (SimpleDateUtilities.isTomorrow(date)) {
            resources.getString(R.string.tomorrow) + SimpleDateUtilities.formatDate(date, " 'at' h:mm a z")
        } else {
            SimpleDateUtilities.formatDate(date, "MMMM d '@' h:mm a z")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the listener, the cast failure is swallowed and
            // listener stays null.
            listener = context as LeadFlowManagementRefactoredListener
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so the detached host is not retained.
        listener = null
    }

    companion object {
        /**
         * Selects which field, pause or resume, a date and time dialog flow writes to.
         */
        private enum class CustomDateType {
            PAUSE_ON,
            RESUME_ON
        }
    }
}
