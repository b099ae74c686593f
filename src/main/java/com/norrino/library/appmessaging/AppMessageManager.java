/*
 * Process-wide entry point for app messaging. init creates the single instance with the app
 * version and name, and getInstance throws until init has run. Message state is read and written
 * through AppMessageDAO, and server fetches start by enqueuing AppMessageFetchService.
 * syncAppMessages allows at most one fetch per 24 hours for the same app version. restAppMessaging
 * clears the read marker and fetches at once.
 */
package com.norrino.library.appmessaging;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.webservice.appmessage.AppMessage;
import com.norrino.library.webservice.appmessage.AppMessageList;
import com.norrino.library.webservice.appmessage.Message;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

@Instrumented
public class AppMessageManager {

    @SuppressLint("StaticFieldLeak")
    private static AppMessageManager instance;
    private Context context;
    private AppMessageDAO appMessageDAO;

    private String appName;
    private int appVersion;

    @VisibleForTesting
    public AppMessageManager(Context context, int appVersion, String appName) {
        this.context = context;
        this.appVersion = appVersion;
        this.appName = appName;
        this.appMessageDAO = new AppMessageDAO(context);
    }

    public static AppMessageManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Init must be called on the AppMessageManager before call getInstance!");
        }
        return instance;
    }

    /**
     * A second call keeps the first instance and ignores the new context, version and name; it
     * only logs a warning.
     */
    public static AppMessageManager init(Context context, int appVersion, String appName) {
        if (instance != null) {
            Timber.w("Init has already been called! Returning existing instance");
            return instance;
        }

        instance = new AppMessageManager(context, appVersion, appName);
        return instance;
    }

    private static void loadMessagesFromServer(Context context) {
        AppMessageFetchService.doSyncAppMessageList(context);
    }

    public AppMessageList getAppMessageList() {
        return appMessageDAO.getAppMessageList();
    }

    public String getAppName() {
        return appName;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public int getLastAppMessageReadId() {
        return appMessageDAO.getLastAppMessageReadId();
    }

    /**
     * Returns the first message in stored order whose id is above the last read id and that was
     * fetched under the current app version. Messages stored under another version are ignored.
     * For example, with last read id 5 and ids 3, 7 and 9 fetched for this version, 7 is returned.
     * The read id and the list are re-read from preferences on each call.
     */
    @Nullable
    public Message getNextMessageToShow() {
        for (Message message : getAppMessageList().getMessage()) {
            if (message.getId() > getLastAppMessageReadId() && message.getFetchedAppVersion() == appVersion) {
                return message;
            }
        }
        return null;
    }

    public void resetAppMessagingLastSyncTime() {
        this.appMessageDAO.clearLastAppMessageSyncTime();
    }

    /**
     * Setting the read id to -1 makes every stored message with a non-negative id unread again
     * before a fresh fetch is enqueued.
     */
    public void restAppMessaging() {
        this.appMessageDAO.saveLastAppMessageReadId(-1);
        loadMessagesFromServer(context);
    }

    public void saveAppMessageList(AppMessageList appMessageList) {
        appMessageDAO.saveAppMessageList(appMessageList);
    }

    @VisibleForTesting
    public void saveLastAppMessageReadId(int lastMessageReadId) {
        appMessageDAO.saveLastAppMessageReadId(lastMessageReadId);
    }

    /**
     * The read marker moves to this message's id without comparing it to the current marker, so
     * marking an older message moves the marker back.
     */
    public void saveReadMessage(AppMessage readMessage) {
        // Messages of type 100 are not recorded as read
        if (readMessage.getTypeId() != 100) {
            this.saveLastAppMessageReadId(readMessage.getId());
        }
    }

    public void setLastAppMessageReadId(int appMessageReadId) {
        appMessageDAO.saveLastAppMessageReadId(appMessageReadId);
    }

    /**
     * Fetches when there is no readable sync record, when the record was written by another app
     * version, or when more than 24 hours have passed. For example, after a sync at 08:00 with the
     * same version, a call at 07:59 the next day returns early, while a call at 08:01 fetches.
     */
    public void syncAppMessages() {
        LastSyncVersionAndTime lastSyncVersionAndTime = appMessageDAO.getLastAppMessageSyncTime();
        if (lastSyncVersionAndTime != null
                && lastSyncVersionAndTime.versionCode == appVersion) {
            Calendar oneDayLater = Calendar.getInstance();
            oneDayLater.setTimeInMillis(lastSyncVersionAndTime.timeMillis);
            oneDayLater.add(Calendar.HOUR, 24);

            if (Calendar.getInstance().getTimeInMillis() > oneDayLater.getTimeInMillis()) {
                // More than 24 hours have passed since the last sync: sync again
                Timber.d("Syncing app messages");
            } else {
                Timber.d("Not syncing app messages");
                return;
            }
        } else {
            Timber.d("Syncing app messages");
        }
        // The sync time is saved before the fetch is enqueued, so a failed fetch still blocks
        // another attempt for 24 hours unless resetAppMessagingLastSyncTime clears it.
        appMessageDAO.saveLastAppMessageSyncTime((new Date()).getTime(), appVersion);
        loadMessagesFromServer(context);
    }
}
