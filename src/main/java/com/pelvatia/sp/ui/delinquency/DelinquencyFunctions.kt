/*
 * Works out a service provider's delinquency status from its delinquentSince date and exemption
 * flag, and builds the text shown about it. The day count from daysDelinquent drives both status
 * checks, which split at day 15: days 1 to 15 count as delinquent, and day 16 onward counts as
 * locked out. The text helpers read plurals and format strings from resources. linkPhone then puts
 * the finished message into a TextView, making the phone number tappable when the message contains
 * it.
 */
package com.pelvatia.sp.ui.delinquency

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Whole days from delinquentSince to today, e.g. a date ten days ago gives 10; a missing date or
 * an exempt provider always gives 0.
 */
internal val SessionServiceProvider.daysDelinquent: Int
  get() = if (delinquentSince == null || exemptFromDelinquency) {
    0
  } else {
    LocalDate.now().let {
      ChronoUnit.DAYS.between(delinquentSince, it).toInt()
    }
  }

/**
 * Counts down to lockout: 3 days delinquent gives 13, 16 gives 0, and later days go negative.
 */
internal val SessionServiceProvider.daysBeforeLockout: Int
  get() = 16 - daysDelinquent

internal fun SessionServiceProvider.isLockedOut(): Boolean =
  !exemptFromDelinquency && daysDelinquent > 15

/**
 * The range excludes 0, so a provider with no date, or delinquent only since today, is neither
 * delinquent nor locked out.
 */
internal fun SessionServiceProvider.isDelinquent(): Boolean =
  !exemptFromDelinquency && daysDelinquent in (1..15)

/**
 * Zero or negative remaining days use the after-15 message; otherwise, e.g., 3 becomes "3 " plus
 * the plural days word for 3.
 */
internal fun formatDelinquencyDescriptionText(resources: Resources, daysRemaining: Int): String =
  if (daysRemaining <= 0) {
    resources.getString(R.string.delinquent_after_15)
  } else {
    val plural = "$daysRemaining ${resources.getQuantityString(R.plurals.days, daysRemaining)}"
    resources.getString(R.string.delinquent_before_15, plural)
  }

internal fun formatNewContactsText(
  resources: Resources,
  newContacts: Int,
  newReviews: Int
): String {
  // Returns an empty string rather than wrapping an empty phrase in the format string.
  if (newReviews == 0 && newContacts == 0) return ""

  val sb = StringBuilder()

  // Reviews come first, and " and " is added only when both counts are positive, e.g. "2 <reviews>
  // and 1 <contact>".
  if (newReviews > 0) {
    sb.append("$newReviews ${resources.getQuantityString(R.plurals.new_reviews, newReviews)}")

    if (newContacts > 0) {
      sb.append(" and ")
    }
  }

  if (newContacts > 0) {
    sb.append("$newContacts ${resources.getQuantityString(R.plurals.new_contacts, newContacts)}")
  }

  return resources.getString(R.string.delinquency_new_contacts, sb.toString())
}

/**
 * Both values are null unless the session provider is an advertiser; a zero day count also becomes
 * null.
 */
internal fun getDeqlinquencyDetails(appState: AppState): Pair<Int?, Boolean?> {
  val sp = appState.session.sp
  val days = if (sp?.isAdvertiser == true) {
    sp.daysDelinquent.takeIf { it != 0 }
  } else null

  val isDelinquent = if (sp?.isAdvertiser == true) {
    sp.isDelinquent()
  } else null

  return Pair(days, isDelinquent)
}

const val DELINQUENCY_PHONE = "1-800-555-0100"
internal fun linkPhone(
  delinquencyText: String,
  delinquencyTextView: TextView,
  phoneTapped: () -> Unit,
  resources: Resources
) {
  val spannable = SpannableString(delinquencyText)
  // Only the first occurrence of the number gets the span; text without it is set as plain text.
  val linkIndex = delinquencyText.indexOf(DELINQUENCY_PHONE)
  if (linkIndex != -1) {
    spannable.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        phoneTapped()
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = resources.getColor(R.color.links_blue)
        ds.typeface = Typeface.DEFAULT_BOLD
      }
    }, linkIndex, linkIndex + DELINQUENCY_PHONE.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    delinquencyTextView.apply {
      linksClickable = true
      // LinkMovementMethod routes taps on the text to the span's onClick.
      movementMethod = LinkMovementMethod.getInstance()
      setText(spannable, TextView.BufferType.SPANNABLE)
    }
  } else {
    delinquencyTextView.apply {
      text = delinquencyText
    }
  }
}
