/*
 * Wraps the quick-message web service for the current service provider's opportunity-lead intro
 * message and adds logging around each call. Each public method builds its request body with
 * Single.just, hands it to the service through flatMap, and logs the outcome. Errors are only
 * logged in doOnError, so they still reach the subscriber. The provider id comes from
 * SpInfoManager on every use rather than being stored.
 */
package com.norrino.pros.opportunityleads.manager

import com.norrino.pros.opportunityleads.webservice.AssociateOppLeadMessageBody
import com.norrino.pros.opportunityleads.webservice.CreateUpdateQuickMessageBody
import com.norrino.pros.opportunityleads.webservice.QuickMessageType
import com.norrino.pros.opportunityleads.webservice.QuickMessageWebService
import com.norrino.pros.spinfomanager.SpInfoManager
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class DefaultOppLeadMessagingManager(
    private val spInfoManager: SpInfoManager,
    private val service: QuickMessageWebService
) : OppLeadMessagingManager {

    /**
     * This is read afresh on every access, so each request uses the provider info held at that
     * moment.
     */
    private val spId : Long
        get() = spInfoManager.requireSpInfo().entityId

    override fun getSpIntroMessage(): Single<String>
    = service.getSpMessages(spId)
            .flatMap { messagesResponse ->
                Timber.i("Got ${messagesResponse.messageList.size} quick messages")
                // Only the default intro message is passed on; the message list is used just for
                // its count in the log.
                Single.just(messagesResponse.defaultIntroMessage)
            }
            .doOnSuccess { message -> Timber.i("Intro message: $message")}
            .doOnError { error -> Timber.e(error, "Failed to get opp lead intro message")}

    /**
     * spId is read twice: once when the body is built at call time, and again inside
     * flatMapCompletable when the Single is subscribed.
     */
    override fun updateSpIntro(message: String): Completable
    = generateCreatUpdateRequestBody(spId, message)
            .flatMapCompletable { body -> service.createOrUpdateSpIntroMessage(spId, body) }
            .doOnComplete { Timber.i("Created/updated SP intro message") }
            .doOnError { error -> Timber.e(error, "Failed to create/update SP intro message") }

    /**
     * No spId is needed here; the body carries only the message text and the lead token.
     */
    override fun associateMessageWithLead(message: String, leadToken: String): Completable
    = generateAssociateMessageRequestBody(message, leadToken)
            .flatMapCompletable { body -> service.associateMessageWithOppLead(body) }
            .doOnComplete { Timber.i("Message associated with lead token $leadToken") }
            .doOnError { error -> Timber.e(error, "Failed to associate message with lead token $leadToken") }

    /**
     * The title and QuickMessageType are fixed, so only the message and spId differ between calls.
     */
    private fun generateCreatUpdateRequestBody(spId: Long, message: String)
    : Single<CreateUpdateQuickMessageBody> = Single
            .just(CreateUpdateQuickMessageBody(
                    "Job Opportunity Intro Message",
                    message,
                    QuickMessageType.OppLeadIntro,
                    spId))

    private fun generateAssociateMessageRequestBody(message: String, token: String)
    : Single<AssociateOppLeadMessageBody> = Single
            .just(AssociateOppLeadMessageBody(message, token))
}
