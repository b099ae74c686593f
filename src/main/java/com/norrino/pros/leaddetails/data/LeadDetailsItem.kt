/*
 * Immutable bundle of a lead's contact, question-and-answer, note, header and history data; every
 * field has a default, so it can be built with no arguments and filled in piece by piece with
 * copy.
 */
package com.norrino.pros.leaddetails.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LeadDetailsItem(
    val contactInfoSection: ContactInfoSection = ContactInfoSection(),
    val questionsAndAnswers: List<Triple<String, String, Tag?>> = listOf(),
    val noteSection: NoteSection = NoteSection(),
    val headerSection: HeaderSection = HeaderSection(),
    val records: List<HistoryItem> = listOf(),
)
