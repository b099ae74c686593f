package com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter

/** The follow-up actions the feedback pages hand to their listener. */
object DismissScreen

object ArchiveScreen

object EditServiceAreaScreen

object EditServicesScreen

data class SendFeedbackNotesScreen(val notes: String?)
