/*
 * Drives a screen for sending a review request by phone number, email or both. The view reports
 * each field edit to validatePhone or validateEmail, which store empty/valid flags that
 * checkSendButton combines to enable sending. Picking a contact goes through a permission step
 * that remembers the chosen Uri until populateContactFromUri is called. sendReviewRequest posts
 * the cleaned inputs and, on success, hands any returned SMS text to the view's text app.
 * showCoachmarks starts a chain of up to two coach marks, each shown until its persisted user
 * attribute says it was dismissed.
 */
package com.norrino.pros.ratingsandreviews.openreview

import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostResponse
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.views.Punchout

import retrofit2.HttpException

/**
 * Each operation is called by the view in response to user input; none returns a result, all
 * feedback goes back through view calls.
 */
interface RatingsAndReviewsOpenReviewPresenter :
    BottomNavPresenter<RatingsAndReviewsOpenReviewView> {

    fun importContact()

    fun populateContactFromUri()

    fun handleContactImport(contactUri: Uri, shouldShowRequestPermissionRationale: Boolean)

    fun showCoachmarks(rootView: ViewGroup, coachMarkLayout: ViewGroup)

    fun validatePhone(phoneNumber: String)

    fun validateEmail(email: String)

    fun sendReviewRequest(phone: String, email: String)

    /**
     * Holds the field validation state and the coach mark manager for one screen; server calls are
     * tied to disposables so they end with the presenter's subscriptions.
     */
    class Default(
        managerFactory: ManagerFactory,
        schedulerProvider: SchedulerProvider,
        coroutineProvider: CoroutineProvider,
        private val fromBottomNav: Boolean,
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger,
        private val kvStore: KeyValueStore,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<RatingsAndReviewsOpenReviewView>(
        managerFactory,
        schedulerProvider,
        coroutineProvider
    ), RatingsAndReviewsOpenReviewPresenter {

        // The four flags start as empty and invalid, matching blank fields, and are only changed
        // by validatePhone and validateEmail.
        private var emailIsValid = false
        private var phoneNumberIsEmpty: Boolean = true
        private var emailIsEmpty: Boolean = true
        private var phoneNumberIsValid: Boolean = false
        // Set only when a permission request is started, so a contact picked while the rationale
        // dialog is shown is not remembered.
        private var importContactUri: Uri? = null
        // Only assigned in showCoachmarks, so that must run before any coach mark code touches
        // this field.
        private lateinit var coachMarkManager: CoachMarkManager

        override fun attachView(mvpView: RatingsAndReviewsOpenReviewView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Open Review V2")
            segmentAnalyticsLogger.log(ReviewsScreen.RequestReviewsDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId))
        }

        override val bottomNavItemId: Int
            get() = R.id.action_reviews

        override fun importContact() {
            eventLogger.event("Open Review V2: Import From Contacts")
            segmentAnalyticsLogger.log(ReviewsAction.ContactsIconClicked.getActionMetric(spInfoManager.requireSpInfo().entityId))
            view?.apply {
                launchImportContactIntent()
            }
        }

        // Does nothing if no permission request has stored a Uri yet.
        override fun populateContactFromUri() {
            importContactUri?.let { uri ->
                view?.populateContactFromUri(uri)
            }
        }

        // The flag lets a later call tell a first request from a refusal. First call: flag false,
        // so the Uri is stored and permission requested. After a refusal where the system gives no
        // rationale (flag true, rationale false), the screen's own dialog is shown and the stored
        // Uri is left unchanged.
        override fun handleContactImport(contactUri: Uri, shouldShowRequestPermissionRationale: Boolean) {
            val permissionRequested = kvStore.get("CONTACTS_PERMISSION_REQUESTED", false)
            if (!shouldShowRequestPermissionRationale && permissionRequested) {
                view?.showContactsPermissionRationaleDialog()
            } else {
                kvStore.put("CONTACTS_PERMISSION_REQUESTED", true)
                importContactUri = contactUri
                view?.requestContactsPermission()
            }
        }

        // Builds a new manager on each call, then starts the coach mark chain with it.
        override fun showCoachmarks(rootView: ViewGroup, coachMarkLayout: ViewGroup) {
            coachMarkManager = CoachMarkManager(rootView, coachMarkLayout,
                managerFactory.oldApplicationSharedPrefs, null,
                eventLogger, schedulerProvider, managerFactory.versionComparator,
                managerFactory.appPropertyManager, EnvUtils.getVersionName(managerFactory.app))
            checkAndShowCoachMark()
        }

        // The validator reports problems as a collection, so an empty result means valid. A blank
        // field shows no error but stays invalid; for example "" gives empty true and valid false.
        override fun validatePhone(phoneNumber: String) {
            phoneNumberIsEmpty = phoneNumber.isEmpty()
            phoneNumberIsValid = PhoneNumberValidator.validatePhoneNumber(phoneNumber).isEmpty()
            view?.setPhoneErrorText(if(phoneNumberIsEmpty || phoneNumberIsValid) "" else "Invalid Phone Number")
            checkSendButton()
        }

        // Emptiness is checked before trimming, so "  " counts as not empty and is validated as
        // the trimmed "".
        override fun validateEmail(email: String) {
            emailIsEmpty = email.isEmpty()
            emailIsValid = EmailValidator.isValid(email.trim())
            view?.setEmailErrorText(if(emailIsEmpty || emailIsValid) "" else "Invalid Email")
            checkSendButton()
        }

        // Only the five listed characters are removed; for example "+1 (555) 010-0199" becomes
        // "15550100199", while dots or letters remain.
        override fun sendReviewRequest(phone: String, email: String) {
            eventLogger.event("Open Review V2: Request Open Review")
            segmentAnalyticsLogger.log(ReviewsAction.RequestReviewsCompleteClicked.getActionMetric(spInfoManager.requireSpInfo().entityId))
            //Strip formatting characters from the phone number
            val formattedPhone = phone.trim()
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
                .replace("+", "")
            val formattedEmail = email.trim()
            val spInfo = spInfoManager.requireSpInfo()
            // The same entity id fills the first two fields of the body.
            val reviewPostBody = OpenReviewPostBody(
                spInfo.entityId.toInt(), spInfo.entityId.toInt(),
                spInfo.entityHash, formattedPhone, formattedEmail)
            view?.showProgress()
            // The request runs on the io scheduler and its result is handled on the ui scheduler;
            // adding it to disposables lets it be cancelled with the presenter.
            disposables.add(reviewsManager.requestOpenReview(reviewPostBody)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: OpenReviewPostResponse? ->
                    segmentAnalyticsLogger.log(ReviewsScreen.RequestReviewsSentDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId))
                    //Populate Text App
                    response?.smsContent?.let { inviteText ->
                        if(formattedPhone.isNotEmpty()){
                            // The result is null when no view is attached, so only an explicit
                            // false from the view shows the no-text-app message.
                            val success = view?.sendText(formattedPhone, inviteText)
                            if(success == false) {
                                view?.showMessage("", resourceProvider.getString(R.string.no_text_app_error), true, false)
                            }
                        }
                    }
                    // Runs whether or not text content came back or a text app opened, so the
                    // success message always follows a successful response.
                    view?.clearFields()
                    view?.showMessage("", resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1), false, false)
                    view?.hideProgress()
                }) { e: Throwable ->
                    var errorTitle = ""
                    // This default is kept only for errors that are not HTTP errors; an HTTP error
                    // replaces title and message with the body's values.
                    var errorMsg = resourceProvider.getString(R.string.request_review_error)
                    if (e is HttpException) {
                        val gson = Gson()
                        // Gson returns null for a null body, so a missing body leaves an empty
                        // title and message. A body that cannot be read or parsed does the same.
                        val errorResponse: OpenReviewPostResponse? = try {
                            val errorBody = e.response()?.errorBody()?.string()
                            gson.fromJson(errorBody, OpenReviewPostResponse::class.java)
                        } catch (parseError: Exception) {
                            null
                        }
                        errorTitle = errorResponse?.errorTitle ?: ""
                        errorMsg = errorResponse?.errorMessage ?: ""
                    }
                    view?.showMessage(errorTitle, errorMsg, true, false)
                    view?.hideProgress()
                })
        }

        // phoneValid and emailValid each mean "empty or valid". Sending needs at least one filled
        // field, one field valid, and the other empty or valid. Example: valid phone with email
        // "abc" gives emailValid false and emailIsValid false, so disabled; empty phone with valid
        // email is enabled.
        private fun checkSendButton() {
            val phoneValid = !(!phoneNumberIsEmpty && !phoneNumberIsValid)
            val emailValid = !(!emailIsEmpty && !emailIsValid)
            val showSendButtonEnabled = (!phoneNumberIsEmpty || !emailIsEmpty) &&
                    ((phoneNumberIsValid && emailValid) || (emailIsValid && phoneValid))
            view?.toggleSendButtonEnabled(showSendButtonEnabled)
        }

        // The first coach mark's Next dismisses it and goes on to the second; if the first was
        // already seen, the second is tried directly.
        private fun checkAndShowCoachMark() {
            if (!reviewsIntroViewed) {
                coachMarkManager.enqueue(CoachHolder.Builder()
                    .setType(CoachMark.UserDismissedRatingsAndReviewsCoachMark)
                    .setLayout(R.layout.coachmark_request_review_v2_with_next)
                    .setOnNext {
                        eventLogger.onPageView("Ratings and Reviews Coach Mark V2")
                        coachMarkManager.dismissCurrentCoachMark(false)
                        showOpenReviewCoachmark()
                    }
                    .setGotItEvent("Ratings and Reviews Coach Mark V2: Close")
                    .setNextEvent("Ratings and Reviews Coach Mark V2: Next")
                    .setDontShowAgainEvent("Ratings and Reviews Coach Mark V2: Don't show again")
                    .setOnDismiss {
                        reviewsIntroViewed = true
                    }
                    .build())
                coachMarkManager.showCoachMarks()
                eventLogger.onPageView("Ratings and Reviews Coach Mark V2")
            } else {
                showOpenReviewCoachmark()
            }
        }

        // The view supplies the import-contact image once ready, and the punchout is built from
        // that image so the second coach mark highlights it.
        private fun showOpenReviewCoachmark() {
            if(!requestReviewsIntroViewed) {
                view?.showOpenReviewCoachmark { importContactImage: View ->
                    coachMarkManager.enqueue(CoachHolder.Builder()
                        .setType(CoachMark.UserDismissedRequestOpenReviewCoachMark)
                        .setLayout(R.layout.coachmark_open_request_review)
                        .setPunchoutCreator { createPunchout(importContactImage) }
                        .setGotItEvent("Request New Review Coach Mark V2: Got it")
                        .setDontShowAgainEvent("Request New Review Coach Mark V2: Don't show again")
                        .setOnDismiss { requestReviewsIntroViewed = true }
                        .build())
                    eventLogger.onPageView("Request New Review Coach Mark V2")
                    coachMarkManager.showCoachMarks()
                }
            }
        }

        // Uses the measured size and window position, so the image must already be laid out;
        // before layout both come out as zero.
        internal fun createPunchout(importContactImage: View): Punchout {
            val punchoutPos = IntArray(2)
            val punchout = Punchout()
            punchout.height = importContactImage.measuredHeight
            punchout.width = importContactImage.measuredWidth
            punchout.isCircle = true
            importContactImage.getLocationInWindow(punchoutPos)
            punchout.setxAxis(punchoutPos[0])
            punchout.setyAxis(punchoutPos[1])
            return punchout
        }

        // Read from the user attribute on every access; assigning false does nothing, and true
        // saves the attribute with the save added to disposables.
        private var reviewsIntroViewed: Boolean
            get() = spInfoManager.userAttribute(UserAttribute.APM_REVIEWS)
            private set(coachMarkViewed) {
                if (coachMarkViewed) disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_REVIEWS))
            }

        // Behaves like reviewsIntroViewed but for the second coach mark, so each mark's dismissal
        // is saved separately.
        private var requestReviewsIntroViewed: Boolean
            get() = spInfoManager.userAttribute(UserAttribute.APM_REQUEST_REVIEWS)
            private set(coachMarkViewed) {
                if (coachMarkViewed) disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_REQUEST_REVIEWS))
            }
    }
}
