/*
 * Keeps app messaging state in a private SharedPreferences file. It stores the message list as
 * Gson JSON, the id of the last message read, and the time and app version of the last sync as a
 * LastSyncVersionAndTime JSON string. AppMessageManager creates one of these per instance and
 * sends all its reads and writes through it. Saving the list and clearing the sync time use
 * commit, which blocks until the write is done. The other writes use apply, which writes in the
 * background.
 */
package com.norrino.library.appmessaging;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.CommonAppPropertyManifest;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.webservice.appmessage.AppMessageList;

import java.io.IOException;

import timber.log.Timber;

@Instrumented
public class AppMessageDAO {

    protected static final String USER_PREFERENCES_KEY = "AppMessageDAO";

    protected static final String APP_MESSAGE_LIST_KEY = "APP_MESSAGE_LIST_KEY";

    protected static final String LAST_MESSAGE_READ_KEY = "LAST_APP_MESSAGE_READ_KEY";

    protected static final String LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME = "LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME";

    private CommonAppPropertyManifest appPropertyManifest;

    Context context;

    public AppMessageDAO(Context context) {
        this.context = context;
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(USER_PREFERENCES_KEY, context.MODE_PRIVATE);
    }

    public void clearAll() {
        getSharedPreferences().edit().clear().apply();
    }

    public void clearLastAppMessageSyncTime() {
        getSharedPreferences().edit().remove(LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME).commit();
    }

    @NonNull
    public AppMessageList getAppMessageList() {
        // An absent or empty stored string returns a new empty AppMessageList without calling
        // Gson.
        String json = getSharedPreferences().getString(APP_MESSAGE_LIST_KEY, "");
        if (StringUtils.isEmpty(json)) {
            return new AppMessageList();
        }

        Gson gson = new Gson();
        AppMessageList messageList = null;
        try {
            // When parsing throws IOException or JsonParseException, the stored value is removed so later reads return
            // an empty list without parsing it again.
            messageList = gson.getAdapter(AppMessageList.class).fromJson(json);
        } catch (IOException | JsonParseException e) {
            Timber.w(e.getMessage());
            getSharedPreferences().edit().remove(APP_MESSAGE_LIST_KEY).apply();
            messageList = new AppMessageList();
        }

        return messageList;
    }

    /**
     * Returns -1 when nothing has been saved, so every message with a non-negative id counts as
     * unread in AppMessageManager.getNextMessageToShow.
     */
    public int getLastAppMessageReadId() {
        return this.getSharedPreferences().getInt(LAST_MESSAGE_READ_KEY, -1);
    }

    /**
     * Returns null when no sync has been stored or the stored JSON cannot be parsed, because
     * LastSyncVersionAndTime.fromJson returns null in both cases.
     */
    public LastSyncVersionAndTime getLastAppMessageSyncTime() {
        String json = this.getSharedPreferences().getString(LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME, "");
        return LastSyncVersionAndTime.fromJson(json);
    }

    public void saveAppMessageList(AppMessageList appMessageList) {
        Gson gson = new Gson();
        this.getSharedPreferences().edit().putString(APP_MESSAGE_LIST_KEY, GsonInstrumentation.toJson(gson, appMessageList)).commit();
    }

    public void saveLastAppMessageReadId(int lastMessageReadId) {
        this.getSharedPreferences().edit().putInt(LAST_MESSAGE_READ_KEY, lastMessageReadId).apply();
    }

    /**
     * The time and the version go into one JSON string, so a later read always sees a pair that
     * came from the same write.
     */
    public void saveLastAppMessageSyncTime(long timeMillis, int appVersion) {
        this.getSharedPreferences().edit().putString(LAST_APP_MESSAGE_VERSION_AND_SYNC_TIME,
                new LastSyncVersionAndTime(timeMillis, appVersion).toJson()).apply();
    }
}
