/*
 * Backs the ratings-and-reviews summary screen: it loads recent leads, open-review (CVR) entries
 * and the overall reviews summary, sends closed and open review requests, logs analytics and shows
 * a first-visit coach mark. Each network call is subscribed on the io scheduler and observed on
 * the ui scheduler, its subscription is added to disposables, and its result goes to the nullable
 * view, so results that arrive after detach are dropped. One companion map of service request ids
 * that hit the request limit is shared by every presenter instance and handed to the view with
 * each lead load. showCoachmarks must run before the coach mark check, because that check reads
 * the lateinit coach mark manager.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.content.Context
import android.view.ViewGroup
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.ratingsandreviews.manager.ReviewsRepositoryEntryPoint
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.rx2.asObservable
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.orTrue
import com.norrino.reviews.model.SPReviewDTO
import org.joda.time.DateTime
import retrofit2.HttpException
import timber.log.Timber

/**
 * Screen contract; Default is the implementation that the view drives through these calls.
 */
interface RatingsAndReviewsRequestReviewSummaryPresenter : BottomNavPresenter<RatingsAndReviewsRequestReviewSummaryView> {

    fun getRecentLeads()
    fun getCVRInfo()
    fun getReviews()
    fun getSharableLink()
    fun sendCVRReviewRequest(cvr: SPReviewDTO)
    fun sendReviewRequest(customer: RatingsAndReviewsCustomer)
    fun sharableLinkClicked()
    fun seeReviews()
    fun requestMoreReviews(showBackArrow: Boolean)
    fun getRatingReviewSendLimit(): Int
    fun showCoachmarks(rootView: ViewGroup, coachMarkLayout: ViewGroup)
    /**
     * fromBottomNav is only passed through to the two navigation calls, and app is used both for
     * the Hilt entry point and for the version name given to the coach mark manager.
     */
    class Default(managerFactory: ManagerFactory, schedulerProvider: SchedulerProvider, coroutineProvider: CoroutineProvider, private val fromBottomNav: Boolean, private val eventLogger: EventLogger, private val app: Context, private val appPropertyManager: AppPropertyManager, private val resourceProvider: ResourceProvider, private val segmentAnalyticsLogger: SegmentAnalyticsLogger) : BaseBottomNavPresenter<RatingsAndReviewsRequestReviewSummaryView>(managerFactory, schedulerProvider, coroutineProvider), RatingsAndReviewsRequestReviewSummaryPresenter {
        companion object {
            // key: serviceRequestId, val: maxReviewHasBeenSent
            private val maxRequestReviewAttemptsSentMap: MutableMap<Long, Boolean> = mutableMapOf()
            /**
             * MONTHS and MAX_LEADS are passed as the two arguments of
             * reviewsManager.getRecentLeads.
             */
            private const val MONTHS = 2
            private const val MAX_LEADS = 100
        }

        // Assigned only in showCoachmarks; calling checkAndShowCoachMark before that throws
        // UninitializedPropertyAccessException.
        private lateinit var coachMarkManager: CoachMarkManager
        override val bottomNavItemId: Int = R.id.action_reviews

        // Resolved through the Hilt application entry point on first access, which is the first
        // getReviews call.
        private val reviewsRepository: ReviewsRepository by lazy {
            EntryPointAccessors.fromApplication(app, ReviewsRepositoryEntryPoint::class.java).reviewsRepository()
        }

        // Reads the APM_REVIEWS user attribute on every access, so nothing is cached here.
        private var reviewsIntroViewed: Boolean
            get() = spInfoManager.userAttribute(UserAttribute.APM_REVIEWS)
            // Only true is acted on, and it is persisted through saveSyncUserAttribute; assigning
            // false does nothing, so the flag cannot be cleared from here.
            private set(value) {
                if (value) disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_REVIEWS))
            }

        // Every attach logs one page view and one Segment screen metric; requireSpInfo is expected
        // to have SP info at this point.
        override fun attachView(mvpView: RatingsAndReviewsRequestReviewSummaryView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Ratings And Reviews V2")
            segmentAnalyticsLogger.log(
                event = ReviewsScreen.ReviewsDisplayed.getScreenMetric(
                    spId = spInfoManager.requireSpInfo().entityId
                )
            )
        }

        // Builds a new manager on each call, replacing any earlier one, and then checks whether
        // the intro still needs to be shown.
        override fun showCoachmarks(rootView: ViewGroup, coachMarkLayout: ViewGroup) {
            coachMarkManager = CoachMarkManager(
                rootContainer = rootView,
                coachContainer = coachMarkLayout,
                prefs = managerFactory.oldApplicationSharedPrefs,
                onShowing = null,
                eventLogger = eventLogger,
                schedulerProvider = schedulerProvider,
                versionComparator = managerFactory.versionComparator,
                appPropertyManager = managerFactory.appPropertyManager,
                appVersionName = EnvUtils.getVersionName(app)
            )

            checkAndShowCoachMark()
        }

        override fun getSharableLink() {
            // The link comes straight from reviewsManager with no request, so it is set
            // synchronously.
            view?.setSharableLink(reviewsManager.getReviewLink())
        }

        override fun sharableLinkClicked() {
            segmentAnalyticsLogger.log(
                event = ReviewsAction.ShareableLinkClicked.getActionMetric(
                    spId = spInfoManager.requireSpInfo().entityId
                )
            )
        }

        // Loads recent leads, then for each lead asks reviewsManager whether a request was already
        // sent, passing false and the current time in millis, and turns the pair it returns into
        // the sent flag and sent time.
        override fun getRecentLeads() {
            disposables.add(
                reviewsManager.getRecentLeads(MONTHS, MAX_LEADS)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ leads ->
                        val customers: Array<RatingsAndReviewsCustomer> = leads.map { lead ->
                            val (requestSent, requestSentTime) = reviewsManager.getReviewSentStatus(
                                lead.serviceRequestId,
                                lead.consumerId,
                                false,
                                DateTime.now().millis
                            )
                            // A null taskDescription becomes an empty title, and a null create
                            // time makes leadDate fall back to the moment of mapping.
                            RatingsAndReviewsCustomer(
                                customerName = "${lead.consumerFirstName} ${lead.consumerLastName}",
                                leadId = lead.leadId,
                                leadTitle = lead.taskDescription ?: "",
                                leadStatus = LeadStatus.findByLeadMgmtStatus(lead),
                                leadDate = DateTime(lead.leadCreateDateTime?.time ?: DateTime.now()),
                                consumerId = lead.consumerId,
                                serviceRequestId = lead.serviceRequestId,
                                requestSent = requestSent,
                                requestSentDate = requestSentTime
                            )
                        }.toTypedArray()
                        // The view receives the shared limit map together with the customers so it
                        // can mark leads that already hit the request limit.
                        view?.onRecentLeadsLoaded(
                            customers = customers,
                            maxRequestReviewAttemptsSentMap = maxRequestReviewAttemptsSentMap
                        )
                    }, { exception ->
                        var showErrorDialog = true

                        // An HttpException with code 304 (Not Modified) suppresses the error
                        // dialog; any other failure shows it.
                        if (exception is HttpException) {
                            if (exception.code() == 304) {
                                showErrorDialog = false
                            }
                        }

                        if (showErrorDialog) {
                            view?.showErrorDialog(
                                "Error Loading Customers",
                                "There was an error loading your recent customers."
                            )
                        }
                        // The loading dialog is hidden on every failure, whether or not the dialog
                        // was shown.
                        view?.setReviewsLoadingDialogVisible(false)
                    })
            )
        }

        // Passes null for both arguments of getReviews; the result list goes to the view
        // unchanged.
        override fun getCVRInfo() {
            disposables.add(
                reviewsManager.getReviews(null, null)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ cvrList ->
                        view?.onCVRListLoaded(spReviewList = cvrList)
                    }, { error ->
                        view?.setReviewsLoadingDialogVisible(false)
                        // On failure the view still gets an empty list, so the CVR section renders
                        // as empty rather than staying in a loading state.
                        view?.onCVRListLoaded(spReviewList = listOf())
                    })
            )
        }

        // Shows the loading dialog before subscribing; the view's onReviewsLoaded is then called
        // on both success and failure.
        override fun getReviews() {
            view?.setReviewsLoadingDialogVisible(true)
            // firstOrError takes one emission and cancels the flow; if the flow completes without
            // emitting, the error branch receives NoSuchElementException.
            disposables.add(
                // The reviews summary job lives in the Hilt-built ReviewsRepository; the first
                // model it builds is the one shown.
                reviewsRepository.getOverallReviews()
                    .asObservable()
                    .firstOrError()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ reviewsModel ->
                        // rate this app trigger
                        if (reviewsModel.hasRecentPositiveReviews)
                            // Queues the rate-this-app prompt trigger on the manager factory
                            // whenever the loaded model reports recent positive reviews.
                            managerFactory.pendingAppRatingTrigger = RateThisAppTriggers.RECENT_GOOD_REVIEWS

                        view?.onReviewsLoaded(model = reviewsModel)
                    }, { error ->
                        Timber.e(error)
                        view?.showErrorDialog("Error Loading Reviews", "There was an error loading your reviews.")
                        // The error dialog comes first, then a null model so the view can leave
                        // its loading state.
                        view?.onReviewsLoaded(null)
                    })
            )
        }

        // requestSent picks which analytics pair is logged (resend versus first request); the same
        // requestClosedReview call follows in both cases.
        override fun sendReviewRequest(customer: RatingsAndReviewsCustomer) {
            if (customer.requestSent) {
                eventLogger.event("Ratings And Reviews V2: Resend Closed Review")
                segmentAnalyticsLogger.log(
                    event = ReviewsAction.ResendRequestReviewClicked.getActionMetric(
                        spId = spInfoManager.requireSpInfo().entityId
                    )
                )
            } else {
                eventLogger.event("Ratings And Reviews V2: Request Closed Review")
                segmentAnalyticsLogger.log(
                    event = ReviewsAction.RequestReviewClicked.getActionMetric(
                        spId = spInfoManager.requireSpInfo().entityId
                    )
                )
            }

            disposables.add(
                reviewsManager.requestClosedReview(
                    srOid = customer.serviceRequestId,
                    consumerId = customer.consumerId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        var success = false

                        // Branch order matters: a null or missing success counts as success
                        // through orTrue, so the message branch is reached only when success is
                        // explicitly false and a message is present. For example, success=false
                        // with message "limit reached" records the limit and shows "Name: limit
                        // reached".
                        when {
                            response == null -> view?.showGenericErrorDialog()
                            response.success.orTrue() -> {
                                success = response.success.orTrue()
                            }
                            response.message != null -> {
                                segmentAnalyticsLogger.log(
                                    event = ReviewsScreen.MaxReviewRequestDisplayed.getScreenMetric(
                                        spId = spInfoManager.requireSpInfo().entityId
                                    )
                                )

                                // The key is added only once and always with true, so repeat
                                // refusals leave the map unchanged.
                                if (!maxRequestReviewAttemptsSentMap.keys.contains(customer.serviceRequestId)) {
                                    maxRequestReviewAttemptsSentMap[customer.serviceRequestId] = true
                                }
                                // Refreshing the list lets rows for this service request pick up
                                // the new map entry.
                                view?.refreshRecyclerView()
                                view?.showErrorDialog(
                                    resourceProvider.getString(R.string.request_review_error_title),
                                    "${customer.customerName}: ${response.message}"
                                )
                            }
                            else -> view?.showGenericErrorDialog()
                        }

                        // Called for every response branch, so success stays false for the null,
                        // message and fallback branches.
                        view?.requestReviewCompleted(success, customer)
                    }, { error ->
                        Timber.e(error)

                        // Transport errors report failure to the view the same way as a null
                        // response.
                        view?.showGenericErrorDialog()
                        view?.requestReviewCompleted(false, customer)
                    })
            )
        }

        // A CVR with both a request id and a request create time counts as a resend; this choice
        // affects only the logged event name.
        override fun sendCVRReviewRequest(cvr: SPReviewDTO) {
            if (cvr.reviewRequestId != null && cvr.reviewRequestCreateDateTime != null) {
                eventLogger.event("Ratings And Reviews V2: Resend CVR Open Review")
            } else {
                eventLogger.event("Ratings And Reviews V2: Request CVR Open Review")
            }

            view?.showLoadingDialog()

            // Removes parentheses, dashes, spaces and plus signs, so " +1 (555) 010-2030 " becomes
            // "15550102030"; other characters are kept.
            val formattedPhone = cvr.phone.trim()
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
                .replace("+", "")
            val email = cvr.email.trim()
            val info = spInfoManager.requireSpInfo()
            // The SP entity id, narrowed with toInt, fills both of the first two constructor
            // fields, followed by the entity hash, the cleaned phone, the trimmed email and the
            // CVR's customer reference id.
            val openReviewPostBody =
                OpenReviewPostBody(
                    info.entityId.toInt(),
                    info.entityId.toInt(),
                    info.entityHash,
                    formattedPhone,
                    email,
                    cvr.customerReferenceId
                )
            disposables.add(
                reviewsManager.requestOpenReview(openReviewPostBody)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        val success = response.success.orTrue()
                        view?.hideLoadingDialog()
                        if (success) {
                            // A text is sent only when the response has SMS content and the
                            // cleaned phone is not empty; otherwise the request simply completes.
                            response.smsContent?.takeIf { formattedPhone.isNotEmpty() }?.apply {
                                // If the view cannot send the text, it gets completion with the
                                // success flag plus a generic error, and the early return skips
                                // the second completion call below.
                                if (!view!!.sendText(formattedPhone, this)) {
                                    view?.requestCVRReviewCompleted(success, false, cvr)
                                    view?.showGenericErrorDialog()
                                    return@subscribe
                                }
                            }

                            view?.requestCVRReviewCompleted(success, false, cvr)
                        } else {
                            // The second argument is true only here, where the server refused the
                            // request, and the dialog text is built from the current send limit.
                            view?.requestCVRReviewCompleted(success, true, cvr)

                            view?.showErrorDialog(
                                resourceProvider.getString(R.string.request_review_error_title),
                                resourceProvider.getString(
                                    R.string.request_review_max_requests_sent,
                                    getRatingReviewSendLimit()
                                )
                            )
                        }
                    }, { error ->
                        view?.hideLoadingDialog()
                        // Transport failures pass false for both flags, which tells the view they
                        // were not a limit refusal.
                        view?.requestCVRReviewCompleted(false,false, cvr)
                        view?.showGenericErrorDialog()
                    })
            )
        }

        // The plain event is always logged; the Segment action is logged only when the back arrow
        // is shown.
        override fun requestMoreReviews(showBackArrow: Boolean) {
            eventLogger.event("Ratings And Reviews V2: Request More Reviews")
            if (showBackArrow) {
                segmentAnalyticsLogger.log(
                    event = ReviewsAction.RequestMoreReviewsClicked.getActionMetric(
                        spId = spInfoManager.requireSpInfo().entityId
                    )
                )
            }
           view?.navigateToOpenReviews(showBackArrow, fromBottomNav)
        }

        override fun seeReviews() {
            eventLogger.event("Ratings And Reviews V2: See Reviews")
            view?.navigateToAllReviews(fromBottomNav)
        }

        // The intro is queued and shown only while the APM_REVIEWS attribute is unset; dismissing
        // it sets the attribute, so later visits skip it.
        private fun checkAndShowCoachMark() {
            if (!reviewsIntroViewed) {
                coachMarkManager.enqueue(
                    CoachHolder.Builder()
                        .setType(CoachMark.UserDismissedRatingsAndReviewsCoachMark)
                        .setLayout(R.layout.coachmark_request_review_v2)
                        .setGotItEvent("Ratings and Reviews Coach Mark V2: Close")
                        .setDontShowAgainEvent("Ratings and Reviews Coach Mark V2: Don't show again")
                        .setOnDismiss {
                            reviewsIntroViewed = true
                        }
                        .build()
                )

                // The page view is logged once per call that shows the coach mark, not once per
                // dismissal.
                coachMarkManager.showCoachMarks()
                // track coach mark viewed
                eventLogger.onPageView("Ratings and Reviews Coach Mark V2")
            }
        }

        // Reads the raw first value of the RatingReviewSendLimit property and parses it by the
        // runtime type of the default. With an Int default the Int branch applies: "5" gives 5,
        // while "abc" or a null value gives null, and the safe cast then falls back to the
        // default.
        override fun getRatingReviewSendLimit(): Int {
            val appProp: AppPropInterface<Int> = AppProp.RatingReviewSendLimit
            val defaultValue: Any = appProp.defaultValue
            val firstValue = appPropertyManager.getAppProperty(
                appProp.component,
                appProp.propName
            ).firstValue
            // parse the stored string according to the type of the default value
            val value: Any? = when (defaultValue) {
                is Boolean -> firstValue?.toBoolean()
                is Double -> firstValue?.toDouble()
                is Long -> firstValue?.toLong()
                is Int -> firstValue?.toIntOrNull()
                is AppProp.DaysOfWeek -> firstValue?.let {
                    // Matches a day by its stringValue; if none matches, the raw string is kept,
                    // which the final Int cast then rejects.
                    AppProp.DaysOfWeek.values().firstOrNull { dow ->
                        dow.stringValue == it
                    } ?: it
                }
                else -> firstValue
            }
            return value as? Int ?: appProp.defaultValue
        }
    }
}
