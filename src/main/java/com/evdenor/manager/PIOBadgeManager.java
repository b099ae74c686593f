package com.evdenor.manager;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evdenor.manager.shortcutbadger.ShortcutBadger;

/**
 * Singleton that stores the badge count and applies it to the app icon, either directly or after a
 * server sync.
 */
@Instrumented
class PIOBadgeManager implements PIOCompletionListener
{
    private static PIOBadgeManager   INSTANCE;
    
    private Context                  mContext;
    
    private EvdeNorPersistenceManager mPersistenceManager;
    
    private PIOBadgeRequestManager   mBadgeRequestManager;
    
    private PIOBadgeSyncListener     mBadgeSyncListener;
    
    private int                      mBadgeCount;
    
    private boolean                  mIsForceSetBadge;
    
    private PIOBadgeManager(final Context context)
    {
        this.mContext = context;
        this.mPersistenceManager = new EvdeNorPersistenceManager(this.mContext);
        
        mBadgeRequestManager = new PIOBadgeRequestManager();
        mBadgeRequestManager.init(this.mContext);
        mBadgeRequestManager.registerCompletionListener(this);
    }
    
    /**
     * The context from the first call is kept; contexts passed in later calls are ignored.
     */
    public static PIOBadgeManager getInstance(Context context)
    {
        if (null == INSTANCE)
        {
            INSTANCE = new PIOBadgeManager(context);
        }
        
        return INSTANCE;
    }
    
    public int getBadgeCount()
    {
        return this.mPersistenceManager.getInt("msg_center_badge_count");
    }
    
    public boolean isBadgingEnabled()
    {
        return this.mPersistenceManager.getBoolean("messageCenterBadgingEnabled", true);
    }
    
    @Override
    public void onFailure(String response)
    {
        // Failed to sync badge with Server
        if (mIsForceSetBadge)
        {
            showBadgeOnAppIcon(mBadgeCount);
        }
        
        if (mBadgeSyncListener != null)
        {
            mBadgeSyncListener.onBadgeSyncedFailure(response);
        }
    }
    
    @Override
    public void onSuccess(String response)
    {
        // Shows mBadgeCount, the count from the latest call. If requests overlap, this may differ
        // from the count this response belongs to.
        showBadgeOnAppIcon(mBadgeCount);
        if (mBadgeSyncListener != null)
        {
            mBadgeSyncListener.onBadgeSyncedSuccess(response);
        }
    }
    
    /**
     * Sets the badge count, optionally syncing it with the server.
     * 
     * @param badgeCount
     *            the badge count, must be 0 or greater
     * @param isForceSetBadge
     *            whether to show the badge even if the sync fails
     * @param shouldSync
     *            whether to sync the badge count with the server
     * @param badgeSyncListener
     *            listener notified of the sync result
     */
    public void setBadgeCount(final int badgeCount,
                              boolean isForceSetBadge,
                              boolean shouldSync,
                              PIOBadgeSyncListener badgeSyncListener)
    {
        if (!isCountValid(badgeCount))
        {
            PIOLogger.d("PIOBM Badge Count value should be greater than or equal to 0");
            return;
        }
        
        // The listener and force flag are replaced on every call, so a pending request's result
        // reaches the newest listener.
        mBadgeSyncListener = badgeSyncListener;
        
        mIsForceSetBadge = isForceSetBadge;
        
        setBadgeCount(badgeCount, shouldSync);
    }
    
    public void setBadgingEnabled(boolean isBadgingEnabled)
    {
        mPersistenceManager.putBoolean("messageCenterBadgingEnabled", isBadgingEnabled);
    }
    
    public void showBadgeOnAppIcon(int badgeCount)
    {
        PIOLogger.d("PIOBM SBOAI" + badgeCount);
        
        try
        {
            // Badger errors are only logged and never reach the caller.
            ShortcutBadger.applyCount(mContext, badgeCount);
        }
        catch (Exception e)
        {
            PIOLogger.d("PIOBM sBOAI error :" + e.getMessage());
        }
    }
    
    /**
     * Stores the badge count and either syncs it with the server or shows it
     * on the app icon, if badging is enabled.
     * 
     * @param badgeCount
     *            the badge count
     * @param shouldSync
     *            whether to sync the badge count with the server
     */
    public void setBadgeCount(final int badgeCount, boolean shouldSync)
    {
        boolean isBadgingEnabled = isBadgingEnabled();
        
        PIOMessageCenterManager.getInstance(this.mContext).isMessageCenterEnabled();
        
        mBadgeCount = badgeCount;
        
        if (isBadgingEnabled)
        {
            PIOLogger.d("PIOBM sBC" + isBadgingEnabled + shouldSync);
            
            // Stored before syncing, so getBadgeCount returns the new value even if the sync later
            // fails.
            mPersistenceManager.putInt("msg_center_badge_count", badgeCount);
            if (shouldSync)
            {
                mBadgeRequestManager.sendRequest(badgeCount);
            }
            else
            {
                showBadgeOnAppIcon(badgeCount);
            }
        }
        else
        {
            // mBadgeCount was already updated above, but nothing is stored or shown.
            PIOLogger.v("Please enable message center badging by using setIsMessageCenterBadgingEnabled() API");
        }
    }
    
    /**
     * @param : count integer count value
     * @return : true if the count is 0 or greater
     */
    private boolean isCountValid(int count)
    {
        return count >= 0;
    }
}
