/*
 * Rx contract for reading and updating an intro message and linking a message to a lead token.
 */
package com.norrino.pros.opportunityleads.manager

import io.reactivex.Completable
import io.reactivex.Single

interface OppLeadMessagingManager {
    fun getSpIntroMessage(): Single<String>
    fun updateSpIntro(message: String): Completable
    fun associateMessageWithLead(message: String, leadToken: String): Completable
}
