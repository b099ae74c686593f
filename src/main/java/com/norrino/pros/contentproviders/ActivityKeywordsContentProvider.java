/*
 * Serves per-lead activity keyword rows from the SQLite table activity_keywords through content
 * URIs. The URI patterns are lead/<lead id>/activity for a lead's whole list and lead/<lead
 * id>/activity/<docid> for one row. Each operation matches the URI, turns its path segments into
 * leading bind parameters, appends the caller's selection and arguments after them, and then runs
 * against the database from getDB(). Writes notify observers of the request URI, and query cursors
 * watch that same URI. When an insert hits a unique constraint, it deletes the clashing row and
 * tries the insert once more.
 */
package com.norrino.pros.contentproviders;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public class ActivityKeywordsContentProvider extends SMProsContentProvider implements SMBaseColumns {
    public static final String LEAD_SEGMENT = "lead";
    public static final String ACTIVITY_SEGMENT = "activity";
    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;
    public static final String AUTHORITY = "com.norrino.pros.contentproviders.ActivityKeywordsContentProvider";
    /**
     * In UriMatcher patterns "#" matches only a numeric segment and "*" matches any one segment,
     * so the lead id must be digits while the final docid segment may be any text.
     */
    public static final String PATH_MULTIPLE = LEAD_SEGMENT + "/#/" + ACTIVITY_SEGMENT;
    public static final String PATH_SINGLE = LEAD_SEGMENT + "/#/" +  ACTIVITY_SEGMENT + "/*";
    public static final Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/" + PATH_MULTIPLE);
    public static final String MIME_ITEM = "vnd.norrino.lead.keywords";
    public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;

    // Database table
    public static final String DB_TABLE = "activity_keywords";

    // Additional columns needed
    public static final String LEAD_ID = "LEAD_ID";
    public static final String KEYWORDS = "KEYWORDS";

    // Array of strings containing the column names
    public final static String[] DEFAULT_PROJECTION = new String[] {
            "docid",
            LEAD_ID,
            KEYWORDS
    };

    // UriMatcher used for content URI pattern matching
    private static UriMatcher URI_MATCHER;
    static {
        // Unmatched URIs make match() return NO_MATCH, which delete, update and getType turn into
        // IllegalArgumentException.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    public static Uri buildLeadActivitiesUri(long leadId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(LEAD_SEGMENT).appendPath(String.valueOf(leadId)).appendPath(ACTIVITY_SEGMENT);
        Uri uri = builder.build();

        return uri;
    }

    /**
     * Adds the id as a fourth segment, for example lead/42/activity/7, which matches SINGLE;
     * insert calls it with the new SQLite row id.
     */
    public static Uri buildLeadActivityUri(long leadId, long activityId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(LEAD_SEGMENT).appendPath(String.valueOf(leadId)).appendPath(ACTIVITY_SEGMENT).appendPath(String.valueOf(activityId));
        Uri uri = builder.build();

        return uri;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        int rowsDeleted;
        final List<String> parameters = new ArrayList<String>();
        String where;

        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                // Get the document ID
                final String docidString = uri.getPathSegments().get(3);

                parameters.add(docidString);
                where = "docid" + "= ? ";
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            case MULTIPLE:
                final String leadIDString = uri.getPathSegments().get(1);

                parameters.add(leadIDString);
                where = LEAD_ID + " = ? ";
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Caller arguments go after the path value because the path placeholder comes first in the
        // where string, ahead of the caller's selection.
        if (selectionArgs != null) {
            Collections.addAll(parameters, selectionArgs);
        }

        final SQLiteDatabase database = getDB();
        rowsDeleted = database.delete(DB_TABLE, where, parameters.toArray(new String[parameters.size()]));

        // Notify all listeners of the deletion
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public String getType(final Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                return MIME_TYPE_SINGLE;
            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues initialValues) {

        if (initialValues == null) {
            throw new SQLException("Error inserting ACTIVITY KEYWORDS - no values given");
        }

        // Path values fill in only keys the caller left out, so an explicit docid or LEAD_ID in
        // the values wins over the URI.
        if (URI_MATCHER.match(uri) == SINGLE && !initialValues.containsKey("docid")) {
            initialValues.put("docid", uri.getPathSegments().get(3));
        }
        if (URI_MATCHER.match(uri) != UriMatcher.NO_MATCH && !initialValues.containsKey(LEAD_ID)) {
            initialValues.put(LEAD_ID, uri.getPathSegments().get(1));
        }

        // Read after the path defaults so that a lead id taken from the URI is used when the
        // values had none.
        final long leadId = initialValues.getAsLong(LEAD_ID);

        // Stays 0 when the retry also fails, which makes the method return null instead of an item
        // URI.
        long rowId = 0;
        try {
            final SQLiteDatabase database = getDB();
            rowId = database.insertWithOnConflict
                    (DB_TABLE, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch(SQLiteConstraintException sce) {
            // Conflicts are declared as replace, so when the unique constraint
            // still fails, the item is deleted explicitly and inserted again.
            try {
                // With a single-item URI this removes the row with that docid. With the list URI
                // it removes only the lead's row whose docid is given in the values. Both paths
                // notify listeners before the insert is retried.
                if (URI_MATCHER.match(uri) == SINGLE) {
                    // Re-entering delete with the same URI removes the row named by the URI's
                    // docid segment.
                    delete(uri, null, null);
                } else if (initialValues.containsKey("docid")) {
                    delete(uri, "docid = ?", new String[] { initialValues.getAsString("docid") });
                }
                final SQLiteDatabase database = getDB();
                rowId = database.insertWithOnConflict
                        (DB_TABLE, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception ex) {
                // Failure details go to Crashlytics and are not rethrown, so callers see only the
                // null result.
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
                FirebaseCrashlytics.getInstance().log(uri.toString());
                FirebaseCrashlytics.getInstance().log("CONFLICT REPLACE HANDLING FAILED ON THIS DEVICE SUCKERS!!!");
                FirebaseCrashlytics.getInstance().recordException(ex);
                rowId = 0;
            }
        }

        // The returned URI carries the SQLite row id in the last segment, not the docid.
        if (rowId > 0) {
            final Uri itemUri = buildLeadActivityUri(leadId, rowId);
            getContext().getContentResolver().notifyChange(uri, null);
            return itemUri;
        }

        return null;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        final List<String> parameters = new ArrayList<String>();
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DB_TABLE);

        // A URI matching neither pattern adds no restriction, so only the caller's selection
        // filters the table.
        if (URI_MATCHER.match(uri) == SINGLE) {
            qb.appendWhere("docid");
            qb.appendWhere(" = ? ");
            parameters.add(uri.getPathSegments().get(3));
        } else if(URI_MATCHER.match(uri) == MULTIPLE) {
            qb.appendWhere(LEAD_ID);
            qb.appendWhere(" = ? ");
            parameters.add(uri.getPathSegments().get(1));
        }

        if (selectionArgs != null) {
            Collections.addAll(parameters, selectionArgs);
        }

        // Perform a database query
        final SQLiteDatabase database = getDB();
        // SQLiteQueryBuilder combines the appended where with the selection using AND, with the
        // appended part first, so the path value binds to the first placeholder and caller
        // arguments follow it.
        final Cursor c = qb.query(database, projection, selection, parameters.toArray(new String[parameters.size()]),
                null, null, sortOrder);

        // Make sure that potential listeners are getting notified
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;

        final List<String> parameters = new ArrayList<String>();

        String where = "";
        // Same URI handling as delete: a single row by docid, or every row of the lead, narrowed
        // further by the caller's selection.
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                final String docId = uri.getPathSegments().get(3);
                parameters.add(docId);

                where = "docid" + "= ?";
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            case MULTIPLE:
                final String leadIDString = uri.getPathSegments().get(1);

                parameters.add(leadIDString);
                where = LEAD_ID + " = ? ";
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (selectionArgs != null) {
            Collections.addAll(parameters, selectionArgs);
        }

        final SQLiteDatabase database = getDB();
        // Returns the number of changed rows; observers are notified even when that count is 0.
        count = database.update(DB_TABLE, values, where, parameters.toArray(new String[parameters.size()]));

        // Notify all listeners of the update
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }




}
