/*
 * Runs the non-HA payment request as one guarded sequence: it logs analytics for the attempt,
 * looks up the client's payment account by first email and phone, creates an account when the
 * lookup succeeds without an entity, then submits the request and stores the returned payment UUID
 * in the shared Ref. Any exception in that chain lands in the failure branch, which hides the
 * button spinner, shows an error whose action calls handleNonHaPaymentRequest, and records a
 * failure metric. On success the UUID goes to getSmsContentIfNecessary and a success metric is
 * recorded.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.payment.webservice.PaymentCreateUserForPfaRequest
import com.norrino.pros.payment.webservice.PaymentLookupClientRequest
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class NonHaPaymentSubmit(
    private val presenter: RequestPaymentConfirmPresenter.Default,
    private val paymentUUID: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Everything through the submit call is wrapped, so a failed cast, lookup, account
        // creation or submit skips the remaining steps and goes to onFailure; the block's value is
        // the payment UUID.
        kotlin.runCatching {
            val leadData = presenter.data as RequestPaymentConfirmPresenter.IntentData.NonHa
            // The name splits at the first space: "Ann Marie Lee" gives first "Ann" and last
            // "Marie Lee", while a name with no space becomes the first name and leaves an empty
            // last name.
            val firstName = presenter.data.name.substringBefore(' ')
            val lastName = presenter.data.name.substringAfter(firstName).trim()
            // The task OID event is logged only when the task has one.
            presenter.data.taskOid?.let {
                presenter.eventLogger.event(
                    "ObriDex Pay for All: TaskOID",
                    "taskOID",
                    presenter.data.taskOid
                )
            }
            presenter.eventLogger.event(
                "ObriDex Pay for All: ChargeAmount",
                "chargeAmount",
                presenter.data.amountCents
            )
            presenter.recordActionMetrics(
                AnalyticsUserAction.REQUEST_PAYMENT,
                mutableMapOf(
                    Pair("paymentType", presenter.paymentType),
                    Pair("totalCost", presenter.data.amountCents),
                    Pair("totalProPayout", presenter.data.amountCents),
                    Pair(
                        "paymentReason",
                        (presenter.data.paymentReason?.name ?: "").lowercase(Locale.getDefault())
                    ),
                    Pair(
                        "orderDescription",
                        presenter.data.taskDescription.lowercase(Locale.getDefault())
                    )
                ),
                AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description
            )

            // Only the first email and phone are used; an empty list yields an empty string.
            val leadEmail = leadData.emails.firstOrNull() ?: ""
            val leadPhone = leadData.phoneNumbers.firstOrNull() ?: ""

            // Look up existing payment account
            val lookupResponse = presenter.io {
                presenter.paymentManager.requestLookupClient(
                    PaymentLookupClientRequest(leadEmail, leadPhone)
                ).blockingGet()
            }

            // If the lookup didn't have an entity, create a new payment user for the lead
            val entityId = if ((lookupResponse?.entityId == null) && (lookupResponse?.isSuccess == true)) {
                // Reached only when the lookup succeeded yet returned no entity; the new account's
                // entityId, possibly null, is then used.
                val createUserResponse = presenter.io {
                    presenter.paymentManager.createClientForPFA(
                        PaymentCreateUserForPfaRequest(firstName, lastName, leadEmail, false)
                    ).blockingGet()
                }
                createUserResponse?.entityId
            } else {
                // Covers a found entity as well as a failed or null lookup; in the failed case
                // entityId stays null and is still sent with the request.
                lookupResponse?.entityId
            }

            // Submit payment request
            val response = presenter.io {
                presenter.paymentManager.requestNonHaPayment(
                    presenter.data.amountCents,
                    presenter.data.taskDescription,
                    leadData.taskOid,
                    leadData.note,
                    firstName,
                    lastName,
                    presenter.selectedPhone,
                    presenter.selectedEmail,
                    entityId,
                    presenter.data.paymentReason
                ).blockingGet()
            }

            // Keep the payment UUID from the submit payment request response
            paymentUUID.element = response.paymentUuid
            // Returning the UUID makes it the runCatching result that onSuccess receives.
            paymentUUID.element
        }.onFailure { ex ->
            Timber.e(ex, "Error submitting non-HA payment request")

            presenter.view?.hideButtonLoading()
            // The error's action reruns the whole non-HA request flow through the presenter.
            presenter.view?.informError {
                presenter.handleNonHaPaymentRequest()
            }
            // Track non-HA payment request failure event
            val leadData = presenter.data as RequestPaymentConfirmPresenter.IntentData.NonHa
            // Failure metrics use their own keys; context_entity_id holds the Ref's value, which
            // the failing block has not yet overwritten, and error_text can be null.
            presenter.recordActionMetrics(
                AnalyticsUserAction.REQUEST_PAYMENT_FAILED,
                mutableMapOf(
                    "paymentType" to presenter.paymentType,
                    "amount" to presenter.data.amountCents,
                    "paymentReason" to (presenter.data.paymentReason ?: ""),
                    "order_description" to presenter.data.taskDescription.lowercase(Locale.getDefault()),
                    "context_entity_id" to paymentUUID.element,
                    "error_text" to ex.localizedMessage,
                    "client_id" to (leadData.phoneNumbers.firstOrNull() ?: "")
                ),
                AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
                AnalyticsUserAction.REQUEST_PAYMENT_FAILED.description
            )
        }.onSuccess { paymentUuid: String ->
            presenter.getSmsContentIfNecessary(paymentUuid)
            // Success metrics mirror the request metrics and add the payment UUID; a missing
            // payment reason becomes an empty string.
            presenter.recordActionMetrics(
                AnalyticsUserAction.REQUEST_PAYMENT_SUCCESS,
                mutableMapOf(
                    "paymentType" to presenter.paymentType,
                    "totalCost" to presenter.data.amountCents,
                    "totalProPayout" to presenter.data.amountCents,
                    "paymentReason" to (presenter.data.paymentReason?.name?.lowercase(
                        Locale.getDefault()
                    )).orEmpty(),
                    "orderDescription" to presenter.data.taskDescription.lowercase(Locale.getDefault()),
                    "paymentUUID" to paymentUuid,
                ),
                AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
                AnalyticsUserAction.REQUEST_PAYMENT_SUCCESS.description
            )
        }
    }
}
