/*
 * Drives the lead flow settings screen. User actions such as choosing a pause duration, a pause
 * reason, custom dates, resuming or cancelling a pause become LeadsOnOffDTO updates sent through
 * LeadFlowManagementRefactoredManager, after which SP info is re-synced and the view is told which
 * main section to show. Status texts for a current or scheduled pause come from the SP info's
 * notification on and off dates. The AFM hours texts compare the current time, or the stored
 * resume date, against per-day lead AFM hours from SpInfoManager. A discount offer flow, gated by
 * the AFMV3 A/B test, saves and syncs accepted or rejected user attributes before leads are
 * changed, and all Rx work goes into the inherited disposables, runs on the io scheduler and
 * reports back on the ui scheduler.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Pair
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getBoolean
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.profile.webservice.LeadAfmHour
import com.norrino.pros.profile.webservice.ProfileBusinessHour
import com.norrino.pros.profile.webservice.SpLeadAfmHour
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager.Companion.Durations
import com.norrino.pros.settings.leadflowmanagementrefactored.data.asDomainModel
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsPauseQuestions
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.SimpleDateUtilities
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.TestVariant
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.determineNextOpenDayAndHourOffset
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The presenter keeps little state of its own: the nullable view, the last chosen pause duration
 * and one lazily cached app property. Lead state, offer state and test groups are read from
 * SpInfoManager, ABTestManager or AppPropertyManager on each call, so results can change between
 * calls as those sources sync.
 */
class DefaultLeadFlowManagementRefactoredViewPresenter(
    view: LeadFlowManagementRefactoredView?,
    private val leadFlowManager: LeadFlowManagementRefactoredManager,
    private val spInfoManager: SpInfoManager,
    private val profileManager: ProfileManager,
    private val eventLogger: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val abTestManager: ABTestManager,
    schedulerProvider: SchedulerProvider,
    private val actionRuleManager: ActionRuleManager,
    private val appPropertyManager: AppPropertyManager
) : DefaultBottomNavigationViewPresenter(view, schedulerProvider), LeadFlowManagementRefactoredViewPresenter {

    /**
     * This field shadows the constructor parameter so the presenter can null it on destroy. Every
     * callback goes through view?., so results that arrive after destruction are dropped.
     */
    private var view: LeadFlowManagementRefactoredView? = view

    /**
     * Holds the last duration picked in pauseDurationClicked, in milliseconds since it is added to
     * Date.time. pauseReasonClicked reads it later, so a reason chosen before any duration uses 0
     * and makes the resume time equal to the pause time.
     */
    private var pauseDateOffset: Long = 0

    override fun onViewDestroyed() {
        // Clearing the reference before the base class handles destruction means any Rx callback
        // that still fires finds a null view.
        view = null
        super.onViewDestroyed()
    }

    /**
     * Re-syncs SP info and rebuilds the main section; setLeadAfmHours calls it after posting hours
     * so the screen reflects the new server state.
     */
    override fun refreshSpInfo() {
        disposables.add(
            spInfoManager.syncSpInfo()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.initMainSection()
                }, {
                    view?.handleNetworkError(it)
                })
        )
    }

    /**
     * This is the second step after a leads change: server state is fetched again before the view
     * is told which section to show, so the section is drawn from fresh SP info rather than from
     * the request just sent.
     */
    private fun loadData(answerId: Int) {
        disposables.add(
            spInfoManager.syncSpInfo()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    setData(answerId)
                }, {
                    view?.handleNetworkError(it)
                })
        )
    }

    private fun setData(answerId: Int) {
        // With AFMV3 on, the answer id is replaced by 0; otherwise the id of the chosen pause
        // reason is passed through to the view.
        if (isAfmV3On()) {
            view?.showMainSection(true, 0)

        } else {
            view?.showMainSection(false, answerId)
        }
    }

    // region Manage Leads
    override fun modifyLeads(
        onDate: Date,
        offDate: Date,
        action: String
    ) {
        // Short form used by resume and cancel. No reason was picked, so it sends answer id 0,
        // null text and zero set and question ids.
        modifyLeads(onDate, offDate, action, 0, null, 0L, 0L)
    }

    /**
     * Builds the leads on/off request and sends it. Both success paths end in loadData(answerId),
     * which re-syncs SP info and refreshes the main section, and network errors go to
     * handleNetworkError.
     */
    override fun modifyLeads(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long
    ) {
        // Both dates use a pattern with a literal T and a numeric zone offset from Z, so the
        // server gets the device's local time together with its offset.
        val onDateForJson = SimpleDateUtilities.formatDate(
            onDate,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )

        val offDateForJson = SimpleDateUtilities.formatDate(
            offDate,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )

        val leadsOnOffDTO = LeadsOnOffDTO()
        leadsOnOffDTO.leadsOnDateTime = onDateForJson
        leadsOnOffDTO.leadsOffDateTime = offDateForJson
        leadsOnOffDTO.action = action
        // answerId widens from Int to Long for the DTO; 0 stands for no chosen reason in every
        // caller here.
        leadsOnOffDTO.answerId = answerId.toLong()
        // answerText is set only when present, leaving the DTO's own default otherwise.
        if (answerText != null) {
            leadsOnOffDTO.answerText = answerText
        }
        leadsOnOffDTO.setId = questionSetId
        leadsOnOffDTO.questionId = questionId

        // Under AFMV3, a claimed offer that has not yet been rejected is marked rejected as soon
        // as leads are changed.
        if (isAfmV3On() && isOfferClaimed() && !isOfferRejected()) {
            // A failure of the leads update is printed and turned into completion, so the rejected
            // attribute is still saved and synced even if the leads change did not go through.
            // Only save or sync failures reach handleNetworkError.
            disposables.add(
                leadFlowManager.updateLeadsStatus(leadsOnOffDTO)
                    .subscribeOn(schedulerProvider.io())
                    .doOnError {
                        it.printStackTrace()
                    }.onErrorComplete()
                    .andThen(spInfoManager.saveUserAttribute(UserAttribute.AFMV3LeadDiscountOfferRejected))
                    .andThen(spInfoManager.syncUserAttributes())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        loadData(answerId)
                    }, {
                        view?.handleNetworkError(it)
                    })
            )
        } else {
            // Without the offer case the update runs alone, and its error goes straight to the
            // view.
            disposables.add(
                leadFlowManager.updateLeadsStatus(leadsOnOffDTO)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        loadData(answerId)
                    }, {
                        view?.handleNetworkError(it)
                    })
            )
        }
    }

    /**
     * Fetches the pause reason question set for fixed set and question ids and hands the sorted
     * answers to the view. isCustomDateRange is only carried through so the view knows which flow
     * opened the reasons, both on success and on error.
     */
    override fun loadQuestions(isCustomDateRange: Boolean) {
        eventLogger.event("Lead Flow Settings: Pause Leads")
        view?.showLoadingIndicator()

        // asObservable turns the manager's Flow into an Rx Observable so it can share the
        // disposables and schedulers. Each emitted response re-sorts and re-populates the list.
        disposables.add(
            leadFlowManager.loadQuestions(1617L, 200375L).asObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: LeadsPauseQuestions ->
                    // success. sort the returned result by answerDisplaySequence
                    getAnswersAndSort(response, 200375L, isCustomDateRange)

                }, { _: Throwable ->
                    // error
                    view?.errorLoadingQuestions(isCustomDateRange)
                })
        )
    }

    private fun getAnswersAndSort(
        response: LeadsPauseQuestions,
        questionId: Long,
        isCustomDateRange: Boolean
    ) {
        // Collects the answers of every question whose id equals questionId, so duplicate matches
        // are concatenated. sortBy is stable, so equal display sequences keep server order. A null
        // question list gives an empty list that is still passed to the view.
        val answerElements = ArrayList<AnswerElement>()

        response.question?.also { question ->
            question.forEach {
                if (it.questionID.toLong() == questionId) {
                    answerElements.addAll(it.answerElements!!)
                }
            }
        }
        answerElements.sortBy { it.answerDisplaySequence }

        view?.populateAnswersAndShowReasons(answerElements, isCustomDateRange)
    }

    /**
     * Picks one of three outcomes from SP info: paused with a future resume date, scheduled to
     * pause with an off date, or no status text at all.
     */
    override fun setPauseStatusText() {
        val sp = spInfoManager.requireSpInfo()
        val notificationOnDate: DateTime? = sp.notifOnDate
        val notificationOffDate = sp.notifOffDate
        val now = DateTime.now()

        val leadsAreCurrentlyOn = leadsAreOn()
        // Example: leads off with notifOnDate one hour ahead selects the resume text. Leads off
        // with a past or null notifOnDate fall through to the scheduled-pause check.
        val leadsAreScheduledToResume =
            !leadsAreCurrentlyOn && notificationOnDate != null && notificationOnDate.isAfter(now)
        val leadsAreScheduledToPause = leadsAreScheduledToPause() && notificationOffDate != null

        // The resume case is tested first, so it wins when both conditions hold.
        if (leadsAreScheduledToResume) {
            setCurrentlyPausedStatusText(notificationOnDate!!)
        } else if (leadsAreScheduledToPause) {
            setScheduledToPauseStatusText(notificationOnDate, notificationOffDate!!)
        } else {
            view?.setPauseStatusTextVisibility(false)
        }
    }

    override fun setCurrentlyPausedStatusText(notifOnDate: DateTime) {
        view?.setPauseStatusTextVisibility(true)

        val formattedDatetime: String
        // True means the month and day part is skipped for today or tomorrow. The " at h:mm a z"
        // time is added in both branches. Any other date gets the EEE weekday, a comma and MMM d
        // before the time.
        val shouldSkipAddingAtText: Boolean = when {
            SimpleDateUtilities.isToday(notifOnDate) -> {
                formattedDatetime = resourceProvider.getString(R.string.today)
                true
            }
            SimpleDateUtilities.isTomorrow(notifOnDate) -> {
                formattedDatetime = resourceProvider.getString(R.string.tomorrow)
                true
            }
            else -> {
                formattedDatetime = SimpleDateUtilities.formatDate(notifOnDate, "EEE")
                false
            }
        }

        val datetimeFullStr: String
        if (shouldSkipAddingAtText) {
            datetimeFullStr =
                    formattedDatetime + SimpleDateUtilities.formatDate(notifOnDate, " 'at' h:mm a z")
        } else {
            datetimeFullStr = formattedDatetime + ", " + SimpleDateUtilities.formatDate(
                notifOnDate,
                "MMM d"
            ) + SimpleDateUtilities.formatDate(notifOnDate, " 'at' h:mm a z")
        }

        val receiveLeadsByText: SpannableString =
            SpannableString(resourceProvider.getString(R.string.scheduled_to_resume))
        // The header gets a NORMAL style span, unlike the bold headers in the scheduled-to-pause
        // text.
        receiveLeadsByText.setSpan(StyleSpan(Typeface.NORMAL), 0, receiveLeadsByText.length, 0)

        view?.setPauseStatusText(
            TextUtils.concat(
                receiveLeadsByText,
                "\n",
                datetimeFullStr
            )
        )
    }

    /**
     * Shows when leads will stop and when they will come back. Each date becomes today, tomorrow,
     * or weekday plus month and day, followed by the time and zone.
     */
    override fun setScheduledToPauseStatusText(notifOnDate: DateTime?, notifOffDate: DateTime) {
        view?.setPauseStatusTextVisibility(true)

        val onDateTimeText: String
        when {
            // Callers must pass a non-null resume date, since it is unwrapped with !! here despite
            // the nullable parameter.
            SimpleDateUtilities.isToday(notifOnDate!!) ->
                onDateTimeText = resourceProvider.getString(R.string.today)
            SimpleDateUtilities.isTomorrow(notifOnDate) ->
                onDateTimeText = resourceProvider.getString(R.string.tomorrow)
            else ->
                onDateTimeText =
                        SimpleDateUtilities.formatDate(notifOnDate, "EEE") + ", " + SimpleDateUtilities.formatDate(
                            notifOnDate,
                            "MMM d"
                        )
        }
        val onDateFullStr =
            onDateTimeText + SimpleDateUtilities.formatDate(notifOnDate, " 'at' h:mm a z")


        val offDateTimeText: String
        when {
            SimpleDateUtilities.isToday(notifOffDate) ->
                offDateTimeText = resourceProvider.getString(R.string.today)
            SimpleDateUtilities.isTomorrow(notifOffDate) ->
                offDateTimeText = resourceProvider.getString(R.string.tomorrow)
            else ->
                offDateTimeText =
                        SimpleDateUtilities.formatDate(notifOffDate, "EEE") + ", " + SimpleDateUtilities.formatDate(
                            notifOffDate,
                            "MMM d"
                        )
        }
        val offDateFullStr =
            offDateTimeText + SimpleDateUtilities.formatDate(notifOffDate, " 'at' h:mm a z")

        // Both headers are bolded across their whole length. The resume header reuses the
        // scheduled_to_resume string that the paused text also shows.
        val scheduledToPauseText: SpannableString =
            SpannableString(resourceProvider.getString(R.string.scheduled_to_pause))
        scheduledToPauseText.setSpan(StyleSpan(Typeface.BOLD), 0, scheduledToPauseText.length, 0)

        val receiveLeadsByText: SpannableString =
            SpannableString(resourceProvider.getString(R.string.scheduled_to_resume))
        receiveLeadsByText.setSpan(StyleSpan(Typeface.BOLD), 0, receiveLeadsByText.length, 0)

        // A blank line separates the pause block from the resume block.
        view?.setPauseStatusText(
            TextUtils.concat(
                scheduledToPauseText,
                "\n",
                offDateFullStr,
                "\n\n",
                receiveLeadsByText,
                "\n",
                onDateFullStr
            )
        )
    }

    /**
     * The value is read once on first use and kept for the presenter's lifetime, so a change to
     * the app property only takes effect for a new presenter.
     */
    private val isPauseLeadDurationAppPropEnabled: Boolean by lazy {
        appPropertyManager.getBoolean(AppProp.PauseLeadDurationEnabled)
    }

    /**
     * Labels are fixed English strings paired with Durations values. The two longer options are
     * appended only for users in the pause duration test group, so the list has six or eight
     * entries.
     */
    override fun getPauseLeadDurations(): List<Pair<String, Long>> {
        val pauseDatesMutable = mutableListOf<Pair<String, Long>>()
        pauseDatesMutable.add(Pair("1 Hour", Durations.ONE_HOUR))
        pauseDatesMutable.add(Pair("2 Hours", Durations.TWO_HOURS))
        pauseDatesMutable.add(Pair("4 Hours", Durations.FOUR_HOURS))
        pauseDatesMutable.add(Pair("8 Hours", Durations.EIGHT_HOURS))
        pauseDatesMutable.add(Pair("24 Hours", Durations.TWENTY_FOUR_HOURS))
        pauseDatesMutable.add(Pair("48 Hours", Durations.FORTY_EIGHT_HOURS))

        if (inLeadsPauseDurationTestGroup()) {
            pauseDatesMutable.add(Pair("7 Days", Durations.SEVEN_DAYS))
            pauseDatesMutable.add(Pair("14 Days", Durations.FOURTEEN_DAYS))
        }

        return pauseDatesMutable
    }

    /**
     * The action rule is evaluated only when the app property is on. blockingGet waits on the
     * calling thread for the variant; any non-CONTROL variant counts as being in the test, and any
     * exception counts as being out.
     */
    override fun inLeadsPauseDurationTestGroup(): Boolean {
        var inTest = false
        if (isPauseLeadDurationAppPropEnabled) {
            try {
                inTest =
                        actionRuleManager.leadsPauseDurationEvaluator.getVariant().blockingGet() != TestVariant.CONTROL
            } catch (e: Exception) {
                inTest = false
            }
        }
        return inTest
    }

    /**
     * Requests working hours for every DayOfWeek value at once and fills the view with the first
     * entry for each day. The loading indicator hides once every request has reported.
     */
    override fun matchWithBusinessHours() {
        view?.showLoadingIndicator()

        // The counter starts at the number of days. Both callbacks decrement it on the ui
        // scheduler, so the decrements never run concurrently and the last one hides the
        // indicator.
        var pendingLoads = ProDateTimeUtils.DayOfWeek.values().size
        ProDateTimeUtils.DayOfWeek.values().forEach { dayOfWeek ->
            disposables.add(
                spInfoManager.loadWorkingHours(dayOfWeek)
                    .onErrorReturnItem(emptyList())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // Load errors were already turned into an empty list, so a failing day
                        // just sets no hours. A day with several entries uses only the first.
                        it.firstOrNull()?.also { customHours ->
                            view?.setCustomLeadHours(
                                customHours.dayOfWeek,
                                ProDateTimeUtils.formatMinutesAsTime(customHours.startMinutesAfterMidnight),
                                ProDateTimeUtils.formatMinutesAsTime(customHours.endMinutesAfterMidnight)
                            )
                        }
                        if (--pendingLoads == 0) {
                            view?.hideLoadingIndicator()
                        }
                    }, {
                        //Swallowed error for now should handle it.
                        if (--pendingLoads == 0) {
                            view?.hideLoadingIndicator()
                        }
                    })
            )
        }
    }

    override fun pauseReasonClicked(
        answerElement: AnswerElement,
        isCustomDateRange: Boolean,
        customPauseDate: Calendar?,
        customResumeDate: Calendar?
    ) {
        // Computes the on and off dates, then either shows the discount offer or pauses leads
        // right away.
        eventLogger.event("Pause Leads Reason: " + answerElement.answerText)
        val onDate: Date
        val offDate: Date
        // With a custom range, the resume date becomes the on date and the pause date the off
        // date; both are unwrapped, so customDatesAreValid must have passed first. Otherwise leads
        // go off now and come back after pauseDateOffset, so an offset of one hour in milliseconds
        // gives an on date one hour ahead.
        if (isCustomDateRange) {
            onDate = customResumeDate!!.time
            offDate = customPauseDate!!.time
        } else {
            onDate = Date()
            onDate.time = onDate.time + pauseDateOffset
            offDate = Date()
        }

        // A reason can lead to the offer dialog only under AFMV3 and before the offer was claimed
        // or rejected. The listed answer ids get the dialog, which receives everything needed to
        // modify leads later plus the company name and rating.
        if (isAfmV3On() && !offerHasBeenSeen()) {
            val answerId: Int = answerElement.answerID
            when (answerId) {
                // these pause reasons get the discount offer dialog first
                29600, 29602, 29603 -> {
                    val sp = spInfoManager.requireSpInfo()
                    view?.showOfferDialog(
                        onDate,
                        offDate,
                        "LEADS_OFF",
                        answerElement.answerID,
                        answerElement.answerText,
                        1617L,
                        200375L,
                        sp.companyName,
                        sp.compositeRating
                    )
                }
                else -> {
                    // Other reasons pause straight away, using the same fixed set and question ids
                    // that loadQuestions used.
                    view?.showLoadingIndicator()
                    modifyLeads(
                        onDate,
                        offDate,
                        "LEADS_OFF",
                        answerElement.answerID,
                        answerElement.answerText,
                        1617L,
                        200375L
                    )
                }
            }
        } else {
            view?.showLoadingIndicator()
            modifyLeads(
                onDate,
                offDate,
                "LEADS_OFF",
                answerElement.answerID,
                answerElement.answerText,
                1617L,
                200375L
            )
        }
    }

    /**
     * Validates a custom range after zeroing seconds and milliseconds on the given Calendars,
     * which changes the caller's objects. Checks run in order and only the first failure shows a
     * snackbar: missing pause, missing resume, pause not after now, resume not after pause. For
     * example, pause and resume both at 10:00 fail the last check because the comparison is
     * strict.
     */
    override fun customDatesAreValid(
        customPauseDate: Calendar?,
        customResumeDate: Calendar?
    ): Boolean {
        customPauseDate?.set(Calendar.SECOND, 0)
        customResumeDate?.set(Calendar.SECOND, 0)
        customPauseDate?.set(Calendar.MILLISECOND, 0)
        customResumeDate?.set(Calendar.MILLISECOND, 0)

        val now = Date()
        if (customPauseDate == null) {
            view?.showSnackbar(resourceProvider.getString(R.string.please_select_a_pause_date))
            return false
        } else if (customResumeDate == null) {
            view?.showSnackbar(resourceProvider.getString(R.string.please_select_a_resume_date))
            return false
        } else if (customPauseDate.timeInMillis <= now.time) {
            view?.showSnackbar(resourceProvider.getString(R.string.pause_date_and_time_must_be_in_future))
            return false
        } else if (customResumeDate.timeInMillis <= customPauseDate.timeInMillis) {
            view?.showSnackbar(resourceProvider.getString(R.string.resume_date_must_be_after_pause_date))
            return false
        }

        return true
    }

    override fun cancelScheduledPauseButtonClicked() {
        eventLogger.event("Lead Flow Settings: Cancel Scheduled Pause")

        val currentDateTime = Date()
        view?.showLoadingIndicator()
        // REMOVE with both dates set to now drops a scheduled pause.
        modifyLeads(currentDateTime, currentDateTime, "REMOVE")
    }

    override fun resumeLeadsButtonClicked() {
        eventLogger.event("Lead Flow Settings: Unpause Leads")

        val dateTime = Date()
        view?.showLoadingIndicator()
        // LEADS_ON with now as both dates turns leads back on immediately.
        modifyLeads(dateTime, dateTime, "LEADS_ON")
    }

    override fun sendPauseDurationEvent(pauseDateOffset: Long) {
        // Logs one analytics event per known duration. FOURTEEN_DAYS and any other value log
        // nothing.
        when (pauseDateOffset) {
            Durations.ONE_HOUR -> eventLogger.event("Pause Leads Duration: 1 Hour")
            Durations.TWO_HOURS -> eventLogger.event("Pause Leads Duration: 2 Hours")
            Durations.FOUR_HOURS -> eventLogger.event("Pause Leads Duration: 4 Hours")
            Durations.EIGHT_HOURS -> eventLogger.event("Pause Leads Duration: 8 Hours")
            Durations.TWENTY_FOUR_HOURS -> eventLogger.event("Pause Leads Duration: 24 Hours")
            Durations.FORTY_EIGHT_HOURS -> eventLogger.event("Pause Leads Duration: 48 Hours")
            Durations.SEVEN_DAYS -> eventLogger.event("Pause Leads Duration: 1 Week")
        }
    }

    override fun pauseDurationClicked(pauseDateOffset: Long) {
        // Stored before anything else so that a later pauseReasonClicked, reached through
        // loadQuestions, can build its dates from this duration.
        this.pauseDateOffset = pauseDateOffset
        sendPauseDurationEvent(pauseDateOffset)

        if (isAfmV3On()) {
            // Under AFMV3, durations from 24 hours up need a reason; without AFMV3 the threshold
            // is 48 hours. For example, 24 hours pauses at once without AFMV3 but opens the reason
            // list with it.
            if (this.pauseDateOffset < Durations.TWENTY_FOUR_HOURS) {
                // pause leads for this duration right away
                val onDate = Date()
                onDate.time = onDate.time + this.pauseDateOffset
                val offDate = Date()
                view?.showLoadingIndicator()
                // Immediate pauses send no reason: answer 0, null text and zero ids.
                modifyLeads(onDate, offDate, "LEADS_OFF", 0, null, 0L, 0L)
            } else if (this.pauseDateOffset >= Durations.TWENTY_FOUR_HOURS) {
                // let user pick a reason first
                loadQuestions(false)
            }
        } else {
            if (this.pauseDateOffset < Durations.FORTY_EIGHT_HOURS) {
                // pause leads for this duration right away
                val onDate = Date()
                onDate.time = onDate.time + this.pauseDateOffset
                val offDate = Date()
                view?.showLoadingIndicator()
                modifyLeads(onDate, offDate, "LEADS_OFF", 0, null, 0L, 0L)
            } else {
                // let user pick a reason first
                loadQuestions(false)
            }

            // AFMV3 is off in this branch, so isOfferExpired is true exactly when the offer was
            // claimed. Such users get the rejected attribute saved and synced in the background,
            // with errors only printed.
            if (isOfferExpired()) {
                disposables.add(spInfoManager.saveUserAttribute(UserAttribute.AFMV3LeadDiscountOfferRejected)
                    .subscribeOn(schedulerProvider.io())
                    .doOnError {
                        it.printStackTrace()
                    }
                    .andThen(spInfoManager.syncUserAttributes())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        /* no op */
                    }, {
                        it.printStackTrace()
                    }))
            }
        }
    }

    override fun leadsAreOn(): Boolean {
        // Both lead state checks delegate to SpInfoManager, so they reflect the last synced SP
        // info.
        return spInfoManager.leadsAreOn()
    }

    override fun leadsAreScheduledToPause(): Boolean {
        return spInfoManager.leadsAreScheduledToPause()
    }

    // endregion Manage Leads

    // region AFM Discount Offer

    override fun isAfmV3On(): Boolean {
        // Any non-control group of the AFMV3 test counts as on. This gates the offer flow, the
        // section shown after loading and the pause thresholds.
        return !abTestManager.test(ABTest.AFMV3Test).isControlGroup
    }

    override fun isAfmCustomLeadHoursOn(): Boolean {
        return !abTestManager.test(ABTest.AFMCustomLeadHours).isControlGroup
    }

    override fun claimOffer() {
        // Marks the offer accepted, syncs attributes, then shows the main section in AFMV3 mode.
        // doOnError only prints, so a save error skips the sync and the section change and reaches
        // handleNetworkError.
        view?.showLoadingIndicator()

        disposables.add(spInfoManager.saveUserAttribute(UserAttribute.AFMV3LeadDiscountOfferAccepted)
            .subscribeOn(schedulerProvider.io())
            .doOnError {
                it.printStackTrace()
            }
            .andThen(spInfoManager.syncUserAttributes())
            .observeOn(schedulerProvider.ui())
            .doOnComplete {
                view?.showMainSection(true, 0)
            }
            .subscribe({
                /* no op */
            }, {
                it.printStackTrace()
                view?.handleNetworkError(it)
            }))

    }

    override fun rejectOffer(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long
    ) {
        // Marks the offer rejected and syncs before applying the leads change that the dialog held
        // back. A save error is printed and swallowed, so the sync and modifyLeads still run; only
        // a sync error skips modifyLeads and goes to handleNetworkError.
        view?.showLoadingIndicator()

        disposables.add(spInfoManager.saveUserAttribute(UserAttribute.AFMV3LeadDiscountOfferRejected)
            .subscribeOn(schedulerProvider.io())
            .doOnError {
                it.printStackTrace()
            }
            .onErrorComplete()
            .andThen(spInfoManager.syncUserAttributes())
            .observeOn(schedulerProvider.ui())
            .doOnComplete {
                modifyLeads(onDate, offDate, action, answerId, answerText, questionSetId, questionId)
            }
            .subscribe({
                /* no op */
            }, {
                it.printStackTrace()
                view?.handleNetworkError(it)
            }))
    }

    override fun isOfferClaimed(): Boolean {
        // Offer state comes from stored user attributes; offerHasBeenSeen counts the offer as seen
        // once either attribute is set.
        return spInfoManager.userAttribute(UserAttribute.AFMV3LeadDiscountOfferAccepted)
    }

    override fun isOfferRejected(): Boolean {
        return spInfoManager.userAttribute(UserAttribute.AFMV3LeadDiscountOfferRejected)
    }

    private fun offerHasBeenSeen(): Boolean {
        return isOfferClaimed() || isOfferRejected()
    }

    private fun isOfferExpired(): Boolean {
        // Expired means claimed while the user is in the AFMV3 control group.
        return !isAfmV3On() && isOfferClaimed()
    }

    override fun leadHoursEditButtonClicked(day: String, hoursFrom: String, hoursTo: String) {
        view?.showDesignatedHoursToReceiveLeadsDialog(day, hoursFrom, hoursTo)
    }

    override fun modifyBusinessHoursBtnClicked() {
        loadData()
    }

    /**
     * Loads the profile Flow and navigates to the business hours screen for each emitted model;
     * errors are only printed.
     */
    private fun loadData() {
        disposables.add(
            profileManager.getProfileFlow().asObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    updateProfileModelAndNavigate(model)
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * True only when the business hours UI property is on and, in addition, either the national
     * property is on or the user is not in the control group of the match business hours test.
     */
    override fun isAfmMatchBusinessHoursOn() =
        appPropertyManager.getBoolean(AppProp.AFMBizHoursUI) &&
                (
                        appPropertyManager.getBoolean(AppProp.AFMBizHoursNationalActive)
                                || abTestManager.test(ABTest.AFMMatchBusinessHoursNew).isNotControlGroup
                        )

    /**
     * blockingGet blocks the calling thread until the server answers. Any failure counts as
     * inactive.
     */
    override fun isLeadAfmHoursActive() =
        try {
            spInfoManager.isLeadAfmHoursActive()
                .subscribeOn(schedulerProvider.io())
                .blockingGet()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    /**
     * Updates two parts of the view from one response: whether business hours exist, and whether
     * any lead AFM hour is active, which also drives the pause/resume text. The loading indicator
     * is hidden only on success.
     */
    override fun loadBusinessHours() {
        disposables.add(spInfoManager.getSpBusinessHours()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                when {
                    response.businessHours.isNullOrEmpty() -> {
                        view?.showProDoesNotHaveBusinessHours()
                    }
                    else -> {
                        val businessHours = response.businessHours!!.asDomainModel()
                        view?.showProHasBusinessHours(businessHours)
                    }
                }

                when {
                    response.leadAfmHours.isNullOrEmpty() -> {
                        view?.showProDoesNotHaveLeadAfmHours()
                    }
                    else -> {
                        // One active entry is enough to count lead AFM hours as enabled.
                        val isLeadAfmHoursEnabled = response.leadAfmHours!!.any { it.isActive }
                        initReceiveLeadsBusinessHoursWindow(isLeadAfmHoursEnabled, response)

                        if (isLeadAfmHoursEnabled) {
                            view?.showProHasLeadAfmHours()
                        } else {
                            view?.showProDoesNotHaveLeadAfmHours()
                        }
                    }
                }
                view?.hideLoadingIndicator()
            }, {
                it.printStackTrace()
                view?.handleNetworkError(it)
            }))
    }

    private fun initReceiveLeadsBusinessHoursWindow(leadAfmEnabled: Boolean, response: HourResponse) {
        // Enabled with leads on shows when leads will pause or resume by the hours. Enabled with
        // leads off shows the computed resume time. Disabled hides the text. leadsAreOn is read
        // from SP info on each branch test.
        if (leadsAreOn() && leadAfmEnabled) {
            showPauseResumeLeadsAreOnMessage(response)

        } else if (!leadsAreOn() && leadAfmEnabled) {
            showResumeLeadsWithHours(getResumeLeadsWithHoursDateTime(response))

        } else if (!leadAfmEnabled) {
            view?.hideAfmHoursPauseResumeStatusText()
        }
    }

    private fun showPauseResumeLeadsAreOnMessage(response: HourResponse) {
        val sp = spInfoManager.requireSpInfo()
        // Leads that are on need no resume date, so it may be null here.
        val notifOnDate = sp.notifOnDate
        val currentDate = DateTime()
        val minuteOfDay = currentDate.minuteOfDay
        // Only the entry whose day equals today's API day is handled. The current minute of day is
        // compared against its start and end, with a null start or end treated as 0.
        val apiCompatDayOfWeek = getApiDayOfWeekFromNow(currentDate.dayOfWeek)

        response.leadAfmHours?.forEach { leadAfmHour ->
            when {
                (leadAfmHour.dayOfWeek != null
                        && apiCompatDayOfWeek == leadAfmHour.dayOfWeek) -> {
                    val leadsOnLabel: String

                    // Example with start 420 and end 1140: minute 600 is inside and shows a pause
                    // at the end time, minute 400 is before the start, minute 420 or 1140 shows
                    // nothing, and minute 1200 goes to the next open day. A null start fails the
                    // third case, so every minute falls through to the next open day.
                    when {
                        (minuteOfDay > leadAfmHour.startTime ?: 0
                                && minuteOfDay < leadAfmHour.endTime ?: 0) -> {
                            // an end time of 1440 (midnight) shows no pause message
                            if (leadAfmHour.endTime == 1440) {
                                view?.hideAfmHoursPauseResumeStatusText()
                                // return@forEach only moves on to the next entry; it does not
                                // leave the method.
                                return@forEach
                            }

                            leadsOnLabel = ProDateTimeUtils.formatMinuteOfDay(
                                leadAfmHour.endTime ?: 0,
                                " 'at' h:mm a"
                            ).orEmpty()
                            // The literal "today" is used because this case only handles today's
                            // entry.
                            val pauseLeadsOnDateTimeText =
                                SpannableString("today" + leadsOnLabel)

                            pauseLeadsOnDateTimeText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                pauseLeadsOnDateTimeText.length,
                                0
                            )


                            view?.showAfmHoursPauseResumeStatusText(
                                TextUtils.concat(
                                    resourceProvider.getString(
                                        R.string.lfm_leads_pause_schedule
                                    ), pauseLeadsOnDateTimeText
                                )
                            )
                        }
                        minuteOfDay < leadAfmHour.startTime ?: 0 -> {
                            // Before today's start, the resume text comes from the entry that
                            // leadsScheduledToResume picks by list position, not from this entry.
                            leadsScheduledToResume(currentDate.dayOfWeek, response, null)
                        }
                        ((leadAfmHour.startTime != null
                                && minuteOfDay <= leadAfmHour.endTime ?: 0)) -> {
                            //no messages for opening business hours
                        }
                        else -> {
                            // This covers after-hours times. It counts from midnight of
                            // the current date, then adds the day and minute
                            // offsets of the next open day.
                            val leadHourOffsets = currentDate.determineNextOpenDayAndHourOffset(
                                response
                            )
                            //get to start of the day go to day and then add hour
                            val resumeLeadsWithHours =
                                currentDate.minusSeconds(currentDate.secondOfDay)
                                    .plusDays(leadHourOffsets.first.toInt())
                                    .plusMinutes(leadHourOffsets.second.toInt())

                            showResumeLeadsWithHours(resumeLeadsWithHours)
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts Joda's Monday=1..Sunday=7 to the API's Sunday=1..Saturday=7. Sunday's 7 maps to 1,
     * and 1 through 6 shift up by one, so Saturday's 6 becomes 7.
     */
    private fun getApiDayOfWeekFromNow(dayOfWeek: Int): Int {
        return if (dayOfWeek == 7) {
            1  //sunday on AFM API is 1
        } else {
            dayOfWeek + 1 //monday on AFM API is 2
        }
    }

    /**
     * Finds when leads will actually come back, based on the stored resume date. notifOnDate must
     * be set, since it is unwrapped with !!.
     */
    private fun getResumeLeadsWithHoursDateTime(response: HourResponse): DateTime {
        val sp = spInfoManager.requireSpInfo()
        val notifOnDate = sp.notifOnDate!!
        val apiCompatDayOfWeek = getApiDayOfWeekFromNow(notifOnDate.dayOfWeek)
        val minuteOfDay = notifOnDate.minuteOfDay

        response.leadAfmHours?.forEach { leadAfmHour ->
            when {
                (leadAfmHour.dayOfWeek != null && apiCompatDayOfWeek == leadAfmHour.dayOfWeek) -> {

                    // Inside the day's window the stored date is kept. Before the start it moves
                    // to that day's start, so a resume at minute 360 with start 420 returns the
                    // same day at 7:00 AM. After hours it moves to the next open day and time.
                    when {
                        (minuteOfDay > leadAfmHour.startTime ?: 0
                                && minuteOfDay < leadAfmHour.endTime ?: 0) -> {
                            return notifOnDate
                        }
                        minuteOfDay < leadAfmHour.startTime ?: 0 -> {
                            //get to start of the day go to day and then add hour
                            val startOfDayDateTime =
                                notifOnDate.minusSeconds(notifOnDate.secondOfDay)
                            return startOfDayDateTime.plusMinutes(
                                leadAfmHour.startTime ?: 0
                            )
                        }
                        ((leadAfmHour.startTime != null
                                && minuteOfDay <= leadAfmHour.endTime ?: 0)) -> {
                            //no messages for opening business hours
                        }
                        else -> {
                            val leadHourOffsets = notifOnDate.determineNextOpenDayAndHourOffset(
                                response
                            )
                            //get to start of the day go to day and then add hour
                            val resumeLeadsWithHours =
                                notifOnDate.minusSeconds(notifOnDate.secondOfDay)
                                    .plusDays(leadHourOffsets.first.toInt())
                                    .plusMinutes(leadHourOffsets.second.toInt())

                            return resumeLeadsWithHours
                        }
                    }
                }
            }
        }

        // Reached when no entry matches the day, or when the time sits exactly on a window
        // boundary; the stored date is then kept.
        return notifOnDate
    }

    /**
     * Formats a resume date as today, tomorrow, or "on" plus weekday and date, followed by the
     * time from its minute of day. The result is bolded and appended to the scheduled-to-resume
     * string.
     */
    fun showResumeLeadsWithHours(notifOnDate: DateTime) {
        val leadReceiveByDateText: String = when {
            SimpleDateUtilities.isToday(notifOnDate) ->
                "today" + ProDateTimeUtils.formatMinuteOfDay(
                    notifOnDate.minuteOfDay,
                    " 'at' h:mm a"
                )
            SimpleDateUtilities.isTomorrow(notifOnDate) ->
                "tomorrow" + ProDateTimeUtils.formatMinuteOfDay(
                    notifOnDate.minuteOfDay,
                    " 'at' h:mm a"
                )
            else ->
                "on " + SimpleDateUtilities.formatDate(notifOnDate, "EEE, MMM d") +
                        ProDateTimeUtils.formatMinuteOfDay(
                            notifOnDate.minuteOfDay,
                            " 'at' h:mm a"
                        )
        }

        val resumeLeadsWithHoursDateTime: SpannableString =
            SpannableString(leadReceiveByDateText)
        resumeLeadsWithHoursDateTime.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            resumeLeadsWithHoursDateTime.length,
            0
        )

        view?.showAfmHoursPauseResumeStatusText(
            TextUtils.concat(
                resourceProvider.getString(
                    R.string.lfm_leads_scheduled_to_resume
                ),
                resumeLeadsWithHoursDateTime
            )
        )
    }

    /**
     * Picks the start time by list position rather than by the entries' dayOfWeek: Joda's Sunday 7
     * becomes index 0 and Monday 1 stays 1. That lines up with a list ordered Sunday first, as
     * toDefaultLeadAfmHours builds it. A null list or null start time gives minute 0.
     */
    private fun leadsScheduledToResume(dayOfWeek: Int, response: HourResponse, dateTime: DateTime?) {
        val currentDate = DateTime()
        // The only caller passes null, so the base date is now.
        val availableLeadDate = dateTime ?: currentDate
        val dayIndex = if (dayOfWeek == 7) 0 else dayOfWeek
        val startTime = response.leadAfmHours?.get(dayIndex)?.startTime ?: 0

        val dayOfWeekText = nextAvailOpenHoursFormat(0, startTime, availableLeadDate)
        val leadsScheduledToResumeText = SpannableString(dayOfWeekText)
        leadsScheduledToResumeText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            leadsScheduledToResumeText.length,
            0
        )

        view?.showAfmHoursPauseResumeStatusText(
            TextUtils.concat(
                resourceProvider.getString(R.string.lfm_leads_scheduled_to_resume),
                leadsScheduledToResumeText
            )
        )
    }


    /**
     * Labels the date offsetDays after availableLeadDate. The same weekday as today with no offset
     * gives "today", tomorrow's weekday gives "tomorrow", and anything else gives "on" plus
     * weekday and date; each label gets the start time appended.
     */
    private fun nextAvailOpenHoursFormat(offsetDays: Int, dateStartTime: Int, availableLeadDate: DateTime): String {
        val currentDate = DateTime.now()
        val currentDayOfWeek = currentDate.dayOfWeek
        val rdate = availableLeadDate.plusDays(offsetDays)
        val startTime =
            ProDateTimeUtils.formatMinuteOfDay(dateStartTime, " 'at' h:mm a")
        val formatDate = SimpleDateUtilities.formatDate(rdate, "EEE, MMM d")
        // Joda's Sunday 7 plus one wraps back to Monday 1.
        var tomorrowDay = DateTime.now().dayOfWeek + 1
        if (tomorrowDay == 8) {
            tomorrowDay = 1
        }

        val dayOfWeekText = when {
            (currentDayOfWeek == rdate.dayOfWeek && offsetDays == 0) -> "today$startTime"
            (tomorrowDay == rdate.dayOfWeek) -> "tomorrow$startTime"
            else -> "on $formatDate$startTime"
        }
        return dayOfWeekText
    }

    /**
     * Posts lead AFM hours built from the pro's business hours, or from a weekday default when
     * there are none. It then re-syncs SP info so the screen redraws, and errors go to
     * handleNetworkError.
     */
    override fun setLeadAfmHours(isLeadAfmHoursOn: Boolean) {
        view?.showLoadingIndicator()

        val entityId = spInfoManager.requireSpInfo().entityId

        disposables.add(spInfoManager.getSpBusinessHours()
            .flatMap { response ->
                when {
                    response.businessHours.isNullOrEmpty() -> {
                        spInfoManager.postSpLeadAfmHours(
                            SpLeadAfmHour(
                                entityId,
                                toDefaultLeadAfmHours(isLeadAfmHoursOn)
                            )
                        )
                    }
                    else -> {
                        spInfoManager.postSpLeadAfmHours(
                            SpLeadAfmHour(
                                entityId,
                                toLeadAfmHours(isLeadAfmHoursOn, response.businessHours!!)
                            )
                        )
                    }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                refreshSpInfo()

                Single.just(Unit)
                    .subscribe()
            }, {
                it.printStackTrace()
                view?.handleNetworkError(it)
            }))
    }

    /**
     * Copies each business hour's day and times into a lead AFM hour with the same on flag. The
     * list keeps the business hours' order and size.
     */
    private fun toLeadAfmHours(isLeadAfmHoursOn: Boolean, businessHours: List<ProfileBusinessHour>): List<LeadAfmHour> {
        val entityId = spInfoManager.requireSpInfo().entityId

        val leadAfmHours = mutableListOf<LeadAfmHour>()
        businessHours.forEach {
            leadAfmHours.add(
                LeadAfmHour(
                    it.dayOfWeek,
                    it.startTime,
                    it.endTime,
                    entityId,
                    4,
                    isLeadAfmHoursOn
                )
            )
        }
        return leadAfmHours
    }

    /**
     * Default used when no business hours exist. Monday to Friday run from minute 420 to 1140,
     * which is 7:00 AM to 7:00 PM, and follow the flag. Sunday and Saturday have no times and are
     * always inactive. Day numbers follow the API's Sunday=1 scheme from getApiDayOfWeekFromNow.
     */
    private fun toDefaultLeadAfmHours(isLeadAfmHoursOn: Boolean): List<LeadAfmHour> {
        val entityId = spInfoManager.requireSpInfo().entityId

        val leadAfmHours = mutableListOf<LeadAfmHour>()
        leadAfmHours.add(LeadAfmHour(1, null, null, entityId, 4, false)) // Sunday
        leadAfmHours.add(LeadAfmHour(2, 420, 1140, entityId, 4, isLeadAfmHoursOn)) // Monday
        leadAfmHours.add(LeadAfmHour(3, 420, 1140, entityId, 4, isLeadAfmHoursOn)) // Tuesday
        leadAfmHours.add(LeadAfmHour(4, 420, 1140, entityId, 4, isLeadAfmHoursOn)) // Wednesday
        leadAfmHours.add(LeadAfmHour(5, 420, 1140, entityId, 4, isLeadAfmHoursOn)) // Thursday
        leadAfmHours.add(LeadAfmHour(6, 420, 1140, entityId, 4, isLeadAfmHoursOn)) // Friday
        leadAfmHours.add(LeadAfmHour(7, null, null, entityId, 4, false)) // Saturday
        return leadAfmHours
    }

    /**
     * Formats the phone number, then navigates only when the BusinessHours section is present and
     * Ok. A missing section becomes an Error and, like any other non-Ok result, leads nowhere.
     */
    private fun updateProfileModelAndNavigate(updatedModel: ProfileModel) {
        val model = updatedModel.copy(
            phoneNumber = PhoneNumberUtility.formatPhone(updatedModel.phoneNumber),
            sections = updatedModel.sections)

        when(val result = model.sections.getOrElse(SectionName.BusinessHours) { ParcelableResult.Error(Throwable("Missing data for business hours"))}) {
            is ParcelableResult.Ok -> {
                view?.navigateToBusinessHoursScreen(result.data as SectionData, model.sections)
            }
            else -> {}
        }
    }

    // endregion
}
