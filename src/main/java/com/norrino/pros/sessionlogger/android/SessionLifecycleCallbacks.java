package com.norrino.pros.sessionlogger.android;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.norrino.library.session.SessionManager;
import com.norrino.library.session.SessionObserver;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.sessionlogger.NoSessionActivity;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.DefaultActivityLifecycleCallbacks;

public class SessionLifecycleCallbacks extends DefaultActivityLifecycleCallbacks {
    public static final String ENTRY_POINT_ID_EXTRA = "entry_point_id";
    public static final String AFFILIATE_CODE_EXTRA = "AFFILIATE_CODE";
    public static final String TODO_ID_EXTRA = "todo_id";
    public static final String ENTRY_POINT_ID_PARAM_NAME = "entryPointId";
    private static final long INVALID = -1L;

    /**
     * Holds the toString of the last activity checked; an empty value forces the next check to
     * run.
     */
    String lastCheckedActivityString = "";

    private final SessionObserver sessionObserver = new SessionObserver() {
        @Override
        public void sessionCreateSuccess() {
            SessionManager.getInstance().isDefaultSession();
        }

        @Override
        public void sessionCreateFailed(RuntimeException e) {

        }

        @Override
        public void sessionForceWriteSuccess() {

        }

        @Override
        public void sessionForceWriteFailed(RuntimeException e) {

        }
    };

    public SessionLifecycleCallbacks(final Context context) {
        SessionManager.getInstance().registerObserver(sessionObserver);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof NoSessionActivity) {
            return;
        }
        // a newly created activity is always checked, even if its string matches the last one
        this.lastCheckedActivityString = "";
        checkAndCreateSession(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof NoSessionActivity) {
            return;
        }
        checkAndCreateSession(activity);
    }

    /**
     * Synchronized on this instance, so the comparison and update of lastCheckedActivityString
     * happen together for each caller.
     */
    private synchronized void checkAndCreateSession(Activity activity) {
        String currentActivityString = activity.toString();
        // Activity.toString defaults to the class name plus a hash code, so an already-checked
        // instance is skipped on resume while a new instance is checked.
        if (currentActivityString.equals(lastCheckedActivityString)) {
            return;
        }

        if (activity.getIntent().getStringExtra(ENTRY_POINT_ID_EXTRA) != null || activity.getIntent().getStringExtra(TODO_ID_EXTRA) != null) {
            String entryPointId = activity.getIntent().getStringExtra(ENTRY_POINT_ID_EXTRA);
            String affiliateCode = activity.getIntent().getStringExtra(AFFILIATE_CODE_EXTRA);
            String todoId = activity.getIntent().getStringExtra(TODO_ID_EXTRA);
            if (SessionManager.getInstance().createSessionAsync(null, affiliateCode, entryPointId, null, getEntityId(), null, todoId)) {
                ManagerFactory.getInstance().getEventLogger().event("EntryPointID", ENTRY_POINT_ID_PARAM_NAME, entryPointId);
            }
        } else if (activity.getIntent().getDataString() != null) {
            createNewSession(activity.getIntent().getData(), null);
        } else if (SessionManager.getInstance().getSession() == null) {
            SessionManager.getInstance().createSessionAsync(null, null, null, null, getEntityId(), null);
        }

        // Recorded after every branch, including when nothing was created, so this instance is not
        // examined again until another activity is checked or it is recreated.
        lastCheckedActivityString = currentActivityString;
    }

    public void createNewSession(Uri uri, String deliveryId) {
        // A user who is not logged in gets entity id 0 here, whereas getEntityId returns -1 in the
        // same case.
        long entityId = SpInfoManager.Companion.getInstance().isLoggedIn() ? SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId() : 0;
        if (SessionManager.getInstance().saveServerSessionFromDeepLink(uri, entityId, deliveryId)) {
            // getQueryParameter returns null when the URI has no entry_point_id, so the logged
            // value can be null.
            String entryPointId = uri.getQueryParameter(ENTRY_POINT_ID_EXTRA);
            ManagerFactory.getInstance().getEventLogger().event("EntryPointID", ENTRY_POINT_ID_PARAM_NAME, entryPointId);
        }
    }

    private long getEntityId() {
        return SpInfoManager.Companion.getInstance().isLoggedIn() ? SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId() : INVALID;
    }
}
