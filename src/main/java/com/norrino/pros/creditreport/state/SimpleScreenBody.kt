/*
 * A parcelable title-and-content pair. toAccordionContentList maps each one to an AccordionContent
 * with white text, reading it through these getters.
 */
package com.norrino.pros.creditreport.state

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Instrumented
@Parcelize
data class SimpleScreenBody(
    private val title: String,
    private val content: String
) : Parcelable {
    fun getTitleValue(): String = title
    fun getContentValue(): String  = content
}
