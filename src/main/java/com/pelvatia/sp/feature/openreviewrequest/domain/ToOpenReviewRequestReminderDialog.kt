package com.pelvatia.sp.feature.openreviewrequest.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.openreviewrequest.ui.remindersent.OpenReviewRequestReminderDialog

/** Tells the SP that the reminder email went out. */
object ToOpenReviewRequestReminderDialog : NavigateTo(OpenReviewRequestReminderDialog)

fun showDraftReminderSentDialog() = ToOpenReviewRequestReminderDialog
