/*
 * Converts a RequestedReview into the row view model the list adapter renders, and holds the view
 * type constants and date formatter the adapter shares. The request source picks which channel
 * icon shows. A usable user name prefixes the details line. That line then shows a styled
 * "Reminded" marker when any reminder exists, else the created date in the device's zone. The
 * description falls back to the first category name when it has no letter.
 */
@file:JvmName("OpenReviewRequestListAdapterKt")

package com.pelvatia.sp.feature.openreviewrequest.ui.list

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.pelvatia.sp.R
import com.pelvatia.sp.feature.openreviewrequest.domain.RequestedReview
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsView.CustomTypefaceSpan

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * View types returned by the adapter's getItemViewType; TYPE_PROGRESS marks the footer row.
 */
internal const val TYPE_PROGRESS = 0
internal const val TYPE_REVIEW_REQUEST = 1

internal val REVIEW_REQUEST_DATETIME_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yy")

/**
 * Returns null unless at least one part contains an ASCII letter; once one passes, every non-null
 * part is kept, so ("123", "lee") gives "123 Lee".
 */
private fun formatName(firstName: String?, lastName: String?): String? {
    return if (!firstName.isNullOrEmpty() && ".*[a-zA-Z]+.*".toRegex().matches(firstName)
            || !lastName.isNullOrEmpty() && ".*[a-zA-Z]+.*".toRegex().matches(lastName)
    ) {
        listOfNotNull(firstName?.capitalize(), lastName?.capitalize()).joinToString(" ")
    } else {
        null
    }
}

fun RequestedReview.toOpenReviewRequestListItemViewModel(context: Context): OpenReviewRequestListItemViewModel {
    // 0 and 4 match View.VISIBLE and View.INVISIBLE, so the hidden icon still keeps its space.
    var smsIconVisibility: Int
    var emailIconVisibility: Int

    when (source) {
        "RequestAReviewSMS" -> {
            smsIconVisibility = 0
            emailIconVisibility = 4
        }
        "RequestAReviewEmail" -> {
            smsIconVisibility = 4
            emailIconVisibility = 0
        }
        else -> {
            // Any unrecognized source falls back to the SMS icon.
            smsIconVisibility = 0
            emailIconVisibility = 4
        }
    }

    // Only whether a reminder exists is used; its contents are never read.
    val lastReminder = reminders.firstOrNull()
    val nameStr = formatName(user.firstName, user.lastName)
    // For the name "Ann Lee" this starts as "Ann Lee • "; with no usable name it starts empty.
    val details = StringBuilder(nameStr?.let { "$it • " } ?: "")

    // If there is a reminder, show "Reminded", otherwise show the date this request was created
    val requestedDetailsStr = if (lastReminder != null) {
        details.append("Reminded")

        SpannableString(details.toString()).apply {
            // Both spans run from here to the end, styling only "Reminded" and leaving the name
            // prefix plain.
            val italicBoldIndex = details.indexOf("Reminded")
            val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.national_medium), Typeface.BOLD)

            setSpan(CustomTypefaceSpan(typeface), italicBoldIndex, length, 0)

            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.links_blue)
                ),
                italicBoldIndex, length, 0
            )
        }

    } else {
        // Converted to the system zone first so the shown day is the device's local day, in
        // two-digit month/day/year form.
        val formattedCreatedDate: String =
            createdDate.withZoneSameInstant(ZoneId.systemDefault())
                .format(REVIEW_REQUEST_DATETIME_FORMATTER)

        // The resource receives the name prefix and the formatted date as its two format
        // arguments.
        val unformattedRequestedDetailsStr =
            context.resources.getString(
                R.string.open_review_request_card_details_requested,
                details.toString(),
                formattedCreatedDate
            )

        SpannableString(unformattedRequestedDetailsStr)
    }

    // Show the description of work otherwise the name of the first category
    val unformattedDescriptionOfWorkStr =
        if (descriptionOfWork.isNullOrEmpty() || !".*[a-zA-Z]+.*".toRegex().matches(descriptionOfWork)) {
            // With no categories the description becomes empty; capitalize then applies to
            // whichever branch was chosen.
            categories.firstOrNull()?.name ?: ""
        } else {
            descriptionOfWork
        }.capitalize()
    val descriptionOfWorkStr = SpannableString(unformattedDescriptionOfWorkStr)

    // Order matters: SMS visibility comes before email visibility.
    return OpenReviewRequestListItemViewModel(
        smsIconVisibility,
        emailIconVisibility,
        requestedDetailsStr,
        descriptionOfWorkStr
    )
}
