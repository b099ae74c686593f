/*
 * Adapts credit-report data for the UI. It builds a StateFlow that follows an edit field's text,
 * swaps one element of a list without changing the original, and converts screen bodies, leads and
 * tasks into accordion entries, analytics-style maps, LeadInfo and task selection items. It also
 * bolds a case-insensitive match inside a name. Most helpers are pure mappings, and toLeadInfo is
 * the only one that needs a ResourceProvider.
 */
package com.norrino.pros.creditreport.state

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import com.belnomex.ui.components.accordion.AccordionContent
import com.google.android.material.textfield.TextInputEditText
import com.norrino.pros.R
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskSelectionViewObject
import com.norrino.pros.data.SpLead
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.indexRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Date
import java.util.Locale

/**
 * The flow starts at an empty string even when the field already holds text, and it only updates
 * on the next edit after this is attached.
 */
internal fun TextInputEditText.asTextFlow(): StateFlow<String> {
    val outFlow = MutableStateFlow("")
    addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) { }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                                       after: Int) { }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            outFlow.value = text.toString()
        }

    })

    return outFlow
}

/**
 * Copies the list and sets one slot, so the receiver is left unchanged: [a, b, c].replaceAt(1, x)
 * gives [a, x, c]. An index outside the list throws from the set.
 */
internal fun <T> List<T>.replaceAt(index: Int, item: T) : List<T> {
    return toMutableList().also {
        it[index] = item
    }
}

private fun SimpleScreenBody.toAccordionContent(): AccordionContent =
    AccordionContent(
        title = getTitleValue(),
        content = getContentValue(),
        textColor = R.color.white
    )

internal fun List<SimpleScreenBody>.toAccordionContentList(): List<AccordionContent> =
    map { it.toAccordionContent() }

/**
 * Has exactly three entries, keyed by the shared CreditReportKeys constants.
 */
internal fun SpLead.toAdditionalMap(): Map<String, Any> {
    return mapOf(
        Pair(CreditReportKeys.LEAD_ID, leadId),
        Pair(CreditReportKeys.LEAD_TYPE_ID, leadTypeId),
        Pair(CreditReportKeys.SP_ID, serviceProviderId),
    )
}

/**
 * Joins the non-empty parts: city "Austin", state "TX" and postal code "78701" give "Austin, TX
 * 78701". The separator sits before each later part, so an empty city yields ", TX 78701".
 */
private fun SpLead.toAddressLine(): String = StringBuilder().apply {
    consumerCity?.takeIf { it.isNotEmpty() }?.let {
        append(consumerCity)
    }

    consumerState?.takeIf { it.isNotEmpty() }?.let {
        append(", ")
        append(consumerState)
    }

    consumerPostalCode?.takeIf { it.isNotEmpty() }?.let {
        append(" ")
        append(consumerPostalCode)
    }
}.toString()

internal fun SpLead.toLeadInfo(resourceProvider: ResourceProvider): LeadInfo {
    // Formats with a full month name, a two-digit day and a four-digit year, such as "March 05,
    // 2021", using Joda's default time zone.
    fun Date.toFormattedDate(): String? =
        DateTime(time)
            .toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))

    // A missing create date or task description becomes "", so LeadInfo never holds null text.
    return LeadInfo(
        name = consumerNameForLead,
        date = leadCreateDateTime?.toFormattedDate() ?: "",
        taskDescription = taskDescription ?: "",
        addressLine = toAddressLine(),
        leadId = resourceProvider.getFormattedString(
            R.string.credit_request_lead_number,
            serviceRequestId.toString()
        )
    )
}

/**
 * Every item starts unchecked, and the caller's onClick is passed through unchanged.
 */
internal fun TaskDTO.toTaskItem(
    onClick: (CreditRequestTaskSelectionViewObject) -> Unit
) = CreditRequestTaskSelectionViewObject(
    name = name,
    isChecked = false,
    onClick = onClick,
    taskOid = taskOid,
)

/**
 * Both strings are lowercased before indexRange, so the match ignores case. Its two results become
 * the start and end of a bold span on name, which keeps its original casing.
 */
internal fun String.highlightMatch(name: String): SpannableStringBuilder {
    val (index, count) = indexRange(lowercase(), name.lowercase())
    val format = SpannableStringBuilder(name)
    format.setSpan(StyleSpan(Typeface.BOLD), index, count, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    return format
}
