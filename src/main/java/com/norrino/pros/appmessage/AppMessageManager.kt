/*
 * Decides which stored app message to show and when, and keeps the stored list and read marker in
 * step with the server. Messages come from AppMessageService, are stamped with the running app
 * version and stored through AppMessageDao. showNextMessage then picks the first stored message
 * past the last read id for this version and opens AppMessageActivity for it. Read state lives in
 * the DAO. The remind-me-later id and timestamp live in a key-value store that the presenter
 * writes. init must run before getInstance.
 */
package com.norrino.pros.appmessage

import android.app.Activity
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.sharedcomponents.RequestType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import timber.log.Timber

class AppMessageManager private constructor(
    private val appVersion: Int,
    private val appName: String,
    private val managerFactory: ManagerFactory,
    private val appMessageService: AppMessageService,
    private val appMessageDAO: AppMessageDao,
    private val schedulerProvider: SchedulerProvider,
    private val keyValueStore: KeyValueStore
) {

    /**
     * Type codes are compared against AppMessage.typeId. The two key names are shared with the
     * presenter, which writes them when a suggested update is put off.
     */
    companion object {
        const val MESSAGE_TYPE_FORCED_UPDATE = 100
        const val MESSAGE_TYPE_SUGGESTED_UPDATE = 200
        const val MESSAGE_TYPE_INFO_NEW_FEATURES = 300
        const val MESSAGE_TYPE_INFO_GENERAL = 400

        const val REMIND_ME_LATER_LAST_MESSAGE_ID = "REMIND_ME_LATER_LAST_MESSAGE_ID"
        const val REMIND_ME_LATER_LAST_MESSAGE_TIMESTAMP = "REMIND_ME_LATER_LAST_MESSAGE_TIMESTAMP"

        @Volatile
        private var instance: AppMessageManager? = null

        fun init(
            versionCode: Int,
            appName: String,
            managerFactory: ManagerFactory,
            appMessageService: AppMessageService,
            appMessageDao: AppMessageDao,
            schedulerProvider: SchedulerProvider,
            keyValueStore: KeyValueStore
        ): AppMessageManager {
            // Double-checked locking means only the first call builds the instance; later calls
            // return it and ignore their arguments.
            return instance ?: synchronized(this) {
                instance ?: AppMessageManager(
                    versionCode,
                    appName,
                    managerFactory,
                    appMessageService,
                    appMessageDao,
                    schedulerProvider,
                    keyValueStore
                ).also { instance = it }
            }
        }

        fun getInstance(): AppMessageManager {
            // Throws until init has run at least once.
            return instance
                ?: throw IllegalStateException("You must call init() before calling getInstance()")
        }
    }

    fun syncAppMessages(): Single<AppMessageList> {
        // Passes the stored last read id as lastMessageId, read at the moment of the call, which
        // is why reloadAppMessages resets it before calling this.
        return appMessageService.getAppMessages(RequestType.NONE, appName, appVersion, getLastAppMessageReadId())
    }

    fun showNextMessage(currentActivity: Activity) {
        val nextMessage = getNextMessageToShow()
        // Activities marked DoNotShowAppMessagesActivity never show a message, even when one is
        // waiting.
        if (currentActivity is DoNotShowAppMessagesActivity) {
            Timber.i("Skipping showing app messages for activity: %s", currentActivity.componentName)
        } else if (nextMessage != null) {
            Timber.i("Showing app messages for activity: %s", currentActivity.componentName)

            val appKeyValueStore = managerFactory.appKeyValueStore
            val appPropertyManager = managerFactory.appPropertyManager
            val remindMeLaterProp: AppPropInterface<Double> = AppProp.AppMessagesReminderMeLaterIntervalHours
            val defaultValue: Any? = remindMeLaterProp.defaultValue
            val propValue = appPropertyManager
                .getAppProperty(remindMeLaterProp.component, remindMeLaterProp.propName)
                .firstValue
            // Parse the stored string according to the type of the property's default value
            val parsedValue: Any? = when (defaultValue) {
                is Boolean -> propValue?.toBoolean()
                is Double -> propValue?.toDoubleOrNull()
                is Long -> propValue?.toLong()
                is Int -> propValue?.toInt()
                is AppProp.DaysOfWeek -> propValue?.let { value ->
                    AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == value } ?: value
                }
                else -> propValue
            }
            // The property is typed Double, so a stored value that parses as a Double wins, and a
            // missing or unparseable value falls back to the default.
            val remindMeLaterDurationHours = ((parsedValue as? Double) ?: (defaultValue as Number)).toDouble()
            val remindedLastMessageId = appKeyValueStore.get(REMIND_ME_LATER_LAST_MESSAGE_ID, -1)
            val remindedLastMessageTimestamp = appKeyValueStore.get(REMIND_ME_LATER_LAST_MESSAGE_TIMESTAMP, 0L)
            // A message is held back only if it is the one last put off; any other eligible
            // message is shown straight away.
            if (nextMessage.id == remindedLastMessageId) {
                // Hours become whole minutes, truncated: 24.0 gives 1440 and 1.5 gives 90, so a
                // message put off at 9:00 with 1.5 hours shows again from 10:30.
                if (DateTime(remindedLastMessageTimestamp).plusMinutes((remindMeLaterDurationHours * 60).toInt())
                        .isBeforeNow) {
                    // The record is cleared before showing so a later put-off starts fresh. The
                    // message is not marked read, so it shows again on each call until the user
                    // acts on it.
                    appKeyValueStore.remove(REMIND_ME_LATER_LAST_MESSAGE_ID)
                    appKeyValueStore.remove(REMIND_ME_LATER_LAST_MESSAGE_TIMESTAMP)
                    currentActivity.startActivity(AppMessageActivity.createIntent(currentActivity, nextMessage))
                }
            } else {
                currentActivity.startActivity(AppMessageActivity.createIntent(currentActivity, nextMessage))
            }
        }
    }
    /**
     * Walks the list in its stored order, not by id: with last read id 5 and ids [3, 9, 7] it
     * returns 9. Messages fetched for another app version are skipped until a reload restamps
     * them.
     */
    private fun getNextMessageToShow(): AppMessage? {
        val messages = appMessageDAO.getAppMessageList()
            .messages
            .iterator()
        while (messages.hasNext()) {
            val message = messages.next()
            if (message.id > getLastAppMessageReadId() && message.fetchedForAppVersion == appVersion) {
                return message
            }
        }
        return null
    }

    fun getLastAppMessageReadId(): Int {
        return appMessageDAO.getLastAppMessageReadId()
    }

    fun saveAppMessageList(appMessageList: AppMessageList) {
        appMessageDAO.saveAppMessageList(appMessageList)
    }

    fun saveReadMessage(message: AppMessage) {
        // Forced updates are never recorded as read, so they stay eligible on every call to
        // showNextMessage. The stored id is replaced, not raised to a maximum.
        if (message.typeId != MESSAGE_TYPE_FORCED_UPDATE) {
            appMessageDAO.saveLastAppMessageReadId(message.id)
        }
    }

    // Clears "remind me later", read messages, and fetch.
    fun reloadAppMessages() {
        // Keys are cleared and the read id set to -1 before syncing, since syncAppMessages reads
        // the id when called; -1 lets any message id above it qualify.
        keyValueStore.remove(REMIND_ME_LATER_LAST_MESSAGE_ID)
        keyValueStore.remove(REMIND_ME_LATER_LAST_MESSAGE_TIMESTAMP)
        appMessageDAO.saveLastAppMessageReadId(-1)

        // The subscription clears its own container on success or failure, so nothing else holds
        // or disposes it.
        val disposable = CompositeDisposable()
        disposable.add(
            syncAppMessages()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    response.messages.forEach { it.fetchedForAppVersion = appVersion }
                    // The version stamp just above is what lets getNextMessageToShow accept these
                    // messages; the save itself runs on the UI scheduler.
                    saveAppMessageList(response)
                    disposable.clear()
                }, {
                    Timber.i("Failed to load app messages")
                    disposable.clear()
                })
        )
    }
}
