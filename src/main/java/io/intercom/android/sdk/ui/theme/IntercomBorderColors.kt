/*
 * Holds a neutral and an emphasis border color as one value.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class IntercomBorderColors(
	val neutral: Color,
	val emphasis: Color
)
