/*
 * Fetches pro alerts from the webservice, remembers which ones the user dismissed, and reports
 * dismissals back to the server. Dismissals are kept as one JSON list under a single key-value
 * store key. saveDismissedAlert reads that list, appends to it and writes it back.
 * filterAlertsToDisplay reads the list once and keeps only active, undismissed alerts whose time
 * window contains the current moment. clearDismissedAlertsForUser deletes the key, so every stored
 * dismissal is forgotten at once.
 */
package com.norrino.pros.proalerts.manager

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norrino.pros.OpenForTesting
import com.norrino.pros.proalerts.model.ProAlert
import com.norrino.pros.proalerts.model.ProAlertDismissBody
import com.norrino.pros.proalerts.webservice.ProAlertWebservice
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.kotlinextensions.orFalse
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.Date

@OpenForTesting
class ProAlertsManager constructor(private val webservice: ProAlertWebservice, private val spInfoManager: SpInfoManager,
                                   private val kvStore: KeyValueStore) {

    companion object {
        private const val DISMISSED_ALERTS_KEY = "DISMISSED_ALERTS"
        // Dates are stored as epoch milliseconds
        private val GSON = GsonBuilder().registerTypeAdapter(Date::class.java, object: TypeAdapter<Date>() {
            override fun write(out: JsonWriter?, value: Date?) {
                if(value != null)
                    out?.value(value.time)
                else
                    out?.nullValue()
            }

            override fun read(input: JsonReader?): Date {
                return Date(input?.nextLong() ?: 0)
            }
        }).create()
    }

    fun getAllFromApi(): Single<List<ProAlert>> {
        return webservice.getAll()
    }

    private fun alertHasBeenDismissed(proAlert: ProAlert, dismissedAlerts: List<ProAlert>): Boolean {
        // An entry matches on equal id and either an equal startDate (two nulls also count) or an
        // incoming start earlier than the stored one. Example: stored id 5 starting 10:00 hides id
        // 5 starting 09:00, while id 5 starting 11:00 shows again.
        return dismissedAlerts.any { proAlert.id == it.id && (proAlert.startDate == it.startDate || it.startDate?.let { stored -> proAlert.startDate?.before(stored) } == true) }
    }

    fun getDismissedAlerts(): List<ProAlert> {
        val kvValue = kvStore.get(DISMISSED_ALERTS_KEY, "")
        // A missing value or the empty default yields an empty list instead of parsing.
        return if(kvValue?.isNotEmpty() == true) GSON.fromJson<List<ProAlert>>(kvValue, object : TypeToken<List<ProAlert>>() {}.type)
            else emptyList()
    }

    fun saveDismissedAlert(proAlert: ProAlert) {
        val dismissedAlerts = getDismissedAlerts()
        // Skipping matched alerts keeps the stored list from growing with duplicates on repeated
        // dismissals.
        if(!alertHasBeenDismissed(proAlert, dismissedAlerts)) {
            Timber.v("Dismissing ProAlert %s", proAlert)
            kvStore.put(DISMISSED_ALERTS_KEY, GSON.toJson(dismissedAlerts.plus(proAlert)))
        }
    }

    fun dismissViaApi(proAlert: ProAlert): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        val dismissalEndpoint = proAlert.dismissalEndpoint

        if(dismissalEndpoint.isNullOrEmpty()) {
            //Alerts without a dismissal endpoint are dismissed as terms and conditions alerts
            return webservice.dismissTermsAndConditionsAlert(ProAlertDismissBody(spInfo.entityId, spInfo.entityHash, proAlert.id))
        }

        // The alert's own endpoint is used, and the body is built the same way as in the terms and
        // conditions path.
        return webservice.dismissAlert(dismissalEndpoint, ProAlertDismissBody(spInfo.entityId, spInfo.entityHash, proAlert.id))
    }

    fun filterAlertsToDisplay(proAlerts: List<ProAlert>): List<ProAlert> {
        val dismissedAlerts = getDismissedAlerts()
        val now = Date()
        // A null startDate excludes the alert, and a null endDate means it never expires. At noon,
        // an alert running 09:00 to 13:00 passes, but one starting 12:30 does not.
        return proAlerts.asSequence()
                .filter{ it.active.orFalse() }
                .filterNot{ alertHasBeenDismissed(it, dismissedAlerts)}
                .filter{it.startDate?.before(now) == true && (it.endDate == null || it.endDate!!.after(now))}
                .toList()
    }

    fun clearDismissedAlertsForUser() {
        kvStore.remove(DISMISSED_ALERTS_KEY)
    }
}
