/*
 * Turns an Android Intent into an IntentData value by copying its action, its data URI as a
 * string, string extras under the companion keys, and the sroid, template_id and entry_point_id
 * query parameters of that URI. No state is kept, so calls can come in any order. When the intent
 * has no data URI, every URI-derived field is null. Template and entry point ids are kept from
 * both the extra and the URI side by side, with no choice made between them here.
 */
package com.norrino.pros.opportunityleads

import android.content.Intent
import com.norrino.pros.opportunityleads.redesign.IntentData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OpportunityIntentReader @Inject constructor() {
    /**
     * The three parsers differ only in the two push flags. Chase intents always set
     * chasePush and never regularPush.
     */
    fun parseChaseIntent(intent: Intent) =
        IntentData(
            regularPush = false,
            chasePush = true,
            intentAction = intent.action,
            intentUriString = intent.data?.toString(),
            tokenFromExtra = intent.getStringExtra(OPP_CENTER_TOKEN),
            srOidFromUri = intent.data?.getQueryParameter("sroid"),
            templateIdFromExtra = intent.getStringExtra(TEMPLATE_ID),
            templateIdFromUri = intent.data?.getQueryParameter("template_id"),
            entryPointIdFromExtra = intent.getStringExtra(ENTRY_POINT_ID),
            entryPointIdFromUri = intent.data?.getQueryParameter("entry_point_id"),
        )

    /**
     * Both flags come from boolean extras that default to false when missing, so neither, either
     * or both can be true.
     */
    fun parseIntent(intent: Intent) =
        IntentData(
            regularPush = intent.getBooleanExtra(PUSH_NOTIF, false),
            chasePush = intent.getBooleanExtra(CHASE_PUSH_NOTIF, false),
            intentAction = intent.action,
            intentUriString = intent.data?.toString(),
            tokenFromExtra = intent.getStringExtra(OPP_CENTER_TOKEN),
            srOidFromUri = intent.data?.getQueryParameter("sroid"),
            templateIdFromExtra = intent.getStringExtra(TEMPLATE_ID),
            templateIdFromUri = intent.data?.getQueryParameter("template_id"),
            entryPointIdFromExtra = intent.getStringExtra(ENTRY_POINT_ID),
            entryPointIdFromUri = intent.data?.getQueryParameter("entry_point_id"),
        )

    /**
     * Unlike parseIntent, the flags are fixed here, and any PUSH_NOTIF or CHASE_PUSH_NOTIF extras
     * on the intent are ignored.
     */
    fun parsePushIntent(intent: Intent) =
        IntentData(
            regularPush = true,
            chasePush = false,
            intentAction = intent.action,
            intentUriString = intent.data?.toString(),
            tokenFromExtra = intent.getStringExtra(OPP_CENTER_TOKEN),
            srOidFromUri = intent.data?.getQueryParameter("sroid"),
            templateIdFromExtra = intent.getStringExtra(TEMPLATE_ID),
            templateIdFromUri = intent.data?.getQueryParameter("template_id"),
            entryPointIdFromExtra = intent.getStringExtra(ENTRY_POINT_ID),
            entryPointIdFromUri = intent.data?.getQueryParameter("entry_point_id"),
        )

    /**
     * These are the extra keys. A sender must put values under exactly these strings, or the
     * matching fields read as null or false.
     */
    companion object {
        const val OPP_CENTER_TOKEN = "OPP_CENTER_TOKEN"
        const val PUSH_NOTIF = "PUSH_NOTIF"
        const val CHASE_PUSH_NOTIF = "CHASE_PUSH_NOTIF"
        const val TEMPLATE_ID = "TEMPLATE_ID"
        const val ENTRY_POINT_ID = "ENTRY_POINT_ID"
    }
}
