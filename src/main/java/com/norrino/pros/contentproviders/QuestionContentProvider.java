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
 * Provider for the question table. Every row is addressed under a parent, so each URI carries the
 * parent id, and a single-row URI also carries the question id.
 */
@Instrumented
public class QuestionContentProvider extends SMProsContentProvider implements SMBaseColumns
{
    private static final String tag = QuestionContentProvider.class.getName();
    /**
     * Calls that take longer than this many milliseconds reach the b.l call. 200 ms does not reach
     * it; 201 ms does.
     */
    private static final long query_threshold = 200; // milliseconds

    /**
     * Content provider authority.
     */
    public static final String AUTHORITY = "com.norrino.pros.contentproviders.QuestionContentProvider";

    /**
     * Base content URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + QuestionContentProvider.PATH_MULTIPLE);

    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;

    /**
     * A content:// style uri to the authority for this table
     */
    public static final String PATH_MULTIPLE = "parent/#/question";
    /**
     * Matches, for example, parent/5/question/9. Each "#" segment accepts digits only.
     */
    public static final String PATH_SINGLE = PATH_MULTIPLE + "/#";

    public static final String PARENT_SEGMENT = "parent";
    public static final String QUESTION_SEGMENT = "question";

    /**
     * The MIME types for content:// URIs of this table.
     */
    public static final String MIME_ITEM = "vnd.norrino.question";
    /**
     * Evaluates to "vnd.android.cursor.item/vnd.norrino.question".
     */
    public static final String MIME_TYPE_SINGLE = MIME_ITEM_PREFIX + "/" + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = MIME_DIR_PREFIX + "/" + MIME_ITEM;

    public static final String DB_TABLE = "question";

    // Columns in the question database table
    public static final String QUESTION_ID = "QUESTION_ID";
    public static final String PARENT_RELATION_ID = "PARENT_RELATION_ID";
    public static final String DISPLAY_TEXT = "DISPLAY_TEXT";
    public static final String DISPLAY_SEQUENCE = "DISPLAY_SEQUENCE";

    public static final String[] DEFAULT_PROJECTION = new String[] {_ID, QUESTION_ID, PARENT_RELATION_ID, DISPLAY_TEXT, DISPLAY_SEQUENCE};

    /**
     * ============================================= Content provider
     * infrastructure =============================================
     */

    private static UriMatcher URI_MATCHER;

    static
    {
        // Create and initialize URI matcher.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // These patterns must stay in step with the segment indices read below: index 1 is the
        // parent id and index 3 is the question id.
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    /**
     * Question builder methods.
     */

    /**
     * Build Uri from the <b>paren</b>t provided.
     *
     * @param parent
     *            The parent record from which this new entry is a child. This
     *            will serve as the path from which this entry will be
     *            built.
     *
     * @return An appropriate Uri for the entry <i>in the context of this
     *         parent.</i>
     */
    public static Uri buildParentUri(long parent)
    {
        Uri.Builder lb = new Uri.Builder();
        lb.scheme("content");
        lb.authority(AUTHORITY);
        lb.appendPath(PARENT_SEGMENT).appendPath(String.valueOf(parent)).appendPath(QUESTION_SEGMENT);
        return lb.build();
    }

    /**
     * Build Uri from the <b>question</b> and <b>paren</b>t provided.
     *
     * @param question
     *            The question that describes this entry's question
     *
     * @param parent
     *            The parent record from which this new entry is a child. This
     *            will serve as the path from which this question entry will be
     *            built.
     *
     * @return An appropriate Uri for the entry <i>in the context of this
     *         parent.</i>
     */
    public static Uri buildQuestionUri(long parent, long question)
    {
        // Parent 5 and question 9 yield .../parent/5/question/9, which matches SINGLE.
        Uri.Builder lb = new Uri.Builder();
        lb.scheme("content");
        lb.authority(AUTHORITY);
        lb.appendPath(PARENT_SEGMENT).appendPath(String.valueOf(parent)).appendPath(QUESTION_SEGMENT).appendPath(String.valueOf(question));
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
                // A URI the matcher does not know is rejected rather than given a type.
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
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        ArrayList<String> sqbArgs = new ArrayList<String>();

        sqb.setTables(DB_TABLE);
        switch (URI_MATCHER.match(uri))
        {
            case SINGLE:
                sqb.appendWhere(QUESTION_ID);
                sqb.appendWhere("=");
                sqb.appendWhere(" ? ");
                // For .../parent/5/question/9 the path segments are [parent, 5, question, 9], so
                // index 3 is the question and index 1 is the parent.
                sqbArgs.add(uri.getPathSegments().get(3));
                sqb.appendWhere(" AND ");
                sqb.appendWhere(PARENT_RELATION_ID);
                sqb.appendWhere("=");
                sqb.appendWhere(" ? ");
                sqbArgs.add(uri.getPathSegments().get(1));
                break;
            // Every URI other than SINGLE takes this branch and is limited to the parent at
            // segment 1.
            default:
                sqb.appendWhere(PARENT_RELATION_ID);
                sqb.appendWhere("=");
                sqb.appendWhere(" ? ");
                sqbArgs.add(uri.getPathSegments().get(1));
                break;
        }
        // The builder places the appended WHERE before the caller's selection. The URI values must
        // therefore come first in the argument list, followed by the caller's arguments.
        if(selectionArgs != null) Collections.addAll(sqbArgs, selectionArgs);
        long start_time = System.currentTimeMillis();
        Cursor c = sqb.query(getDB(), projection, selection, sqbArgs.toArray(new String[sqbArgs.size()]), null, null, sortOrder);
        long query_time = System.currentTimeMillis() - start_time;
        if (query_time > query_threshold)
            Timber.d("TIME: %dquery: %s", query_time, sqb.toString());

        // Lets the cursor refresh when insert, update or delete call notifyChange on this URI.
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
                String question = uri.getPathSegments().get(3);
                String parent = uri.getPathSegments().get(1);
                sqlArgs.add(question);
                sqlArgs.add(parent);

                // Placeholder order is question id then parent id, matching the order they were
                // added to sqlArgs.
                sqlSelection = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ?";
                // The caller's selection is wrapped in parentheses so an OR inside it cannot widen
                // the match beyond the URI's ids. For example, "a=1 OR b=2" becomes "... AND (a=1
                // OR b=2)".
                if (!TextUtils.isEmpty(selection))
                    sqlSelection = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ? AND (" + selection + ")";
                if(selectionArgs != null) Collections.addAll(sqlArgs, selectionArgs);

                long start_delete = System.currentTimeMillis();
                rowsDeleted = getDB().delete(DB_TABLE, sqlSelection, sqlArgs.toArray(new String[sqlArgs.size()]));
                long delete_time = System.currentTimeMillis() - start_delete;
                if (delete_time > query_threshold)
                    Timber.d("TIME: %ddelete: %s", delete_time, sqlSelection);
                break;
            case MULTIPLE:
                String parent_key = uri.getPathSegments().get(1);
                sqlArgs.add(parent_key);

                sqlSelection = PARENT_RELATION_ID + "= ?";
                if (!TextUtils.isEmpty(selection))
                    sqlSelection = PARENT_RELATION_ID + "= ? AND (" + selection + ")";
                if(selectionArgs != null) Collections.addAll(sqlArgs, selectionArgs);

                long start_delete_all = System.currentTimeMillis();
                rowsDeleted = getDB().delete(DB_TABLE, sqlSelection, sqlArgs.toArray(new String[sqlArgs.size()]));
                long delete_time_all = System.currentTimeMillis() - start_delete_all;
                if (delete_time_all > query_threshold)
                    Timber.d("TIME: %ddelete: %s", delete_time_all, sqlSelection);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when no row was deleted.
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
            throw new SQLException("Error inserting QUESTION - no values given");

        // Keys supplied by the caller take precedence; the URI only fills keys the caller left
        // out. The caller's ContentValues object is modified in place.
        if (URI_MATCHER.match(uri) == SINGLE && !initialValues.containsKey(QUESTION_ID))
        {
            String question = uri.getPathSegments().get(3);
            initialValues.put(QUESTION_ID, question);
        }

        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !initialValues.containsKey(PARENT_RELATION_ID))
        {
            String parent = uri.getPathSegments().get(1);
            initialValues.put(PARENT_RELATION_ID, parent);
        }
        // Both ids must be present and numeric at this point. getAsLong returns null otherwise,
        // and unboxing null into long throws. A MULTIPLE insert therefore needs QUESTION_ID in the
        // values.
        long parent = initialValues.getAsLong(PARENT_RELATION_ID);
        long question = initialValues.getAsLong(QUESTION_ID);

        long start_time = System.currentTimeMillis();
        // insertOrThrow raises SQLException on failure instead of returning -1.
        long id = getDB().insertOrThrow(DB_TABLE, null, initialValues);
        long insert_time = System.currentTimeMillis() - start_time;
        if (insert_time > query_threshold)
            Timber.d("TIME: %dinsert: %s", insert_time, initialValues);

        if (id > 0)
        {
            // The returned URI is built from the parent and question ids, not from the new row id.
            // Observers are notified on the request URI.
            Uri lUri = buildQuestionUri(parent, question);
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
                String question = uri.getPathSegments().get(3);
                String parent = uri.getPathSegments().get(1);
                sqlArgs.add(question);
                sqlArgs.add(parent);

                // As in delete, the URI ids are bound first, and the caller's selection is
                // appended in parentheses after them.
                sqlSelection = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ?";
                if (!TextUtils.isEmpty(selection))
                    sqlSelection = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ? AND (" + selection + ")";
                if(selectionArgs != null) Collections.addAll(sqlArgs, selectionArgs);

                long start_update = System.currentTimeMillis();
                rowsUpdated = getDB().update(DB_TABLE, values, sqlSelection, sqlArgs.toArray(new String[sqlArgs.size()]));
                long update_time = System.currentTimeMillis() - start_update;
                if (update_time > query_threshold)
                    Timber.d("TIME: %d updated: %s", update_time, sqlSelection);
                break;
            case MULTIPLE:
                String parent_key = uri.getPathSegments().get(1);
                sqlArgs.add(parent_key);

                sqlSelection = PARENT_RELATION_ID + "= ?";

                if (!TextUtils.isEmpty(selection))
                    sqlSelection = PARENT_RELATION_ID + "= ? AND (" + selection + ")";
                if(selectionArgs != null) Collections.addAll(sqlArgs, selectionArgs);

                long start_update_all = System.currentTimeMillis();
                rowsUpdated = getDB().update(DB_TABLE, values, sqlSelection, sqlArgs.toArray(new String[sqlArgs.size()]));
                long update_time_all = System.currentTimeMillis() - start_update_all;
                if (update_time_all > query_threshold)
                    Timber.d("TIME: %d updated: %s", update_time_all, sqlSelection);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
