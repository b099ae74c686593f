/*
 * Shows the details of the review request selected in the shared store and lets the user send a
 * reminder or leave. When the view is attached it subscribes to the store's state, maps each
 * emission to `openReviewRequestState` and calls `render` on the main thread. When it is detached
 * the subscription is cleared. Remind and back clicks and the back press all go to the injected
 * event handler. `render` fills the name, request date, source, contact, work, payment and
 * category fields, then shows either the remind button or the already-reminded button.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.details

import android.content.Context
import android.graphics.Typeface
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenOpenReviewRequestDetailsBinding
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestState
import com.pelvatia.sp.feature.openreviewrequest.ui.list.REVIEW_REQUEST_DATETIME_FORMATTER

import java.util.Locale

import javax.inject.Inject

import org.threeten.bp.ZoneId

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class OpenReviewRequestDetailsView constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr), HandlesBack {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout. Property initializers run in declaration order, so this binding exists before
     * the view fields below read from it.
     */
    val b: ScreenOpenReviewRequestDetailsBinding =
        ScreenOpenReviewRequestDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: OpenReviewRequestDetailsEventHandler

    val compSub = CompositeSubscription()

    init {
        // Injection runs in this init block, between the binding and the view fields. `store`,
        // `analytics` and `eventHandler` must be set here before `onAttachedToWindow` uses them.
        DaggerService.getAppComponent(context).inject(this)
    }

    private val nameTextView: TextView = b.openReviewRequestDetailsName

    private val requestOnTextView: TextView = b.openReviewRequestDetailsRequestedOn

    private val emailOrPhoneHeaderTextView: TextView = b.openReviewRequestDetailsEmailOrPhoneHeader

    private val emailOrPhoneTextView: TextView = b.openReviewRequestDetailsEmailOrPhone

    private val workDoneTextView: TextView = b.openReviewRequestDetailsWork

    private val moneyPaidTextView: TextView = b.openReviewRequestDetailsMoney

    private val categoryTextView: TextView = b.openReviewRequestDetailsCategory

    private val reminderHeaderTextView: TextView = b.openReviewRequestDetailsReminderHeader

    private val remindButton: Button = b.openReviewRequestDetailsRemindButton

    private val alreadyRemindedButton: Button = b.openReviewRequestDetailsAlreadyRemindedButton

    private val backButton: ImageButton = b.backButton

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // `distinctUntilChanged` compares whole `AppState` values before the map. Any change
        // anywhere in the app state re-renders, not only changes to the review request slice.
        // `observeOn` moves delivery to the main thread before `render` touches views.
        compSub.add(store.state()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map { data -> data.openReviewRequestState }
            .subscribe(
                { render(it) },
                {
                    // A stream error is logged and then rethrown. RuntimeException and Error are
                    // rethrown as they are, and any other throwable is wrapped in a
                    // RuntimeException.
                    Timber.e(it, it.message)
                    if (it is RuntimeException) {
                        throw it
                    } else if (it is Error) {
                        throw it
                    } else {
                        throw RuntimeException(it)
                    }
                }
            ))

        remindButton.setOnClickListener {
            // The selected review and the session's service pro are read from the store at tap
            // time, not from the last render. A tap while either is null throws a
            // NullPointerException.
            val currentReview = store.currentState().openReviewRequestState.selectedRequestedReview!!
            val servicePro = store.currentState().session.sp!!
            eventHandler.onReminderButtonTapped(servicePro.id, currentReview.draftReviewId, currentReview.source)
        }

        // Both listeners are set again on every attach and replace the earlier ones, so repeated
        // attach and detach does not stack handlers.
        backButton.setOnClickListener {
            eventHandler.onBackArrowTapped()
        }
    }

    override fun onDetachedFromWindow() {
        // `clear` unsubscribes the state subscription but leaves the CompositeSubscription usable,
        // so the next attach can add to it again.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * A null part becomes an empty string but the space is kept. For example, "ann" and null give
     * "Ann ", and two nulls give " ".
     */
    private fun formatName(firstName: String?, lastName: String?): String {
        val firstNameCapitalized = firstName?.capitalize() ?: ""
        val lastNameCapitalized = lastName?.capitalize() ?: ""
        return "$firstNameCapitalized $lastNameCapitalized"
    }

    fun render(openReviewRequestState: OpenReviewRequestState) {
        val selectedRequestedReview = openReviewRequestState.selectedRequestedReview
        // With no selected review nothing is updated, and the views keep whatever the previous
        // render set.
        selectedRequestedReview?.let {
            // The created date is converted to the device's default zone before it is formatted.
            val formattedDate =
                selectedRequestedReview.createdDate.withZoneSameInstant(
                    ZoneId.systemDefault()).format(REVIEW_REQUEST_DATETIME_FORMATTER)
            var reviewRequestFormatString = "Requested on $formattedDate"

            // Each known source does two things: it yields the label used in the "via" suffix and
            // it fills the contact and reminder header views. Any other source yields null and
            // leaves those views untouched.
            val source = when (selectedRequestedReview.source) {
                "RequestAReviewSMS" -> {
                    val text = "Text"
                    reminderHeaderTextView.text = resources.getString(R.string.open_review_request_details_remind_header_sms)
                    emailOrPhoneHeaderTextView.text = "Phone"
                    val phoneNumber = selectedRequestedReview.user.phone ?: ""
                    // A missing phone becomes an empty string. It is then formatted using the
                    // default locale's country code.
                    val formattedPhone = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country)
                    emailOrPhoneTextView.text = formattedPhone
                    text
                }
                "RequestAReviewEmail" -> {
                    val email = "Email"
                    reminderHeaderTextView.text = resources.getString(R.string.open_review_request_details_remind_header_email)
                    emailOrPhoneHeaderTextView.text = "Email"
                    emailOrPhoneTextView.text = selectedRequestedReview.user.email
                    email
                }
                else -> {
                    null
                }

            }
            source?.let {
                val viaSource = "via $source"
                reviewRequestFormatString += " $viaSource"

                val reviewRequestFormatStringSpannable = SpannableString(reviewRequestFormatString)
                // Adding 4 skips "via " so only the source word is styled. For example, in
                // "Requested on … via Text" the span covers just "Text".
                val startUnderlineIndex = reviewRequestFormatString.indexOf("via")
                val nationalFontMedium = Typeface.create(ResourcesCompat.getFont(context, R.font.national_medium), Typeface.NORMAL)
                // The span runs to the end of the string with flags 0.
                reviewRequestFormatStringSpannable.setSpan(CustomTypefaceSpan(nationalFontMedium),
                    startUnderlineIndex + 4,
                    reviewRequestFormatString.length,
                    0)
                requestOnTextView.text = reviewRequestFormatStringSpannable
            } ?: run {
                // Without a known source the line carries no "via" suffix and no span.
                requestOnTextView.text = reviewRequestFormatString
            }

            val descriptionOfWork = selectedRequestedReview.descriptionOfWork
            if (descriptionOfWork != null) {
                // Normal style is reset explicitly because an earlier render may have left this
                // view italic for "None".
                workDoneTextView.setTypeface(Typeface.create(workDoneTextView.typeface, Typeface.NORMAL), Typeface.NORMAL)
                workDoneTextView.text = descriptionOfWork
            } else {
                workDoneTextView.setTypeface(workDoneTextView.typeface, Typeface.ITALIC)
                workDoneTextView.text = "None"
            }
            val workAndPaymentsCompleted = selectedRequestedReview.workCompleted
            // A null `workCompleted` is shown as "No", the same as false.
            moneyPaidTextView.text = if (workAndPaymentsCompleted == true) {
                "Yes"
            } else {
                "No"
            }

            if (selectedRequestedReview.categories.isNotEmpty()) {
                categoryTextView.setTypeface(Typeface.create(categoryTextView.typeface, Typeface.NORMAL), Typeface.NORMAL)
                // Category names are joined with a bare comma and no space, for example
                // "Plumbing,Roofing".
                categoryTextView.text = selectedRequestedReview.categories.joinToString(separator = ",") { it.name }
            } else {
                categoryTextView.setTypeface(categoryTextView.typeface, Typeface.ITALIC)
                categoryTextView.text = "None"
            }

            val formatName = formatName(selectedRequestedReview.user.firstName, selectedRequestedReview.user.lastName)
            nameTextView.text = formatName

            val draftReviewSent = openReviewRequestState.draftReviewSent
            // A locally recorded `draftReviewSent` takes precedence over the reminders stored on
            // the request itself.
            if (draftReviewSent != null) {
                val sentDateFormatted =
                    draftReviewSent.format(REVIEW_REQUEST_DATETIME_FORMATTER)
                val alreadyRemindedText = resources.getString(R.string.open_review_request_details_already_reminded_button,
                    sentDateFormatted)
                // INVISIBLE rather than GONE keeps the hidden button's space in the layout, so
                // swapping the two buttons does not shift the layout.
                remindButton.visibility = View.INVISIBLE
                alreadyRemindedButton.visibility = View.VISIBLE
                alreadyRemindedButton.text = alreadyRemindedText
            } else {
                val reminders = selectedRequestedReview.reminders
                // Only the first entry of `reminders` is used. An empty list falls through to
                // showing the remind button.
                val mostRecentReminder = reminders.firstOrNull()
                mostRecentReminder?.let {
                    val sentDateFormatted =
                        mostRecentReminder.sentAt.format(REVIEW_REQUEST_DATETIME_FORMATTER)
                    val alreadyRemindedText = resources.getString(R.string.open_review_request_details_already_reminded_button,
                        sentDateFormatted)
                    remindButton.visibility = View.INVISIBLE
                    alreadyRemindedButton.visibility = View.VISIBLE
                    alreadyRemindedButton.text = alreadyRemindedText
                } ?: run {
                    remindButton.visibility = View.VISIBLE
                    alreadyRemindedButton.visibility = View.INVISIBLE
                }

            }
        }
    }

    override fun onBackPressed(): Boolean {
        eventHandler.onBackArrowTapped()
        // Returning true marks the back press as consumed after the handler is notified.
        return true
    }

    /**
     * Sets the typeface both when the text is drawn and when it is measured. This way the styled
     * source word's width is computed with the same font it is drawn in.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
}
