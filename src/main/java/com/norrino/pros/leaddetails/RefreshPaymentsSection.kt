package com.norrino.pros.leaddetails

import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.utilities.kotlinextensions.centsToDollars
import java.text.DecimalFormat
import java.util.Locale
import timber.log.Timber

/**
 * Publishes the section in stages: loading first, then either disabled or filled in. Any exception
 * thrown along the way hides the section.
 */
private suspend fun refreshPaymentsSection(
    d: LeadDetailsPresenter2.Default,
    section: LeadDetailsPresenter2.AdapterItem.PaymentsSection
) {
        with(d) {
            // Sent before any fetch so the section shows as loading while they run.
            asyncPaymentsSection.accept(section.copy(loading = true))
            try {
                // blockingGet rethrows the source's error, which reaches the catch below.
                val areEnabled = io { paymentManager.arePaymentsEnabled().blockingGet() }
                if (!areEnabled) {
                    asyncPaymentsSection.accept(section.copy(enabled = false, loading = false))
                    // Leaves the whole block, so payments are never fetched while payments are
                    // disabled.
                    return@with
                }

                // Stored on d rather than locally, so the list outlives this call.
                payments = io {
                    paymentManager.getPaymentsForLead(leadData.lead.serviceRequestId).blockingGet()
                }

                // Check for available payment methods
                val hasPaymentMethods = io { !paymentManager.getPaymentMethods().blockingGet().isEmpty() }
                val noPaymentMethods = !hasPaymentMethods

                val showPayNow = canRequestPaymentForThisLead

                // Locale.US fixes the separators whatever the device locale. With exactly two
                // fraction digits, 1234.5 formats as "1,234.50".
                val decimalFormat = DecimalFormat.getNumberInstance(Locale.US)
                decimalFormat.minimumFractionDigits = 2
                decimalFormat.maximumFractionDigits = 2

                val items = payments.map { payment: PaymentV3 ->
                    val statusTextColorResId =
                        when {
                            // The first matching flag wins, so a payment flagged both requested
                            // and pending shows as requested.
                            payment.isRequested -> {
                                val prop: AppPropInterface<String> = AppProp.PaymentsProInitiatedRequestedStatusText
                                val propName = prop.propName
                                val defaultValue = prop.defaultValue
                                val firstValue = appPropertyManager.getAppProperty(prop.component, propName).firstValue
                                // Parse the raw property value by the type of its default
                                val parsed: Any? = when (defaultValue as Any?) {
                                    is Boolean -> firstValue?.toBoolean()
                                    is Double -> firstValue?.toDouble()
                                    is Long -> firstValue?.toLong()
                                    is Int -> firstValue?.toInt()
                                    is AppProp.DaysOfWeek -> firstValue?.let { value ->
                                        AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == value } ?: value
                                    }
                                    else -> firstValue
                                }
                                // With a String default the when yields firstValue unchanged, so
                                // only a missing value falls back to the default text.
                                val statusText = parsed as? String ?: defaultValue
                                Pair(statusText, R.color.gray_9)
                            }
                            payment.isPending -> Pair(resourceProvider.getString(R.string.payment_details_pending), R.color.gray_9)
                            payment.isReceived -> Pair(resourceProvider.getString(R.string.payment_details_received), R.color.bright_green)
                            payment.isCancelled -> Pair(resourceProvider.getString(R.string.payment_details_cancelled), R.color.red)
                            payment.isFailed -> Pair(resourceProvider.getString(R.string.payment_fail), R.color.red)
                            payment.inTransit -> Pair(resourceProvider.getString(R.string.payment_in_transit), R.color.gray_9)
                            else -> Pair(resourceProvider.getString(R.string.payment_details_other), R.color.gray_9)
                        }

                    // Only requested payments, pending payments with no payment methods, and
                    // failed payments get a click handler.
                    val onClick: (() -> Unit)? =
                        if (payment.isRequested) ({ onClickRequestedPayment(payment) })
                        else if (payment.isPending && noPaymentMethods) ({ onClickPendingPayment() })
                        else if (payment.isFailed) ({ onClickFailedPayment() })
                        else null


                    LeadDetailsPresenter2.AdapterItem.PaymentsSection.Item(
                        statusText = statusTextColorResId.first,
                        statusTextColorResId = statusTextColorResId.second,
                        amount = "$" + decimalFormat.format(centsToDollars(payment.totalCost)),
                        onClick = onClick
                    )
                }

                asyncPaymentsSection.accept(
                    section.copy(
                        loading = false,
                        showPayNow = showPayNow,
                        items = items
                    )
                )
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Error loading payments data")
                // Clears loading as well, so the section is hidden rather than left in the loading
                // state.
                asyncPaymentsSection.accept(section.copy(enabled = false, loading = false))
            }
        }
}
