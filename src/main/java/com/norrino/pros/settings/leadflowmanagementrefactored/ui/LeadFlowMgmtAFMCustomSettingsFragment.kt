/*
 * Shows the lead on/off header and switch, and then either a weekly business-hours panel or seven
 * custom lead-hour rows. What it shows comes from LiveData on a view model that is shared with the
 * host activity. Each currentStatus emission copies three flags into fields and then redraws
 * through updateStatus, which picks the texts, the visible panel and the switch behaviour, and
 * asks the listener to load business hours or business details. The other observers fill in
 * per-day hours, the pause/resume text and the AFM-hours switch as their data arrives. User
 * actions go out only through listener, which is taken from the host context in onAttach and
 * cleared in onDetach, so every call on it is dropped while it is null.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import com.norrino.pros.R
import com.norrino.pros.calendar.LocalDateUtils
import com.norrino.pros.databinding.ViewLeadFlowManagementMainAfmCustomLeadHoursBinding
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredListener
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtCurrentStatus
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtType
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.ProDateTimeUtils.Days
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visible

/**
 * Has no constructor arguments, and the layout id passed to Fragment is the layout this fragment
 * inflates.
 */
class LeadFlowMgmtAFMCustomSettingsFragment(
) : Fragment(R.layout.view_lead_flow_management_main_afm_custom_lead_hours) {

    /**
     * The view binding is created by applying the generated bind function to the fragment's view,
     * and every UI method below reaches its views through this property.
     */
    private val binding: ViewLeadFlowManagementMainAfmCustomLeadHoursBinding by viewBinding(ViewLeadFlowManagementMainAfmCustomLeadHoursBinding::bind)

    /**
     * activityViewModels scopes the view model to the host activity, so its LiveData values are
     * shared with the activity rather than owned by this fragment.
     */
    val activityViewModel: LeadFlowManagementRefactoredViewModel by OverridableLazy(activityViewModels<LeadFlowManagementRefactoredViewModel>())
    var listener: LeadFlowManagementRefactoredListener? = null

    /**
     * Set only by setCurrentStat; true when the status type is AFM_BIZ_HOURS, which selects the
     * match-business-hours panel in updateStatus.
     */
    private var isAfmMatchBusinessHoursOn: Boolean = false
    /**
     * Also read later inside the switch's checked-change listener, so that listener always
     * compares against the most recent status rather than the status seen when it was installed.
     */
    private var areLeadsOn: Boolean = false
    private var isLeadAfmHoursActive: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields must be updated before updateStatus runs, because updateStatus reads only the
        // fields and never the emitted value.
        activityViewModel.currentStatus.observe(viewLifecycleOwner) { stats ->
            setCurrentStat(stats)
            updateStatus()
        }

        activityViewModel.afmHoursPauseResumeStatusText.observe(viewLifecycleOwner) { text ->
            showAfmHoursPauseResumeStatusText(text)
        }

        // A null list means the pro has no business hours. Either way the loading indicator is
        // hidden afterwards, including when the list is empty.
        activityViewModel.allBizHours.observe(viewLifecycleOwner) { hours ->
            if (hours != null) {
                // Only days present in the list are redrawn, so rows for missing days keep
                // whatever text they showed before.
                for (day in hours) {
                    showProHasBusinessHours(day.day, day.hoursFrom, day.hoursTo)
                }
            } else {
                showProDoesNotHaveBusinessHours()
            }
            listener?.hideLoadingIndicator()
        }

        // Each emission carries a single day, so a full week needs one emission per day.
        activityViewModel.bizCustomHours.observe(viewLifecycleOwner) {
            setCustomLeadHours(dayOfWeek = it.dayOfWeek, hoursFrom = it.hoursFrom, hoursTo = it.hoursTo)
        }

        // distinctUntilChanged stops a repeated value from re-running showProHasLeadAfmHours,
        // which detaches and reattaches the switch listener and resets its texts.
        activityViewModel.proHasLeadAfmHours.distinctUntilChanged().observe(viewLifecycleOwner) { isOn ->
            showProHasLeadAfmHours(isOn)
        }

    }

    /**
     * Any lead management type other than AFM_BIZ_HOURS puts the fragment in custom lead-hours
     * mode.
     */
    private fun setCurrentStat(stats: LeadFlowMgmtCurrentStatus) {
        isAfmMatchBusinessHoursOn = stats.leadMgmtType == LeadFlowMgmtType.AFM_BIZ_HOURS
        areLeadsOn = stats.areLeadsOn
        isLeadAfmHoursActive = stats.isLeadAfmHoursActive
    }

    /**
     * Header choice: leads on gives leads_on; leads off in match mode gives leads_off; leads off
     * in custom mode gives leads_paused.
     */
    private fun updateStatus() = binding.run {
        leadStatusHeaderText.text = resources.getString(
            if (areLeadsOn) {
                R.string.lead_flow_management_leads_on
            } else {
                when {
                    isAfmMatchBusinessHoursOn -> {
                        R.string.lead_flow_management_leads_off
                    }
                    else -> {
                        R.string.lead_flow_management_leads_paused
                    }
                }
            }
        )
        leadStatusSwitch.isChecked = areLeadsOn

        leadsStatusText.text = resources.getString(if(areLeadsOn) R.string.on else R.string.off)
        leadsStatusText.setTextColor(ContextCompat.getColor(requireContext(), if(areLeadsOn) R.color.teal else R.color.coal))

        leadStatusToggleDescriptionText.text = resources.getString(
            if (areLeadsOn) {
                R.string.lead_flow_management_leads_on_subcopy
            } else {
                R.string.lead_flow_management_leads_off_subcopy
            }
        )
        // In match mode only the business-hours container is shown. The switch reports a change
        // only when it differs from the stored state: going on to off asks for the duration
        // section, off to on asks to resume, and any other combination does nothing.
        if (isAfmMatchBusinessHoursOn) {
            leadHoursCustomContainer.gone()
            matchBusinessHoursContainer.visible()
            leadStatusSwitch.setOnCheckedChangeListener { _, isChecked ->
                when {
                    areLeadsOn && !isChecked -> {
                        listener?.showDurationSection()
                    }
                    !areLeadsOn && isChecked -> {
                        listener?.resumeLeadsButtonClicked()
                    }
                }
            }
            // The requested hours come back asynchronously through the allBizHours observer, which
            // also hides the loading indicator.
            listener?.loadBusinessHours()
        } else {
            // In custom mode an empty click listener is set, and this branch installs no
            // checked-change listener.
            leadStatusSwitch.setOnClickListener {
            }
            // All rows are reset to the defaults on every status redraw in custom mode; later
            // bizCustomHours emissions then overwrite individual days.
            initDefaultCustomHours()
            initHoursRowItemsClickListeners()
            listener?.loadBusinessDetails()
        }
    }

    /**
     * An empty text hides the whole schedule container instead of showing a blank line.
     */
    private fun showAfmHoursPauseResumeStatusText(text: CharSequence) {
        if (text.isEmpty()) {
            binding.leadStatusPauseResumeScheduleContainer.gone()
        } else {
            binding.leadStatusPauseResumeScheduleContainer.visible()
            binding.leadStatusPauseResumeScheduleText.text = text
        }
    }

    /**
     * Called once per day entry. A null day, or a value that Days.fromValue does not map to a
     * weekday, changes no row but still sets the button's click handler.
     */
    private fun showProHasBusinessHours(day: Int?, hoursFrom: String?, hoursTo: String?) {
        with(binding.leadFlowManagementMainMatchBusinessHours) {

            if (day != null) {
                when (Days.fromValue(day)) {
                    Days.Sunday -> bizHoursOnOff(
                        businessHrsSundayTimeRangeFromText,
                        businessHrsSundayTimeRangeHyphenText,
                        businessHrsSundayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    Days.Monday -> bizHoursOnOff(
                        businessHrsMondayTimeRangeFromText,
                        businessHrsMondayTimeRangeHyphenText,
                        businessHrsMondayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    Days.Tuesday -> bizHoursOnOff(
                        businessHrsTuesdayTimeRangeFromText,
                        businessHrsTuesdayTimeRangeHyphenText,
                        businessHrsTuesdayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    Days.Wednesday -> bizHoursOnOff(
                        businessHrsWednesdayTimeRangeFromText,
                        businessHrsWednesdayTimeRangeHyphenText,
                        businessHrsWednesdayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    Days.Thursday -> bizHoursOnOff(
                        businessHrsThursdayTimeRangeFromText,
                        businessHrsThursdayTimeRangeHyphenText,
                        businessHrsThursdayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    Days.Friday -> bizHoursOnOff(
                        businessHrsFridayTimeRangeFromText,
                        businessHrsFridayTimeRangeHyphenText,
                        businessHrsFridayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    Days.Saturday -> bizHoursOnOff(
                        businessHrsSaturdayTimeRangeFromText,
                        businessHrsSaturdayTimeRangeHyphenText,
                        businessHrsSaturdayTimeRangeToText,
                        hoursFrom,
                        hoursTo
                    )
                    else -> {
                    }
                }
            }

            // This click handler is reassigned on every call, which has no effect beyond the first
            // call because it always does the same thing.
            businessHrsButton.setOnClickListener {
                listener?.modifyBusinessHoursBtnClicked()
            }
        }
    }

    /**
     * Weekdays get the open and closed strings, and Saturday and Sunday get the leads-paused
     * string with their hyphen and end-time views hidden. Nothing here makes those weekend views
     * visible again; only bizHoursOnOff does that, when it later receives both times.
     */
    private fun showProDoesNotHaveBusinessHours() {
        val notOpen = getString(R.string.lfm_business_hours_open)
        val closed = getString(R.string.lfm_business_hours_closed)
        val leadsPaused = getString(R.string.lfm_business_hours_leads_paused)

        with(binding.leadFlowManagementMainMatchBusinessHours) {
            businessHrsMondayTimeRangeFromText.text = notOpen
            businessHrsMondayTimeRangeToText.text = closed
            businessHrsTuesdayTimeRangeFromText.text = notOpen
            businessHrsTuesdayTimeRangeToText.text = closed
            businessHrsWednesdayTimeRangeFromText.text = notOpen
            businessHrsWednesdayTimeRangeToText.text = closed
            businessHrsThursdayTimeRangeFromText.text = notOpen
            businessHrsThursdayTimeRangeToText.text = closed
            businessHrsFridayTimeRangeFromText.text = notOpen
            businessHrsFridayTimeRangeToText.text = closed
            businessHrsSaturdayTimeRangeFromText.text = leadsPaused
            businessHrsSundayTimeRangeFromText.text = leadsPaused

            businessHrsSaturdayTimeRangeHyphenText.gone()
            businessHrsSaturdayTimeRangeToText.gone()
            businessHrsSundayTimeRangeHyphenText.gone()
            businessHrsSundayTimeRangeToText.gone()

            businessHrsButton.setOnClickListener {
                listener?.modifyBusinessHoursBtnClicked()
            }
        }
    }

    /**
     * @param isOn is true if AFM Lead Hours are on and false otherwise
     */
    private fun showProHasLeadAfmHours(isOn: Boolean) {
        // The listener is detached before isChecked is set, so applying the emitted value does not
        // call setLeadAfmHours and echo the value back to the listener.
        with (binding.leadFlowManagementMainMatchBusinessHours) {
            // Initial state

            businessHrsSwitch.setOnCheckedChangeListener(null)
            businessHrsSwitch.isChecked = isOn
            businessHrsSwitchDescription.text = businessHrsSwitch.resources.getString(
                if (isOn) R.string.lead_flow_management_afm_on_subcopy else R.string.lead_flow_management_afm_off_subcopy
            )

            // Update UI on state change
            businessHrsSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener?.setLeadAfmHours(isChecked)
                // The switch already holds this value, and CompoundButton only notifies on a real
                // change, so this does not fire the listener again.
                businessHrsSwitch.isChecked = isChecked
                businessHrsSwitchText.setTextColor(ContextCompat.getColor(requireContext(), if(isChecked) R.color.teal else R.color.coal))
                businessHrsSwitchText.text = getString(if(isChecked) R.string.on else R.string.off)
            }
            // These two lines give the initial colour and label for the emitted state; the
            // listener above updates them on later user toggles.
            businessHrsSwitchText.setTextColor(ContextCompat.getColor(requireContext(), if(isOn) R.color.teal else R.color.coal))
            businessHrsSwitchText.text = getString(if(isOn) R.string.on else R.string.off)
        }
    }

    /**
     * Draws one business-hours row. An end time equal to the midnight_12 string is shown as the
     * midnight string instead. If either time is null, the row shows leads-paused, the end text is
     * cleared and the hyphen is hidden.
     */
    private val bizHoursOnOff: (
        fromTextTextView: TextView,
        hyphenView: TextView,
        toTextTextView: TextView,
        hoursFrom: String?,
        hoursTo: String?
    ) -> Unit = { fromTextView, hyphenTextView, toTextView, hoursFrom, hoursTo ->
        val displayHoursTo = if (hoursTo == getString(R.string.midnight_12)) {
            // For example, a from text of 9:00 with an end text matching midnight_12 displays
            // 9:00, then a hyphen, then the midnight string.
            getString(R.string.midnight)
        } else {
            hoursTo
        }

        if ((hoursFrom != null) && (displayHoursTo != null)) {
            fromTextView.text = hoursFrom
            toTextView.text = displayHoursTo
            hyphenTextView.visible()
        } else {
            fromTextView.text = getString(R.string.lfm_business_hours_leads_paused)
            toTextView.text = ""
            hyphenTextView.gone()
        }
    }


    /**
     * Every row starts at midnight_12 and ends at midnight in the device's shortened time zone,
     * the same defaults that setCustomLeadHours uses when a value is null.
     */
    private fun initDefaultCustomHours() {
        val midnight12 = resources.getString(R.string.midnight_12)
        val midnight = resources.getString(R.string.midnight)

        // The time zone is read once and applied to all seven rows.
        val timeZone = LocalDateUtils.getShortenedTimeZone()

        binding.leadHoursRowItemMonday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }

        binding.leadHoursRowItemTuesday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }

        binding.leadHoursRowItemWednesday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }

        binding.leadHoursRowItemThursday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }

        binding.leadHoursRowItemFriday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }

        binding.leadHoursRowItemSaturday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }

        binding.leadHoursRowItemSunday.apply {
            setHoursFromText(midnight12)
            setHoursToText(midnight)
            setHoursTimeZoneText(timeZone)
        }
    }

    /**
     * The local vals shadow the parameters so that null times fall back to the default full-day
     * range. A null dayOfWeek matches no branch and changes nothing.
     */
    private fun setCustomLeadHours(dayOfWeek: ProDateTimeUtils.DayOfWeek?, hoursFrom: String?, hoursTo: String?) {

        val hoursFrom = hoursFrom ?: resources.getString(R.string.midnight_12)
        val hoursTo = hoursTo ?: resources.getString(R.string.midnight)

        when (dayOfWeek) {
            ProDateTimeUtils.DayOfWeek.Monday -> {
                binding.leadHoursRowItemMonday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            ProDateTimeUtils.DayOfWeek.Tuesday -> {
                binding.leadHoursRowItemTuesday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            ProDateTimeUtils.DayOfWeek.Wednesday -> {
                binding.leadHoursRowItemWednesday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            ProDateTimeUtils.DayOfWeek.Thursday -> {
                binding.leadHoursRowItemThursday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            ProDateTimeUtils.DayOfWeek.Friday -> {
                binding.leadHoursRowItemFriday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            ProDateTimeUtils.DayOfWeek.Saturday -> {
                binding.leadHoursRowItemSaturday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            ProDateTimeUtils.DayOfWeek.Sunday -> {
                binding.leadHoursRowItemSunday.apply {
                    setHoursFromText(hoursFrom)
                    setHoursToText(hoursTo)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The checkbox tap is passed to the row's own updateVisibilityForPausedText. An edit tap
     * forwards the row's day and the texts it shows at tap time, so values set earlier by
     * setCustomLeadHours are included.
     */
    private fun initHoursRowItemsClickListeners() {
        binding.leadHoursRowItemMonday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            // Inside apply, day and both getters resolve to this row, not to the fragment.
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        binding.leadHoursRowItemTuesday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        binding.leadHoursRowItemWednesday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        binding.leadHoursRowItemThursday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        binding.leadHoursRowItemFriday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        binding.leadHoursRowItemSaturday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        binding.leadHoursRowItemSunday.apply {
            setOnCheckBoxTapListener {
                updateVisibilityForPausedText(it)
            }
            setOnEditButtonTapListener {
                onEditHoursForDayClicked(
                    day = day,
                    hoursFrom = getHoursFromText(),
                    hoursTo = getHoursToText()
                )
            }
        }

        // The match-business-hours button only forwards the tap, and the listener decides what
        // matching does.
        binding.leadHoursMatchBusinessHours.setOnClickListener {
            listener?.matchWithBusinessHours()
        }

        // This runs on every custom-mode redraw, so each currentStatus emission in custom mode
        // also triggers matchWithBusinessHours once without any tap.
        listener?.matchWithBusinessHours()
    }

    /**
     * The row's day and time strings are forwarded as they are.
     */
    private fun onEditHoursForDayClicked(day: String, hoursFrom: String, hoursTo: String) {
        // Returns nothing; the edit flow is handled entirely by the listener.
        listener?.leadHoursEditButtonClicked(
            day = day,
            hoursFrom = hoursFrom,
            hoursTo = hoursTo
        )
    }

    /**
     * If the host context does not implement the listener interface, the cast fails, the exception
     * is swallowed and listener is left unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as LeadFlowManagementRefactoredListener
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the listener turns any later callbacks from views or observers into no-ops.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
