/*
 * Keeps per-lead call reminders and appointment reminders both as entries in the preference store
 * and as AlarmManager broadcasts to LocalPushReceiver. Scheduling a call reminder adds the lead id
 * to a stored id set and saves the trigger time and the moment of scheduling. The rescheduling
 * methods replay that set into fresh alarms. The read methods observe the same per-lead keys as
 * flows, and shouldShowGuidedSuccessCallReminder cancels a lead's alarm once a call newer than the
 * scheduling moment shows up. Writes run in the injected coroutine scope, so callers may return
 * before the store or the alarm changes.
 */
package com.norrino.pros.notification.localpush

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.PendingIntentFlags
import com.norrino.pros.notification.notificationsender.localpush.GuidedSuccessAppointmentReminderLocalNotificationSender
import com.norrino.pros.notification.notificationsender.localpush.GuidedSuccessCallReminderLocalNotificationSender
import com.norrino.pros.receiver.BootReceiver
import com.norrino.pros.receiver.LocalPushReceiver
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.data.hasCallHistoryAfter
import com.norrino.pros.utilities.kotlinextensions.subscribeWithCallbacks
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Schedules local push notifications for guided success call reminders.
 */
@Instrumented
@Singleton
class LocalPushNotificationManager @Inject constructor(
    @ApplicationContext private val app: Context,
    private val schedulers: SchedulerProvider,
    private val alarmManager: AlarmManager,
    private val dataStore: PreferenceStore?,
    private val spInfoRepository: SpInfoRepository,
    private val leadDetailsManager: LeadDetailsManager,
    private val coroutineScope: CoroutineScope
) {

    /**
     * The cancel happens inside map, so it runs again on every emission that reports a call.
     * Cancelling when no matching alarm is set does nothing. Example: a call logged after
     * scheduling emits true, the lead's alarm is cancelled and false is emitted.
     */
    fun shouldShowGuidedSuccessCallReminder(lead: SpLead): Flow<Boolean> =
        hasCallRecordAfterSchedulingGuidedSuccessCallReminder(lead).map { hasCallRecord ->
            // A call made after scheduling makes the pending reminder obsolete
            if (hasCallRecord) {
                cancelPendingIntent(createReminderPendingIntent(lead))
            }
            !hasCallRecord
        }

    /**
     * Reads the lead's scheduling moment, not its trigger time. With no data store, or when the
     * store's flow fails, the answer is false, so shouldShowGuidedSuccessCallReminder then keeps
     * the reminder visible.
     */
    fun hasCallRecordAfterSchedulingGuidedSuccessCallReminder(lead: SpLead): Flow<Boolean> =
        dataStore?.observe(longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_SCHEDULED_TIME}_${lead.leadId}"))
            ?.map { scheduledTime ->
                // The scheduled time must be stored. A call at exactly the scheduled millisecond does
                // not count, because the comparison is strict.
                scheduledTime != null && lead.hasCallHistoryAfter(DateTime(scheduledTime))
            }
            ?.catch { emit(false) }
            ?: flowOf(false)

    /**
     * The result is null when there is no data store. It emits null while no trigger time is
     * stored. On error the flow completes without emitting.
     */
    fun getGuidedSuccessCallReminderTriggerTime(leadId: Long): Flow<DateTime?>? {
        return dataStore?.observe(longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME}_$leadId"))
            ?.map { time -> time?.let { DateTime(it) } }
            ?.catch { }
    }

    /**
     * True only when a trigger time is stored and now is at or past it by less than 24 hours.
     * Example: trigger 10:00 and now 15:00 gives 5 h and true; now 09:00 gives a negative value
     * and false; 11:00 the next day gives 25 h and false. The 0L fallback never decides the
     * result, because a null time fails the first test.
     */
    fun hasGuidedSuccessCallReminderOverdueByLessThan24Hours(leadId: Long): Flow<Boolean> =
        dataStore?.observe(longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME}_$leadId"))
            ?.map { time ->
                val overdueBy = DateTime.now().millis - (time ?: 0L)
                time != null && overdueBy >= 0L && overdueBy < TimeUnit.HOURS.toMillis(24)
            }
            ?.catch { emit(false) }
            ?: flowOf(false)

    /**
     * One coroutine runs the steps in this order: id set, trigger time, scheduling moment, then
     * the alarm. The id set is read once and rewritten with the id added, so adding an id that is
     * already present leaves the set unchanged. The scheduling moment is now, so only calls after
     * this point hide the reminder. With no data store the writes are skipped, but the alarm is
     * still set.
     */
    private fun addGuidedSuccessCallReminder(lead: SpLead, triggerAtMillis: Long) {
        coroutineScope.launch {
            dataStore?.put(
                stringSetPreferencesKey(GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS),
                (dataStore?.observe(stringSetPreferencesKey(GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS))?.first() ?: HashSet()) + lead.leadId.toString()
            )
            dataStore?.put(
                longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME}_${lead.leadId}"),
                triggerAtMillis
            )
            dataStore?.put(
                longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_SCHEDULED_TIME}_${lead.leadId}"),
                DateTime.now().millis
            )

            Timber.d("Scheduling local push for guided success call reminder at ${DateTime(triggerAtMillis)}")

            setAlarmAndEnableBootReceiver(createReminderPendingIntent(lead), triggerAtMillis)
        }
    }

    /**
     * The flow blocks on getLead, so the collecting thread waits for the lead. A null lead makes
     * the !! throw. The empty catch turns that, or any lookup error, into a flow that completes
     * without emitting. Emitting Unit only means the reminder work was launched; the storage and
     * the alarm may still be pending.
     */
    fun scheduleGuidedSuccessCallReminderFlow(leadId: Long, triggerAtMillis: Long): Flow<Unit> {
        return flow {
            val lead = leadDetailsManager.getLead(leadId).blockingGet()
            addGuidedSuccessCallReminder(lead!!, triggerAtMillis)
            emit(Unit)
        }.catch { }
    }

    fun reschedulePendingGuidedSuccessCallReminders() {
        rescheduleGuidedSuccessCallReminders()
    }

    /**
     * Rebuilds alarms from the stored id set. With no store or no stored set nothing happens. A
     * lead without a stored trigger time gets 0L, a time in the past, which AlarmManager delivers
     * right away. Each lead goes through scheduleAlarmForLead, which also overwrites the
     * scheduling moment with the time of rescheduling.
     */
    fun rescheduleGuidedSuccessCallReminders() {
        coroutineScope.launch {
            val leadIds = dataStore?.observe(stringSetPreferencesKey(GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS))?.first() ?: return@launch

            leadIds.forEach { leadId ->
                val triggerTime = dataStore?.observe(longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME}_$leadId"))?.first() ?: 0L

                scheduleAlarmForLead(leadId.toLong(), triggerTime)
            }
        }
    }

    /**
     * Only stored state changes here. The lead id leaves the set when a set exists, and with
     * removeTimes both per-lead times are deleted too. An alarm that is already set is not
     * cancelled. If the times are kept while the id is dropped, the read flows still answer for
     * the lead, but rescheduling skips it.
     */
    fun removeGuidedSuccessCallReminder(leadId: Long, removeTimes: Boolean) {
        coroutineScope.launch {
            dataStore?.observe(stringSetPreferencesKey(GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS))?.first()?.let { leadIds ->
                dataStore?.put(
                    stringSetPreferencesKey(GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS),
                    leadIds - leadId.toString()
                )
            }

            if (removeTimes) {
                dataStore?.remove(longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME}_$leadId"))
                dataStore?.remove(longPreferencesKey("${GUIDED_SUCCESS_CALL_REMINDER_SCHEDULED_TIME}_$leadId"))
            }
        }
    }

    /**
     * Looks the lead up through the Rx call and, on success, passes it to
     * addGuidedSuccessCallReminder; the lead is the receiver inside success. Each call creates its
     * own CompositeDisposable, which is disposed in the after callback.
     */
    fun scheduleAlarmForLead(leadId: Long, triggerAtMillis: Long) {
        val disposable = CompositeDisposable()

        leadDetailsManager.getLead(leadId)
            .subscribeWithCallbacks(
                schedulers,
                disposables = disposable,
                success = {
                    addGuidedSuccessCallReminder(this, triggerAtMillis)
                },
                after = { disposable.dispose() }
            )
    }

    /**
     * The trigger time of the lead's appointment reminder, null while none is stored. The flow
     * itself is null when there is no data store.
     */
    fun getGuidedSuccessAppointmentReminderTriggerTime(leadId: Long): Flow<DateTime?>? {
        return dataStore?.observe(longPreferencesKey("${GUIDED_SUCCESS_APPOINTMENT_REMINDER_TRIGGER_TIME}_$leadId"))
            ?.map { time -> time?.let { DateTime(it) } }
            ?.catch { }
    }

    /**
     * Stores the trigger time and sets the alarm that LocalPushReceiver turns into the appointment
     * reminder. All leads share one request code, so a new reminder replaces the pending alarm.
     */
    fun scheduleGuidedSuccessAppointmentReminder(lead: SpLead, timeInMillis: Long) {
        coroutineScope.launch {
            dataStore?.put(
                longPreferencesKey("${GUIDED_SUCCESS_APPOINTMENT_REMINDER_TRIGGER_TIME}_${lead.leadId}"),
                timeInMillis
            )
            // The alarm is set even when there is no data store; in that case only the stored time
            // is skipped.
            setAlarmAndEnableBootReceiver(createAppointmentReminderPendingIntent(lead), timeInMillis)
        }
    }

    fun removeGuidedSuccessAppointmentReminder(leadId: Long) {
        coroutineScope.launch {
            // All leads share one request code, so this cancels the pending appointment alarm
            // whichever lead it belongs to. leadId only selects the stored time to delete.
            dataStore?.remove(longPreferencesKey("${GUIDED_SUCCESS_APPOINTMENT_REMINDER_TRIGGER_TIME}_$leadId"))
            // Alarms match on component, action and request code, not on extras.
            cancelPendingIntent(buildBroadcastIntent(GuidedSuccessAppointmentReminderLocalNotificationSender.getRequestCode(), "", ""))
        }
    }

    /**
     * The alarm id defaults to the shared request code. leadId goes in as a string extra next to
     * the title and the message naming the consumer.
     */
    private fun createAppointmentReminderPendingIntent(spLead: SpLead): PendingIntent {
        val title = app.getString(R.string.guided_success_appointment_reminder_push_title)
        val message = app.getString(
            R.string.guided_success_appointment_reminder_push_message,
            spLead.consumerFirstName,
            spLead.consumerLastName
        )
        val data = Bundle().apply {
            putString("leadId", spLead.leadId.toString())
        }
        return buildBroadcastIntent(GuidedSuccessAppointmentReminderLocalNotificationSender.getRequestCode(), title, message, data)
    }

    /**
     * The BootReceiver component is enabled before every alarm is set, and DONT_KILL_APP keeps the
     * running app alive through that change. RTC_WAKEUP reads the trigger as wall-clock
     * milliseconds and wakes the device. On current Android, set is inexact, so delivery may come
     * later than the trigger.
     */
    private fun setAlarmAndEnableBootReceiver(pendingIntent: PendingIntent, triggerTime: Long) {
        val componentName = ComponentName(app, BootReceiver::class.java)
        app.packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
    }

    private fun cancelPendingIntent(pendingIntent: PendingIntent) {
        alarmManager.cancel(pendingIntent)
    }

    private fun createReminderPendingIntent(spLead: SpLead): PendingIntent {
        val reminderId = GuidedSuccessCallReminderLocalNotificationSender.REQUEST_CODE
        val title = app.getString(R.string.guided_success_call_reminder_push_title)
        val message = app.getString(
            R.string.guided_success_call_reminder_push_message,
            spLead.consumerFirstName,
            spLead.consumerLastName
        )
        val data = Bundle().apply {
            putString("leadId", spLead.leadId.toString())
        }
        // Each lead's reminder is its own alarm, keyed by the lead id; the action still carries the
        // request code that LocalPushReceiver dispatches on.
        return buildBroadcastIntent(reminderId, title, message, data, spLead.leadId.toInt())
    }

    /**
     * requestCode becomes the action and alarmId becomes the PendingIntent request code. Only the
     * call reminder passes a different alarmId. Extras from data are merged after title and
     * message, so a data key named title or message would replace them.
     */
    private fun buildBroadcastIntent(
        requestCode: Int,
        title: String,
        message: String,
        data: Bundle? = null,
        alarmId: Int = requestCode
    ): PendingIntent {
        val intent = Intent(app, LocalPushReceiver::class.java).apply {
            // Alarm cancellation depends on this action and the alarm id.
            // createReminderPendingIntent rebuilds the same component, action and alarm id for a
            // lead, so the intent matches that lead's scheduled alarm. Extras are ignored when
            // intents are matched.
            action = requestCode.toString()
            putExtra("title", title)
            putExtra("message", message)

            if (data != null) {
                putExtras(data)
            }
            // If getEntityId throws, runCatching drops the failure and the intent goes out without
            // entity_id. A null id becomes the string -1.
            runCatching {
                putExtra(
                    "entity_id",
                    spInfoRepository.getEntityId()?.toString() ?: "-1"
                )
            }
        }

        return PendingIntent.getBroadcast(
            app,
            alarmId,
            intent,
            PendingIntentFlags.pendingIntentFlags(true)
        )
    }

    /**
     * Keys of the preference store. The trigger and scheduling keys are per lead: the call trigger
     * time of lead 42 lives under GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME_42. The id set holds
     * lead ids as strings.
     */
    companion object {
        const val GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS = "GUIDED_SUCCESS_CALL_REMINDER_LEAD_IDS"
        const val GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME = "GUIDED_SUCCESS_CALL_REMINDER_TRIGGER_TIME"
        const val GUIDED_SUCCESS_CALL_REMINDER_SCHEDULED_TIME = "GUIDED_SUCCESS_CALL_REMINDER_SCHEDULED_TIME"
        const val GUIDED_SUCCESS_APPOINTMENT_REMINDER_TRIGGER_TIME = "GUIDED_SUCCESS_APPOINTMENT_REMINDER_TRIGGER_TIME"
    }
}
