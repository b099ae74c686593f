/*
 * Provides one lazily built Moshi that parses JSON from strings or streams, with adapters for Joda
 * and java.util dates, string-encoded booleans, BigDecimal and Kotlin classes. Six enum types map
 * unrecognised values to an Unknown constant instead of failing. The date pattern strings feed
 * shared SimpleDateFormat and Joda formatter arrays kept internal to the module.
 */
package com.norrino.pros.utilities

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import com.norrino.pros.payment.model.PaymentMethodType
import com.norrino.pros.payment.webservice.ApiPaymentStatus
import com.norrino.pros.profile.webservice.HealthAndSafetyItem
import com.norrino.pros.profile.webservice.QuickFact
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okio.buffer
import okio.source

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object MoshiHelper {

    /**
     * Reified T lets the adapter be looked up by class; since T::class.java drops type arguments,
     * T should be a non-generic type. A JSON null yields null.
     */
    inline fun <reified T> fromJson(json: String): T? {
        return moshi.adapter(T::class.java).fromJson(json)
    }

    inline fun <reified T> fromInputStream(stream: InputStream): T? {
        // Wraps the stream in a buffered okio source so Moshi can read it directly.
        return moshi.adapter(T::class.java).fromJson(stream.source().buffer())
    }

    /**
     * With an unknown fallback, EnumJsonAdapter turns any JSON name that matches no constant into
     * the given fallback rather than throwing.
     */
    private fun addEnumFallbacks(builder: Moshi.Builder): Moshi.Builder {
        return builder
            .add(
                QuickFact::class.java,
                EnumJsonAdapter.create(QuickFact::class.java)
                    .withUnknownFallback(QuickFact.Unknown)
            )
            .add(
                HealthAndSafetyItem::class.java,
                EnumJsonAdapter.create(HealthAndSafetyItem::class.java)
                    .withUnknownFallback(HealthAndSafetyItem.Unknown)
            )
            .add(
                PaymentMethodType::class.java,
                EnumJsonAdapter.create(PaymentMethodType::class.java)
                    .withUnknownFallback(PaymentMethodType.Unknown)
            )
            .add(
                ApiPaymentStatus::class.java,
                EnumJsonAdapter.create(ApiPaymentStatus::class.java)
                    .withUnknownFallback(ApiPaymentStatus.Unknown)
            )
            .add(
                OnboardingPageTypes::class.java,
                EnumJsonAdapter.create(OnboardingPageTypes::class.java)
                    .withUnknownFallback(OnboardingPageTypes.UNKNOWN)
            )
            .add(
                PipelineLead.AppointmentType::class.java,
                EnumJsonAdapter.create(PipelineLead.AppointmentType::class.java)
                    .withUnknownFallback(PipelineLead.AppointmentType.UNKNOWN)
            )
    }

    /**
     * Kept public because the public inline functions above read it, and inline bodies cannot use
     * private members. Built on first access.
     */
    val moshi: Moshi by lazy {
        // Type-specific adapters are added before KotlinJsonAdapterFactory because Moshi asks
        // adapters and factories in the order they were added.
        val builder = Moshi.Builder()
            .add(DateTime::class.java, DateTimeJsonAdapter())
            .add(Date::class.java, DateJsonAdapter())
            .add(BooleanAsStringJsonAdapter())
            .add(BigDecimalJsonAdapter())
            .add(KotlinJsonAdapterFactory())

        addEnumFallbacks(builder).build()
    }

    private val DATE_AND_TIME_WITH_MILLIS_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    private val SERVER_DATE_AND_TIME_STRING = "yyyy-MM-dd'T'HH:mm:ssZ"
    private val DATE_AND_TIME_STRING = "yyyy-MM-dd HH:mm:ssZ"
    private val DATE_STRING = "yyyy-MM-dd"

    /**
     * Both output formats use the same pattern: seconds and a numeric zone offset, no
     * milliseconds.
     */
    internal val TO_JSON_DATE_FORMAT = SimpleDateFormat(SERVER_DATE_AND_TIME_STRING, Locale.US)

    internal val TO_JSON_DATE_TIME_FORMAT = SimpleDateFormat(SERVER_DATE_AND_TIME_STRING, Locale.US)

    internal val DATE_FORMATTERS = arrayOf(
        SimpleDateFormat(SERVER_DATE_AND_TIME_STRING, Locale.US),
        SimpleDateFormat(DATE_AND_TIME_STRING, Locale.US),
        SimpleDateFormat(DATE_AND_TIME_WITH_MILLIS_STRING, Locale.US),
        SimpleDateFormat(DATE_STRING, Locale.US)
    )

    /**
     * The same four patterns in the same order as DATE_FORMATTERS, as Joda formatters.
     */
    internal var DATE_TIME_FORMATTERS = arrayOf(
        DateTimeFormat.forPattern(SERVER_DATE_AND_TIME_STRING),
        DateTimeFormat.forPattern(DATE_AND_TIME_STRING),
        DateTimeFormat.forPattern(DATE_AND_TIME_WITH_MILLIS_STRING),
        DateTimeFormat.forPattern(DATE_STRING)
    )
}
