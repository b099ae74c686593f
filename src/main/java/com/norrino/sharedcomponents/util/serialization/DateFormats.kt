/*
 * Holds the date patterns shared by the Date and DateTime serializers, and builds Java and Joda
 * formatters from them.
 */
package com.norrino.sharedcomponents.util.serialization

import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.format.DateTimeFormat

@Instrumented
object DateFormats {
    const val isoOffsetPattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val spacedOffsetPattern = "yyyy-MM-dd HH:mm:ssZ"
    const val isoMillisPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val isoLocalPattern = "yyyy-MM-dd'T'HH:mm:ss"
    const val datePattern = "yyyy-MM-dd"

    /**
     * Each access builds a new SimpleDateFormat, so callers never share one instance's mutable
     * state; both getters use the same pattern.
     */
    val primaryFormat: SimpleDateFormat get() = SimpleDateFormat(isoOffsetPattern, Locale.US)
    val secondaryFormat: SimpleDateFormat get() = SimpleDateFormat(isoOffsetPattern, Locale.US)

    /**
     * Order matters: callers try these in turn and keep the first that parses, and
     * SimpleDateFormat.parse need not consume the whole string.
     */
    val parseFormats: Array<SimpleDateFormat> get() = arrayOf(
        SimpleDateFormat(isoOffsetPattern, Locale.US),
        SimpleDateFormat(spacedOffsetPattern, Locale.US),
        SimpleDateFormat(isoMillisPattern, Locale.US),
        SimpleDateFormat(isoLocalPattern, Locale.US),
        SimpleDateFormat(datePattern, Locale.US)
    )

    var jodaParsers = arrayOf(
        DateTimeFormat.forPattern(DateFormats.isoOffsetPattern),
        DateTimeFormat.forPattern(DateFormats.spacedOffsetPattern),
        DateTimeFormat.forPattern(DateFormats.isoMillisPattern),
        DateTimeFormat.forPattern(DateFormats.datePattern)
    )
}
