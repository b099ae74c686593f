package com.norrino.pros.contentproviders;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;

import timber.log.Timber;

/**
 * Provider for the schedule_task table. Rows are addressed by _ID alone, under the single segment
 * "task".
 */
@Instrumented
public class ScheduledTaskContentProvider extends SMProsContentProvider implements SMBaseColumns
{
    private static final String tag = ScheduledTaskContentProvider.class.getName();

    /**
     * Content provider authority.
     */
    public static final String AUTHORITY = "com.norrino.pros.contentproviders.ScheduledTaskContentProvider";

    /**
     * Base content URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + ScheduledTaskContentProvider.PATH_MULTIPLE);

    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;

    /**
     * A content:// style uri to the authority for this table
     */
    public static final String PATH_MULTIPLE = "task";
    /**
     * Matches task/7. The "#" accepts digits only.
     */
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";

    public static final String TASK_SEGMENT = "task";

    /**
     * The MIME types for content:// URIs of this table.
     */
    public static final String MIME_ITEM = "vnd.norrino.scheduled_task";
    public static final String MIME_TYPE_SINGLE = MIME_ITEM_PREFIX + "/" + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = MIME_DIR_PREFIX + "/" + MIME_ITEM;

    public static final String DB_TABLE = "schedule_task";

    // Columns in the scheduled task database table
    public static final String TASK_TYPE = "TASK_TYPE";
    public static final String SCHEDULED_TIME = "SCHEDULED_TIME";
    public static final String FINISH_TIME = "FINISH_TIME";
    public static final String DATA = "DATA";
    public static final String RESULT = "RESULT";

    public static final String[] DEFAULT_PROJECTION = new String[] {_ID, TASK_TYPE, SCHEDULED_TIME, FINISH_TIME, DATA, RESULT};

    /**
     * ============================================= Content provider
     * infrastructure =============================================
     */

    private static UriMatcher URI_MATCHER;

    static
    {
        // Create and initialize URI matcher.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    /**
     * Task builder methods.
     */

    /**
     * Build Uri from the <b>task</b> provided.
     *
     * @param task
     *            The task id; it is appended to the path only when greater
     *            than zero.
     *
     * @return An appropriate Uri for the task entry, or for all tasks.
     */
    public static Uri buildTaskUri(long task)
    {
        Uri.Builder lb = new Uri.Builder();
        lb.scheme("content");
        lb.authority(AUTHORITY);
        lb.appendPath(TASK_SEGMENT);
        if (task > 0)
        {
            lb.appendPath(String.valueOf(task));
        }
        return lb.build();
    }

    /**
     * ============================================= Content provider data
     * operations =============================================
     */
    /**
     * Implement this to handle requests for a MIME type of the data at the
     * given URI.
     *
     * @param uri
     *            the URI to query.
     *
     * @return a MIME type string for the given content URI.
     */
    @Override
    public String getType(Uri uri)
    {
        switch (URI_MATCHER.match(uri))
        {
            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;
            case SINGLE:
                return MIME_TYPE_SINGLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Implement this to handle query requests from clients.
     *
     * @param uri
     *            the URI to query.
     * @param projection
     *            a list of which columns to return.
     * @param selection
     *            a selection criteria to apply when filtering rows.
     * @param selectionArgs
     *            selection arguments.
     * @param sortOrder
     *            how the rows in the cursor are sorted.
     *
     * @return a Cursor or {@code null}.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        ArrayList<String> sqbArgs = new ArrayList<String>();
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables(DB_TABLE);
        // Only SINGLE narrows the query. MULTIPLE and any unmatched URI query the whole table
        // using only the caller's selection.
        switch (URI_MATCHER.match(uri))
        {
            case SINGLE:
                sqb.appendWhere(_ID);
                sqb.appendWhere("= ? ");
                // For .../task/7 the segments are [task, 7], so index 1 is the row id.
                sqbArgs.add(uri.getPathSegments().get(1));
                break;
        }
        // The id argument must precede the caller's arguments because the builder places the
        // appended WHERE before the selection.
        if (selectionArgs != null) Collections.addAll(sqbArgs, selectionArgs);

        // b.e receives the assembled SQL and its arguments on every query, whatever the time
        // taken.
        Timber.e("SCHEDULED TASK QUERY: %s", sqb.buildQuery(projection, selection, sqbArgs.toArray(new String[sqbArgs.size()]), null, null, sortOrder, null));
        Timber.e("SCHEDULED TASK ARGS: %s", sqbArgs);
        Cursor c = sqb.query(getDB(), projection, selection, sqbArgs.toArray(new String[sqbArgs.size()]), null, null, sortOrder);

        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Implement this to handle requests to delete one or more rows.
     *
     * @param uri
     *            the URI to query.
     * @param selection
     *            a selection criteria to apply when filtering rows.
     * @param selectionArgs
     *            selection arguments.
     *
     * @return the number of rows affected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int rowsDeleted = 0;
        ArrayList<String> sqlArgs = new ArrayList<String>();
        String sqlSelection;

        switch (URI_MATCHER.match(uri))
        {
            case SINGLE:
                String task = uri.getPathSegments().get(1);
                sqlArgs.add(task);

                sqlSelection = _ID + "= ? ";
                // The caller's selection is wrapped in parentheses so an OR inside it cannot match
                // rows other than this id.
                if (!TextUtils.isEmpty(selection))
                    sqlSelection = _ID + "= ?  AND (" + selection + ")";
                if (selectionArgs != null) Collections.addAll(sqlArgs, selectionArgs);

                rowsDeleted = getDB().delete(DB_TABLE, sqlSelection, sqlArgs.toArray(new String[sqlArgs.size()]));
                break;
            case MULTIPLE:
                Timber.i(getDB().getPath());
                Timber.i(String.valueOf(getDB().isOpen()));
                // The caller's selection is passed through unchanged. A null selection deletes
                // every row in the table.
                rowsDeleted = getDB().delete(DB_TABLE, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    /**
     * Implement this to handle requests to insert a new row.
     *
     * @param uri
     *            the URI to insert into.
     * @param initialValues
     *            a set of column_name/value pairs to add to the database.
     *
     * @return the URI of the newly created Uri or {@code null} if the insertion
     *         failed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues)
    {
        if (initialValues == null)
            throw new SQLException("Error inserting ACTIVITY - no values given");

        // A _ID supplied in the values takes precedence over the one in the URI. The caller's
        // ContentValues object is modified in place.
        if (URI_MATCHER.match(uri) == SINGLE && !initialValues.containsKey(_ID))
        {
            String activity = uri.getPathSegments().get(1);
            initialValues.put(_ID, activity);
        }

        long id = getDB().insertOrThrow(DB_TABLE, null, initialValues);

        if (id > 0)
        {
            // Built from the row id returned by insertOrThrow, which raises SQLException on
            // failure rather than returning -1.
            Uri lUri = buildTaskUri(id);
            getContext().getContentResolver().notifyChange(uri, null);
            return lUri;
        }
        return null;
    }

    /**
     * Implement this to handle requests to update one or more rows. The
     * implementation should update all rows matching the selection to set the
     * columns according to the provided values map
     *
     * <p>
     * As a courtesy, call
     * {@link ContentResolver#notifyChange(android.net.Uri, android.database.ContentObserver, boolean)}
     * after updating.
     * </p>
     *
     * @param uri
     *            the URI to query.
     * @param values
     *            a set of column_name/value pairs to update in the database.
     * @param selection
     *            an optional filter to match rows.
     * @param selectionArgs
     *            selection arguments.
     * @return the number of rows affected.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int rowsUpdated = 0;

        ArrayList<String> sqlArgs = new ArrayList<String>();
        String sqlSelection;

        switch (URI_MATCHER.match(uri))
        {
            case SINGLE:
                String task = uri.getPathSegments().get(1);
                sqlArgs.add(task);

                sqlSelection = _ID + "= ?";
                // As in delete, parentheses keep the caller's selection from matching rows other
                // than this id.
                if (!TextUtils.isEmpty(selection))
                    sqlSelection = _ID + "= ? AND (" + selection + ")";
                if (selectionArgs != null) Collections.addAll(sqlArgs, selectionArgs);

                rowsUpdated = getDB().update(DB_TABLE, values, sqlSelection, sqlArgs.toArray(new String[sqlArgs.size()]));
                break;
            case MULTIPLE:
                // The caller's selection is passed through unchanged. A null selection updates
                // every row in the table.
                rowsUpdated = getDB().update(DB_TABLE, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
