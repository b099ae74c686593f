/*
 * Tracks the lifecycle state of the app's activities and turns resumes into app-open events. Once
 * registerActivityLifecycleCallbacks has run, each callback records the activity's latest state in
 * a shared concurrent map, skipping a fixed set of library activities. getCurrentAppStatus and
 * getForegroundActivity read that map. Each tracked resume also inspects the launch intent and may
 * send an app-open event through EvdeNorManager. Nothing is recorded until registration has
 * happened.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Instrumented
public enum PIOAppLifecycleManager implements Application.ActivityLifecycleCallbacks
{
    /**
     * The single enum constant gives one instance for the whole process, and its constructor runs
     * only once.
     */
    INSTANCE;
    
    public static @Instrumented enum ActivityStatus
    {
        CREATED, STARTED, RESUMED, STOPPED, PAUSED
    }
    
    public static @Instrumented enum AppStatus
    {
        OPEN, CLOSED
    }
    
    /**
     * Holds the last lifecycle state seen for each tracked activity. Keys leave only in
     * onActivityDestroyed. A ConcurrentHashMap lets getForegroundActivity iterate while callbacks
     * write, without a ConcurrentModificationException.
     */
    private ConcurrentHashMap<Activity, ActivityStatus> mActivityStatusMap;
    
    /**
     * Set once and never reset, so any later registration call does nothing, even one made with a
     * different Application.
     */
    private boolean                                     mIsRegisteredForCallbacks;
    
    /**
     * Matched by exact class through getClass(), so a subclass of a listed activity is still
     * tracked.
     */
    private List<Class>                                 mExcludedActivities;
    
    private PIOAppLifecycleManager()
    {
        PIOLogger.v("PIOALM init ");
        
        if (this.mActivityStatusMap == null)
        {
            this.mActivityStatusMap = new ConcurrentHashMap<Activity, ActivityStatus>();
        }
        
        this.mIsRegisteredForCallbacks = false;
        this.mExcludedActivities = new ArrayList<Class>();
        // These activities never enter the map, so showing them neither keeps the app OPEN nor
        // fires app-open events.
        this.mExcludedActivities.add(EvdeNorActivityLauncher.class);
        this.mExcludedActivities.add(PIOPermissionsActivity.class);
    }
    
    /**
     * Runs on every tracked resume. It only proceeds for an ACTION_VIEW intent, an action
     * containing ".NOTIFICATIONPRESSED", or ACTION_MAIN with the LAUNCHER category. If the intent
     * has a non-empty "evdeNorLaunchSource" extra, "pushNotification" sends $PushAppOpen and
     * "deeplink" sends $DeepLinkAppOpen. Otherwise $ExplicitAppOpen is sent. For example, a
     * home-screen tap gives MAIN plus LAUNCHER with no extras, which leads to $ExplicitAppOpen.
     */
    @PIOGenerated private void checkIAMDisplayability(final Activity activity)
    {
        PIOLogger.v("PIOALM cIAMD activity: " + activity.getComponentName());
        
        final Intent intent = activity.getIntent();
        
        if (intent != null)
        {
            final String action = intent.getAction();
            final Set<String> categories = intent.getCategories();
            
            PIOLogger.v("PIOALM cIAMD action: " + action);
            
            //invalid, if not - launched from pn or deeplink or homeScreen
            if (!TextUtils.isEmpty(action)
                && (action.equalsIgnoreCase(Intent.ACTION_VIEW) || action.contains(".NOTIFICATIONPRESSED") || (action
                   .equalsIgnoreCase(Intent.ACTION_MAIN)
                   && categories != null
                   && !categories.isEmpty() && categories
                   .contains(Intent.CATEGORY_LAUNCHER))))
            {
                // checks for the launch source in extras
                final Bundle extras = intent.getExtras();
                
                if (extras != null)
                {
                    PIOLogger.v("PIOALM cIAMD extras not null");
                    
                    if (extras.containsKey("evdeNorLaunchSource"))
                    {
                        final String source = extras.getString("evdeNorLaunchSource");
                        
                        PIOLogger.v("PIOALM cIAMD source: " + source);
                        
                        if (!TextUtils.isEmpty(source))
                        {
                            PIOLogger.v(
                                "PIOALM cIAMD source: " + source + ", const: "
                                    + "pushNotification");
                            
                            if (source.equals("pushNotification"))
                            {
                                EvdeNorManager.getInstance(activity.getApplicationContext())
                                    .trackEvent("$PushAppOpen");
                            }
                            else if (source.equals("deeplink"))
                            {
                                EvdeNorManager.getInstance(activity.getApplicationContext())
                                    .trackEvent("$DeepLinkAppOpen");
                            }
                            // Any non-empty source ends here, so an unrecognised source value
                            // sends no event at all, not even $ExplicitAppOpen.
                            return;
                        }
                    }
                }
                
                // app open trigger
                EvdeNorManager.getInstance(activity.getApplicationContext())
                    .trackEvent("$ExplicitAppOpen");
            }
        }
    }
    
    /**
     * The app counts as OPEN when any tracked activity is CREATED, STARTED or RESUMED. If every
     * entry is PAUSED or STOPPED, or the map is empty, it reports CLOSED. For example, one
     * activity PAUSED and another STOPPED gives CLOSED.
     */
    public AppStatus getCurrentAppStatus()
    {
        AppStatus status = AppStatus.CLOSED;
        
        if (mActivityStatusMap != null && (mActivityStatusMap.containsValue(ActivityStatus.CREATED)
                                          || mActivityStatusMap.containsValue(ActivityStatus.STARTED)
                                          || mActivityStatusMap.containsValue(ActivityStatus.RESUMED)))
        {
            status = AppStatus.OPEN;
        }
        
        return status;
    }
    
    /**
     * Returns null when no activity is RESUMED. If several are RESUMED, the last one met wins, and
     * ConcurrentHashMap does not define that iteration order.
     */
    public Activity getForegroundActivity()
    {
        Activity activity = null;
        
        for (final Map.Entry<Activity, ActivityStatus> entry : mActivityStatusMap.entrySet())
        {
            if (entry.getValue() == ActivityStatus.RESUMED)
            {
                activity = entry.getKey();
            }
        }
        
        PIOLogger.v("PIOALM gFA " + activity);
        
        return activity;
    }
    
    /**
     * put replaces any earlier state, so the map holds only the most recent callback for each
     * activity.
     */
    @PIOGenerated @Override public void onActivityCreated(final Activity activity,
                                                          final Bundle savedInstanceState)
    {
        PIOLogger.v("PIOALM oAC " + activity.getComponentName());
        
        if (this.mExcludedActivities != null && this.mExcludedActivities.contains(activity.getClass()))
        {
            PIOLogger.v("PIOALM oAC Not counting PIO Activity " + activity.getComponentName());
        }
        else
        {
            mActivityStatusMap.put(activity, ActivityStatus.CREATED);
        }
    }
    
    /**
     * Removing the entry here is what stops destroyed activities from counting toward OPEN and
     * from being returned as the foreground activity.
     */
    @PIOGenerated @Override public void onActivityDestroyed(final Activity activity)
    {
        PIOLogger.v("PIOALM oAD " + activity.getComponentName());
        
        if (this.mExcludedActivities != null && this.mExcludedActivities.contains(activity.getClass()))
        {
            PIOLogger.v("PIOALM oAD Not counting PIO Activity " + activity.getComponentName());
        }
        else
        {
            mActivityStatusMap.remove(activity);
        }
    }
    
    @PIOGenerated @Override public void onActivityPaused(final Activity activity)
    {
        PIOLogger.v("PIOALM oAP " + activity.getComponentName());
        
        if (this.mExcludedActivities != null && this.mExcludedActivities.contains(activity.getClass()))
        {
            PIOLogger.v("PIOALM oAP Not counting PIO Activity " + activity.getComponentName());
        }
        else
        {
            mActivityStatusMap.put(activity, ActivityStatus.PAUSED);
        }
    }
    
    /**
     * The state is recorded before the launch check runs. Excluded activities get neither the
     * state update nor the event check.
     */
    @PIOGenerated @Override public void onActivityResumed(final Activity activity)
    {
        PIOLogger.v("PIOALM oAR " + activity.getComponentName());
        
        if (this.mExcludedActivities != null && this.mExcludedActivities.contains(activity.getClass()))
        {
            PIOLogger.v("PIOALM oAR Not counting PIO Activity " + activity.getComponentName());
        }
        else
        {
            mActivityStatusMap.put(activity, ActivityStatus.RESUMED);
            
            checkIAMDisplayability(activity);
        }
    }
    
    /**
     * Saving instance state does not change the recorded state.
     */
    @PIOGenerated @Override public void
        onActivitySaveInstanceState(final Activity activity, final Bundle outState)
    {
        PIOLogger.v("PIOALM oASIS " + activity.getComponentName());
    }
    
    @PIOGenerated @Override public void onActivityStarted(final Activity activity)
    {
        PIOLogger.v("PIOALM oAStr " + activity.getComponentName());
        
        if (this.mExcludedActivities != null && this.mExcludedActivities.contains(activity.getClass()))
        {
            PIOLogger.v("PIOALM oAStr Not counting PIO Activity " + activity.getComponentName());
        }
        else
        {
            mActivityStatusMap.put(activity, ActivityStatus.STARTED);
        }
    }
    
    @PIOGenerated @Override public void onActivityStopped(final Activity activity)
    {
        PIOLogger.v("PIOALM oAStp " + activity.getComponentName());
        
        if (this.mExcludedActivities != null && this.mExcludedActivities.contains(activity.getClass()))
        {
            PIOLogger.v("PIOALM oAStp Not counting PIO Activity " + activity.getComponentName());
        }
        else
        {
            mActivityStatusMap.put(activity, ActivityStatus.STOPPED);
        }
    }
    
    /**
     * Registers this manager for activity lifecycle callbacks, once.
     * 
     */
    public synchronized void registerActivityLifecycleCallbacks(final Application application)
    {
        // The flag check runs inside a synchronized method, so concurrent callers cannot both
        // register this instance and receive every callback twice.
        if (!this.mIsRegisteredForCallbacks)
        {
            this.mIsRegisteredForCallbacks = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }
}
