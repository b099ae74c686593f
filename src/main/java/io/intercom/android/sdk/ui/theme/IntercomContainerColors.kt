/*
 * Groups seven container colors: neutral, emphasis and alt shades plus four named hues.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class IntercomContainerColors(
	val neutral: Color,
	val emphasis: Color,
	val alt: Color,
	val red: Color,
	val blue: Color,
	val green: Color,
	val black: Color
)
