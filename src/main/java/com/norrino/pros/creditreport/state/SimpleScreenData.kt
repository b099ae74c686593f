/*
 * A parcelable screen model that pairs a title with an ordered list of SimpleScreenBody sections.
 * Those sections can become accordion entries through toAccordionContentList.
 */
package com.norrino.pros.creditreport.state

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Instrumented
@Parcelize
data class SimpleScreenData(
    private val title: String,
    private val body: List<SimpleScreenBody>
): Parcelable {
    fun getTitleValue(): String = title
    fun getBodyValue(): List<SimpleScreenBody> = body
}
