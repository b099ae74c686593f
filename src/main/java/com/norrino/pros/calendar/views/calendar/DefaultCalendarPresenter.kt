/*
 * Presenter for a calendar screen that keeps a selected day, moves it on arrow, today and day-pick
 * events, and pushes a formatted header for that day to the view. It confirms appointments through
 * the lead manager, maps failures to retryable view errors, then checks calendar sync before
 * reporting success and schedules a payment reminder. It also shows a one-time calendar-sync coach
 * mark, whose dismissal saves a user attribute so it is not shown again. Rx work goes into the
 * inherited disposables, and every view call is null-safe, so results arriving after detach are
 * dropped.
 */
package com.norrino.pros.calendar.views.calendar

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.settings.CalendarView
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.ResourceProvider
import org.joda.time.LocalDate
import retrofit2.HttpException
import timber.log.Timber

class DefaultCalendarPresenter(
    factory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val manager: LeadDetailsManager,
    private val calendarManager: CalendarManager,
    private val resourceProvider: ResourceProvider,
    private val eventLogger: EventLogger,
    private var currentDate: LocalDate,
    private val paymentManager: PaymentManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<CalendarView>(factory, schedulerProvider, coroutineProvider),
    CalendarPresenter {

    /**
     * Read once at construction; the adapter and header use this snapshot, while the analytics
     * calls fetch the info again each time.
     */
    private val spInfo: SpInfo = spInfoManager.requireSpInfo()

    /**
     * Starts at the device date at construction, while onTodayClicked resets it to the injected
     * currentDate.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Check if a user has seen the CalendarSync CoachMark for the first time
     */
    private fun getCalendarSyncIntroViewed() : Boolean {
        // A false result means the coach mark has not been dismissed yet and should be shown.
        return spInfoManager.userAttribute(UserAttribute.APM_CALENDAR)
    }

    /**
     * Set a user's saved preference that maps when they've seen the Calendar Sync CoachMark
     * @param value called with true to always set CalendarSync to true
     */
    private fun setCalendarSyncIntroViewed(value: Boolean) {
        // Only a true value saves anything; false never clears the attribute. The save is tracked
        // in disposables so it is disposed with the presenter.
        if (value) {
            disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_CALENDAR))
        }
    }

    override val bottomNavItemId: Int = R.id.action_place_holder

    override fun attachView(mvpView: CalendarView) {
        super.attachView(mvpView)

        // Each attach logs the page view to both loggers, so reattaching logs again.
        eventLogger.onPageView("Calendar Settings")

        segmentAnalyticsLogger.log(
            Screen(AnalyticsScreenLocation.CALENDAR).getScreenMetric(spInfoManager.requireSpInfo().entityId))

        // The adapter is built around currentDate, while the header below reflects selectedDate.
        view?.createAdapter(currentDate, spInfo)

        updateDateViews()
    }

    private var coachMarkManager: CoachMarkManager? = null

    /**
     * Create CoachMarkManager to manage any CoachMarks on the screen
     * @param root_view the parent of RelativeLayout
     * @param coachMarkLayout child view of root_view containing nested CoachMark Views
     * @param sharedPreferences save preferences to dismiss CoachMarks in the future
     * @param version_name The name of our app version to reference when saving a value to SharedPreferences
     * @param calendar_sync_layout The specific view to punchout via CoachHolder
     */
    override fun checkAndShowCalendarSyncCoachMark(
        root_view: ViewGroup,
        coachMarkLayout: ViewGroup?,
        sharedPreferences: SharedPreferences,
        version_name: String,
        calendar_sync_layout: View
    ) {
        // A null coachMarkLayout returns before any manager is built, so no coach mark shows. Each
        // call otherwise replaces the previous manager, which the next method reads.
        coachMarkManager = CoachMarkManager(
            root_view,
            coachMarkLayout ?: return,
            sharedPreferences,
            null,
            eventLogger,
            DefaultSchedulerProvider(),
            VersionComparator(),
            managerFactory.appPropertyManager,
            version_name
        )
        checkAndShowCoachMark(calendar_sync_layout)
    }

    /**
     * Load coachHolders in a queue according to specified types, dismissBehaviors, layoutParams, and punchoutCreators
     * Proceed to show CoachMarks one by one as each CoachMark is dismissed by the user via the 'Got It' button or 'Don't Show Again' link
     */
    private fun checkAndShowCoachMark(calendar_sync_layout: View) {

        // Skipped entirely once the attribute is saved, so the coach mark appears at most until
        // its first dismissal.
        if (!getCalendarSyncIntroViewed()) {
            val punchout = view?.createPunchout(calendar_sync_layout)

            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            punchout?.let { p ->
                params.topMargin = (p.height + p.getyAxis() / 2).toInt()
                // The punchout creator returns the same punchout measured above; setOnDismiss
                // saves the attribute so later checks skip this block.
                coachMarkManager?.enqueue(
                    CoachHolder.Builder()
                        .setType(CoachMark.CalendarSync)
                        .setLayout(R.layout.coachmark_calendar_sync)
                        .setLayoutParams(params)
                        .setPunchoutCreator { punchout }
                        .setGotItEvent("Sync Schedule Coach Mark: Got It")
                        .setDontShowAgainEvent("Sync Schedule Coach Mark: Don't show again")
                        .setPageName("Sync Schedule Coach Mark")
                        .setOnDismiss {
                            setCalendarSyncIntroViewed(true)
                        }
                        .build()
                )
                // Runs only when a punchout exists; a null punchout means nothing is enqueued or
                // shown.
                coachMarkManager?.showCoachMarks()
            }
        }
    }

    override fun confirmAppointment(lead: SpLead, appointment: Appointment) {
        // The request runs on the io scheduler and results arrive on ui; the success pair is
        // passed as (appointment, lead).
        disposables.add(manager.confirmAppointment(appointment.appointmentOID, lead)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onConfirmAppointmentSuccess(it.first, it.second)
            }, { e ->
                Timber.e(e)
                // IllegalStateException gives (true, false, null), HTTP 409 gives (true, true, the
                // response's error body), and anything else gives (false, false, the default
                // message). Every branch hands the view a retry that calls confirmAppointment
                // again with the same arguments.
                when {
                    e is IllegalStateException -> view?.onConfirmAppointmentFailed(true, false, null) {
                        confirmAppointment(lead, appointment)
                    }
                    e is HttpException && e.code() == 409 -> view?.onConfirmAppointmentFailed(true, true, e.response()?.errorBody()?.string()) {
                        confirmAppointment(lead, appointment)
                    }
                    else -> view?.onConfirmAppointmentFailed(false, false, resourceProvider.getString(R.string.default_error_message)) {
                        confirmAppointment(lead, appointment)
                    }
                }
            }))
    }

    override fun onConfirmAppointmentSuccess(appointment: Appointment, lead: SpLead) {
        // This starts an async sync lookup; the view hears of success only when it finishes, while
        // the reminder below is scheduled right away.
        checkIfCalendarSyncedAfterConfirm(appointment, lead)
        Timber.i("Appointment confirmed successfully!!!")
        // Without a start date no reminder can be scheduled, so the case is only logged.
        if(appointment.eventStartDate != null) {
            paymentManager.startHaPayReminderNotificationWorkManager(
                leadId = appointment.leadId,
                appointmentTime = appointment.eventStartDate!!
            )
        } else {
            Timber.e("Attempted to create a HA Pay reminder notification with no appointment eventStartTime")
        }
    }

    override fun checkIfCalendarSyncedAfterConfirm(
        appointment: Appointment,
        lead: SpLead
    ){
        // A failed sync lookup still reports success, with synced as false, so a confirmed
        // appointment is never shown as failed because of this check.
        disposables.add(
            calendarManager.getSyncedCalendar()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    view?.onConfirmAppointmentSuccess(
                        appointment,
                        lead,
                        model.isConfirmed
                    )
                }, {
                    Timber.e(it, "Unable to determine if calendar is synced")
                    view?.onConfirmAppointmentSuccess(
                        appointment,
                        lead,
                        false
                    )
                })
        )
    }

    /**
     * Styles the `calendar_sync_expand` button in the CalendarSync component
     * Switches System icon and color
     */
    override fun setUpExpandButton(
        isExplainVisible: Boolean,
        resources: Resources,
        context: Context,
        calendar_sync_expand: ImageView
    ) {
            // Visible explanation shows the expand icon in gray; hidden shows the close icon in
            // blue.
            val iconId = if (isExplainVisible) {
                R.drawable.ic_expand_24_px
            } else {
                R.drawable.ic_close_x_24_px
            }

            // The !! throws if the vector drawable cannot be created from the resource.
            val icon = VectorDrawableCompat.create(resources, iconId, null)!!
            // Wrapping lets setTint below apply on API levels without native drawable tinting.
            val newIcon = DrawableCompat.wrap(icon)

            val sysColor = if (isExplainVisible) {
                R.color.gray_9
            } else {
                R.color.blue_btn_light
            }

            val color = ContextCompat.getColor(context, sysColor)

            DrawableCompat.setTint(newIcon!!, color)
            calendar_sync_expand.setImageDrawable(newIcon)
    }

    private fun updateDateViews() {
        // The selected LocalDate is converted to java.util.Date before formatting.
        val formattedDate: String = managerFactory.dateUtility.formatCalendarDateHeader(selectedDate.toDate())

            view?.updateDateViews(formattedDate, spInfo, selectedDate)
    }

    override fun onPreviousDayClicked() {
        eventLogger.event("Calendar Settings: Arrow Days")
        // minusDays crosses month and year bounds, so January 1 becomes December 31. The view
        // changes day before the header is refreshed.
        selectedDate = selectedDate.minusDays(1)
        view?.showDay(selectedDate)
        updateDateViews()
    }

    override fun onNextDayClicked() {
        eventLogger.event("Calendar Settings: Arrow Days")
        // plusDays likewise rolls over, so December 31 becomes January 1 of the next year.
        selectedDate = selectedDate.plusDays(1)
        view?.showDay(selectedDate)
        updateDateViews()
    }

    override fun onTodayClicked() {
        eventLogger.event("Calendar Settings: Go To Today")
        // This uses the injected currentDate, not the device clock.
        selectedDate = currentDate
        view?.showDay(selectedDate)
        updateDateViews()
    }

    override fun onDaySelected(day: LocalDate) {
        // Unlike the arrow and today handlers, picking a day logs no event.
        selectedDate = day
        view?.showDay(selectedDate)
        updateDateViews()
    }

    override fun onSyncYourScheduleClicked() {
        eventLogger.event("Calendar Settings: Sync Your Schedule")

        // Sends a Segment action metric with the entity id fetched fresh at click time.
        segmentAnalyticsLogger.log(
            Action(AnalyticsScreenLocation.CALENDAR, AnalyticsUserAction.SYNC_CALENDAR_CLICKED)
                .getActionMetric(spInfoManager.requireSpInfo().entityId)
        )

        view?.navigateToCalendarSyncList()
    }

    override fun onSyncExpandClicked() {
        // The presenter keeps no expand state; the view toggles it and passes the result to
        // setUpExpandButton.
        view?.syncExpandButton()
    }
}
