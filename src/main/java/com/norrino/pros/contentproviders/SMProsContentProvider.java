/*
 * Base for the content providers: it fetches the helper from LeadDatabaseHelper.getInstance and
 * caches one writable database, which subclasses reach through getDB.
 */
package com.norrino.pros.contentproviders;

import android.content.ContentProvider;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.LeadDatabaseHelper;

import timber.log.Timber;

/**
 * Base content provider holding a shared writable database.
 */
@Keep
@Instrumented
public abstract class SMProsContentProvider extends ContentProvider
{
    /**
     * The database is not opened here but on the first getDB call.
     */
    @Override
    public boolean onCreate()
    {
        return true;
    }

    /**
     * Synchronized so concurrent callers share one handle; a read-only handle is reopened once,
     * and a second read-only result is only logged and still returned.
     */
    public synchronized SQLiteDatabase getDB()
    {
        if (mDB == null)
        {
            mDB = getDBOpenHelper().getWritableDatabase();
        }
        if (mDB.isReadOnly())
        {
            Timber.w("DATABASE WAS READONLY!  RE-OPENING.");
            mDB.releaseReference();
            mDB.close();
            mDB = getDBOpenHelper().getWritableDatabase();
            if (mDB.isReadOnly())
            {
                Timber.w("DATABASE IS STILL READONLY!  FAILING.");
            }
        }
        return mDB;
    }

    public LeadDatabaseHelper getDBOpenHelper()
    {
        if (mDBOpenHelper == null)
        mDBOpenHelper = LeadDatabaseHelper.getInstance(getContext());

        return mDBOpenHelper;
    }

    private LeadDatabaseHelper mDBOpenHelper;
    private SQLiteDatabase mDB;
}
