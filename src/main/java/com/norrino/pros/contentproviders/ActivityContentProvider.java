/*
 * Exposes a SQLite table of lead activities through the Android content-provider API. Two URI
 * shapes address it: all activities of one lead, or one activity of a lead. A static UriMatcher
 * maps each incoming URI to SINGLE or MULTIPLE. Every operation turns the ids in the path into
 * leading bound where-arguments, then appends the caller's own selection and arguments. Data goes
 * through the database returned by getDB(), and each write notifies the content resolver of its
 * URI so that cursors registered by query can refresh.
 */
package com.norrino.pros.contentproviders;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public class ActivityContentProvider extends SMProsContentProvider implements SMBaseColumns {

    public static final String AUTHORITY = "com.norrino.pros.contentproviders.ActivityContentProvider";

    public static final String LEAD_SEGMENT = "lead";

    public static final String ACTIVITY_SEGMENT = "activity";

    /**
     * In UriMatcher patterns, # matches one segment of digits and * matches any single segment.
     * The lead id must therefore be numeric while the activity id may be any text. Path segment 1
     * holds the lead id and segment 3 the activity id.
     */
    public static final String PATH_SINGLE = "lead/#/activity/*";

    public static final String PATH_MULTIPLE = "lead/#/activity";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_MULTIPLE);

    public static final String MIME_ITEM = "vnd.norrino.activity";

    /**
     * Built from the platform cursor base types, so the single and multiple types share the vendor
     * subtype and differ only in the item/dir prefix that getType reports.
     */
    public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/"
            + MIME_ITEM;

    public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/"
            + MIME_ITEM;

    /**
     * Table and column names are used verbatim in the SQL that delete, update and query build;
     * renaming one here changes the generated SQL, not the schema.
     */
    public static final String DB_TABLE = "activity";
    public static final String LEAD_ID = "LEAD_ID";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITY_SUB_TYPE = "ACTIVITY_SUB_TYPE";
    public static final String APPLICATION_ACTIVITY_TYPE = "APPLICATION_ACTIVITY_TYPE";
    public static final String ACTIVITY = "ACTIVITY";
    public static final String SUBJECT = "SUBJECT";
    public static final String MESSAGE = "MESSAGE";
    public static final String QUESTION_ANSWER_JSON = "QUESTION_ANSWER_JSON";
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String FROM_USER_ID = "FROM_USER_ID";
    public static final String SERVICE_REQUEST_ID = "SERVICE_REQUEST_ID";
    public static final String COMM_TODO_ID = "COMM_TODO_ID";
    public static final String REPLY_TO_MESSAGE_ID = "REPLY_TO_MESSAGE_ID";
    public static final String REPLY_ALLOWED = "REPLY_ALLOWED";
    public static final String COPY_SENDER = "COPY_SENDER";
    public static final String RECIPIENT_OPEN_DATETIME = "RECIPIENT_OPEN_DATETIME";
    public static final String CREATE_DATETIME = "CREATE_DATETIME";
    public static final String MODIFY_DATETIME = "MODIFY_DATETIME";
    public static final String USER_GENERATED = "USER_GENERATED";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String NUMBER_DIALED = "NUMBER_DIALED";
    public static final String NUMBER_CONNECTED_TO = "NUMBER_CONNECTED_TO";
    public static final String DURATION = "DURATION";
    public static final String DETAILS = "DETAILS";

    /**
     * Match codes returned by URI_MATCHER. Any other URI yields UriMatcher.NO_MATCH, which delete,
     * update and getType reject.
     */
    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;

    private static UriMatcher URI_MATCHER;

    /**
     * Holds "_id" plus every column constant above, 25 names in all. query itself uses the
     * projection argument it receives, not this array.
     */
    public static final String[] DEFAULT_PROJECTION = new String[]{"_id", LEAD_ID,
            CREATE_DATETIME, MODIFY_DATETIME, ACTIVITY, SUBJECT, MESSAGE,
            ACTIVITY_TYPE, ACTIVITY_SUB_TYPE, APPLICATION_ACTIVITY_TYPE,
            QUESTION_ANSWER_JSON, TO_USER_ID, FROM_USER_ID,
            SERVICE_REQUEST_ID, COMM_TODO_ID, REPLY_TO_MESSAGE_ID,
            REPLY_ALLOWED, COPY_SENDER, RECIPIENT_OPEN_DATETIME,
            USER_GENERATED, ACTIVITY_ID, NUMBER_DIALED, NUMBER_CONNECTED_TO,
            DURATION, DETAILS};

    static {
        // Built once at class load. Using NO_MATCH as the root code makes an unknown URI return -1
        // rather than one of the real codes.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    public static Uri buildLeadActivitiesUri(long leadId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(LEAD_SEGMENT).appendPath(String.valueOf(leadId)).appendPath(
                ACTIVITY_SEGMENT);
        return builder.build();
    }

    /**
     * For leadId 42 and activityId 7 this yields .../lead/42/activity/7, a SINGLE match with 42 at
     * segment 1 and 7 at segment 3.
     */
    public static Uri buildActivityUri(long leadId, long activityId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(LEAD_SEGMENT).appendPath(String.valueOf(leadId)).appendPath(
                ACTIVITY_SEGMENT).appendPath(String.valueOf(activityId));
        return builder.build();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        int count;
        // Path-derived ids always go first in args because their placeholder comes before the
        // caller's selection, and placeholders bind by position. Example: lead 42, selection
        // "DURATION > ?" and args ["60"] give where "LEAD_ID= ?  AND (DURATION > ?)" with args
        // ["42","60"]. Wrapping the selection in parentheses keeps an OR inside it from widening
        // past the lead filter.
        switch (URI_MATCHER.match(uri)) {
            case MULTIPLE: {
                // Delete all activities of a lead
                args.add(uri.getPathSegments().get(1));
                String where = LEAD_ID + "= ? ";
                if (!TextUtils.isEmpty(selection)) {
                    where = LEAD_ID + "= ?  AND (" + selection + ")";
                }
                if (selectionArgs != null) {
                    Collections.addAll(args, selectionArgs);
                }
                // Routed through New Relic's SQLite instrumentation
                SQLiteDatabase db = getDB();
                String[] wa = args.toArray(new String[args.size()]);
                count = (db == null) ? db.delete(DB_TABLE, where, wa)
                        : SQLiteInstrumentation.delete(db, DB_TABLE, where, wa);
                break;
            }
            case SINGLE: {
                // Same argument ordering as the MULTIPLE case, with the activity id from segment 3
                // bound to the first placeholder.
                args.add(uri.getPathSegments().get(3));
                String where = ACTIVITY_ID + "= ? ";
                if (!TextUtils.isEmpty(selection)) {
                    where = ACTIVITY_ID + "= ?  AND (" + selection + ")";
                }
                if (selectionArgs != null) {
                    Collections.addAll(args, selectionArgs);
                }
                SQLiteDatabase db = getDB();
                String[] wa = args.toArray(new String[args.size()]);
                count = (db == null) ? db.delete(DB_TABLE, where, wa)
                        : SQLiteInstrumentation.delete(db, DB_TABLE, where, wa);

                break;
            }
            default:
                // Unlike query, delete refuses any URI that matches neither pattern.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers of this URI are notified even when no row was deleted, since count is not
        // checked.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;

            case SINGLE:
                return MIME_TYPE_SINGLE;
        }
        // Reached for NO_MATCH, so getType never returns null.
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A null values object is rejected up front, before any path defaults are merged in.
        if (values == null) {
            throw new SQLException("Error inserting " + ACTIVITY + " - no values given");
        }
        // Caller-supplied values win: ids are copied from the path only when the key is absent.
        // The caller's ContentValues is modified in place and gains these keys. For an unmatched
        // URI neither default applies, so LEAD_ID must already be in values.
        if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey(ACTIVITY_ID)) {
            values.put(ACTIVITY_ID, uri.getPathSegments().get(3));
        }
        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) &&
                !values.containsKey(LEAD_ID)) {
            values.put(LEAD_ID, uri.getPathSegments().get(1));
        }

        long leadId = values.getAsLong(LEAD_ID);

        SQLiteDatabase db = getDB();
        long rowId = (db == null) ? db.insertOrThrow(DB_TABLE, null, values)
                : SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, values);
        // The returned URI prefers the stored ACTIVITY_ID over the row id. Lead 42 with
        // ACTIVITY_ID "abc" gives .../lead/42/activity/abc; without it, row id 7 gives
        // .../lead/42/activity/7. null is returned only when rowId is not positive.
        if (rowId > 0) {
            String activityId = values.getAsString(ACTIVITY_ID);
            Uri noteUri = (activityId != null)
                    ? Uri.withAppendedPath(buildLeadActivitiesUri(leadId), activityId)
                    : buildActivityUri(leadId, rowId);
            // Notifies the URI the insert was made on, not the new item's URI returned below.
            getContext().getContentResolver().notifyChange(uri, null);
            return noteUri;
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        List<String> args = new ArrayList<>();

        // SQLiteQueryBuilder ANDs the appendWhere text with the caller's selection and places it
        // first in the generated SQL. The path arguments must therefore come before selectionArgs.
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(DB_TABLE);

        switch (URI_MATCHER.match(uri)) {
            // Example: .../lead/42/activity/abc builds "ACTIVITY_ID= ?  AND LEAD_ID= ? " with args
            // ["abc","42"]; the order of the add calls matches the order of the placeholders.
            case SINGLE: {
                // Query for an Activity
                builder.appendWhere(ACTIVITY_ID);
                builder.appendWhere("= ? ");
                args.add(uri.getPathSegments().get(3));
                builder.appendWhere(" AND ");
                builder.appendWhere(LEAD_ID);
                builder.appendWhere("= ? ");
                args.add(uri.getPathSegments().get(1));
                break;
            }

            // Any URI that is not SINGLE, unmatched ones included, is treated as a lead's activity
            // list and reads the lead id from segment 1.
            case MULTIPLE:
            default: {
                // Query for Activitys
                builder.appendWhere(LEAD_ID);
                builder.appendWhere("= ? ");
                args.add(uri.getPathSegments().get(1));
                break;
            }
        }
        if (selectionArgs != null) {
            Collections.addAll(args, selectionArgs);
        }
        // Logs the assembled SQL and its arguments at warning level on every query. buildQuery
        // here only produces text; the actual read happens below.
        timber.log.Timber.w("ACTIVITY QUERY: %s", builder.buildQuery(projection, selection, args.toArray(new
                String[args.size()]), null, null,
                sortOrder, null));
        timber.log.Timber.w("ACTIVITY ARGS: %s", args);
        Cursor cursor = builder.query(getDB(), projection, selection,
                args.toArray(new String[args.size()]), null, null,
                sortOrder);
        // Registers the cursor for change notifications on uri, which the notifyChange calls in
        // insert, update and delete trigger.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Works like delete: the path id binds to the first placeholder, the caller's selection is
     * parenthesised and ANDed, the caller's args follow, and any other URI is rejected.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count;
        List<String> args = new ArrayList<>();
        switch (URI_MATCHER.match(uri)) {
            case MULTIPLE: {
                // Update all activities of a lead
                args.add(uri.getPathSegments().get(1));
                String where = LEAD_ID + "= ?";
                if (!TextUtils.isEmpty(selection)) {
                    where = LEAD_ID + "= ? AND (" + selection + ")";
                }
                if (selectionArgs != null) {
                    Collections.addAll(args, selectionArgs);
                }
                SQLiteDatabase db = getDB();
                String[] wa = args.toArray(new String[args.size()]);
                count = (db == null) ? db.update(DB_TABLE, values, where, wa)
                        : SQLiteInstrumentation.update(db, DB_TABLE, values, where, wa);
                break;
            }
            case SINGLE: {
                args.add(uri.getPathSegments().get(3));
                String where = ACTIVITY_ID + "= ?";
                if (!TextUtils.isEmpty(selection)) {
                    where = ACTIVITY_ID + "= ? AND (" + selection + ")";
                }
                if (selectionArgs != null) {
                    Collections.addAll(args, selectionArgs);
                }
                SQLiteDatabase db = getDB();
                String[] wa = args.toArray(new String[args.size()]);
                count = (db == null) ? db.update(DB_TABLE, values, where, wa)
                        : SQLiteInstrumentation.update(db, DB_TABLE, values, where, wa);

                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // As in delete, observers are notified no matter how many rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
