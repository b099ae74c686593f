/*
 * Drives the hours screen from hoursOfOperationScreenState. createHours rebuilds a
 * ServiceProviderHoursOfOperation from that state whenever the handler compares or saves, and
 * every edit becomes a dispatched action. Editing a time is a hand-off: selectTime stores the day,
 * the selection type and a starting time, then opens the time selector, whose own handler writes
 * the chosen time back.
 */
package com.pelvatia.sp.ui.hours

import android.content.res.Resources
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation.Day
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.dialog.time.ShowTimeSelectorDialog
import com.pelvatia.sp.util.determineDayFromButton
import com.pelvatia.sp.util.determineLocalTimeFromButtonAndStatus
import com.pelvatia.sp.util.setCloseHours
import com.pelvatia.sp.util.setOpenHours
import javax.inject.Inject
import org.threeten.bp.LocalTime

@ApplicationScope
class HoursOfOperationViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: HoursOfOperationScreenActionCreator,
    private val resources: Resources
) {

    /**
     * The hours as the screen state holds them now; a day without a time gets the default time.
     */
    fun createHours(): ServiceProviderHoursOfOperation = with(store.currentState().hoursOfOperationScreenState) {
        ServiceProviderHoursOfOperation.create(
            openAllDay,
            byAppointment,
            day(isMondayOpen, mondayOpen, mondayClosed),
            day(isTuesdayOpen, tuesdayOpen, tuesdayClosed),
            day(isWednesdayOpen, wednesdayOpen, wednesdayClosed),
            day(isThursdayOpen, thursdayOpen, thursdayClosed),
            day(isFridayOpen, fridayOpen, fridayClosed),
            day(isSaturdayOpen, saturdayOpen, saturdayClosed),
            day(isSundayOpen, sundayOpen, sundayClosed)
        )
    }

    /**
     * A closed day keeps no times. A missing open or close time becomes setOpenHours(null) or
     * setCloseHours(null), the same defaults selectTime starts the picker with. Note that the
     * close time is passed before the open time.
     */
    private fun day(isOpen: Boolean, open: LocalTime?, close: LocalTime?): Day =
        if (isOpen) Day.create(false, setCloseHours(close), setOpenHours(open)) else Day.createClosedDay()

    /**
     * hours are the hours the screen opened with: with changes since, a dialog asks before they
     * are dropped.
     */
    fun toolbarBackTapped(hours: ServiceProviderHoursOfOperation) {
        // Relies on the equality of the two built values, so a time that is changed and then set
        // back counts as unchanged and leaves without asking.
        if (hours != createHours()) {
            // Discard dispatches GoBack; keep editing carries no action, so the screen stays open.
            store.dispatch(
                ShowAlertDialog(
                    title = resources.getString(R.string.alert_discard_changes),
                    negativeButtonText = resources.getString(R.string.action_discard),
                    negativeButtonAction = GoBack(),
                    positiveButtonText = resources.getString(R.string.action_keep_editing),
                    positiveButtonAction = null
                )
            )
        } else {
            store.dispatch(GoBack())
        }
    }

    /**
     * An open day whose closing time is not after its opening time is flagged and nothing is saved.
     */
    fun onSaveHoursClicked() {
        // Dispatched before validating, so that error flags from an earlier save attempt do not
        // carry over.
        store.dispatch(HoursResetError)
        val hours = createHours()
        val invalidDays = if (hours.alwaysOpen()) {
            emptyList()
        } else {
            // A day fails when it is open and its to time is not after its from time. For example,
            // 9:00 to 9:00 fails, as does 9:00 to 8:00, while 9:00 to 17:00 passes; null days are
            // skipped.
            listOf(
                HoursSelectedDay.MONDAY to hours.monday(),
                HoursSelectedDay.TUESDAY to hours.tuesday(),
                HoursSelectedDay.WEDNESDAY to hours.wednesday(),
                HoursSelectedDay.THURSDAY to hours.thursday(),
                HoursSelectedDay.FRIDAY to hours.friday(),
                HoursSelectedDay.SATURDAY to hours.saturday(),
                HoursSelectedDay.SUNDAY to hours.sunday()
            ).filter { (_, day) -> day != null && !day.closed() && !day.to().isAfter(day.from()) }
                .map { it.first }
        }
        // Nothing is saved while any day fails, and each failing day gets its own error action, so
        // two bad days mean two dispatches.
        if (invalidDays.isEmpty()) {
            store.dispatch(screenActionCreator.saveHours(hours))
        } else {
            invalidDays.forEach { store.dispatch(SetDayValidationError(it)) }
        }
    }

    fun onOpenButtonClicked(viewId: Int) = selectTime(viewId, HoursSelectionType.OPEN)

    fun onClosedButtonClicked(viewId: Int) = selectTime(viewId, HoursSelectionType.CLOSE)

    /**
     * Marks which day and time the selector sets, and starts the selector at that time.
     */
    private fun selectTime(viewId: Int, selectionType: HoursSelectionType) {
        // A view id that maps to no day ends the call before anything is dispatched.
        val day = determineDayFromButton(viewId) ?: return
        // The day and the selection type are stored first, so the time the selector later sets
        // lands on this day's open or close field.
        store.dispatch(SetDay(day))
        store.dispatch(SetSelectionType(selectionType))
        val time = determineLocalTimeFromButtonAndStatus(store.currentState().hoursOfOperationScreenState, day, selectionType)
        // A day without a stored time starts the picker at the same default that createHours would
        // save for that side.
        store.dispatch(SetTime(time ?: if (selectionType == HoursSelectionType.OPEN) setOpenHours(null) else setCloseHours(null)))
        store.dispatch(ShowTimeSelectorDialog)
    }

    /**
     * The 24/7 box reports here too, under its own id.
     */
    fun onDayStatusChanged(viewId: Int, isChecked: Boolean) {
        if (viewId == R.id.open247_check) {
            store.dispatch(SetOpenAllDay(isChecked))
        } else {
            determineDayFromButton(viewId)?.let { store.dispatch(SetDayStatus(it, isChecked)) }
        }
    }

    fun onByAppointmentChanged(isChecked: Boolean) {
        store.dispatch(SetByAppointment(isChecked))
    }
}
