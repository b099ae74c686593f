/*
 * Stores answers to questions in the SQLite table question_answer, with each answer placed under a
 * parent relation and a question. URIs take the form parent/<id>/question/<id>/answer for a list
 * and add /<answer id> for one item, and every id must be numeric. Each operation reads ids from
 * fixed path segment positions, binds them ahead of the caller's selection arguments, and runs
 * against getDB(). Insert fills in missing ids from the path before writing, and writes notify
 * observers of the request URI so that cursors from query refresh.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public class QuestionAnswerContentProvider extends SMProsContentProvider implements SMBaseColumns {
    public static final String PARENT_SEGMENT = "parent";
    public static final String QUESTION_SEGMENT = "question";
    public static final String ANSWER_SEGMENT = "answer";
    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;
    public static final String AUTHORITY = "com.norrino.pros.contentproviders.QuestionAnswerContentProvider";
    /**
     * Example: parent/5/question/9/answer/2 gives segments
     * ["parent","5","question","9","answer","2"], so the parent, question and answer ids are at
     * indexes 1, 3 and 5.
     */
    public static final String PATH_MULTIPLE = PARENT_SEGMENT + "/#/" + QUESTION_SEGMENT + "/#/" + ANSWER_SEGMENT;
    public static final String PATH_SINGLE = PARENT_SEGMENT + "/#/" + QUESTION_SEGMENT + "/#/" + ANSWER_SEGMENT + "/#";
    public static final Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/" + PATH_MULTIPLE);
    public static final String MIME_ITEM = "vnd.norrino.question_answer";
    public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;
    public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;

    public static final String DB_TABLE = "question_answer";
    public static final String PARENT_RELATION_ID = "PARENT_RELATION_ID";
    public static final String QUESTION_ID = "QUESTION_ID";
    public static final String ANSWER_ID = "ANSWER_ID";
    public static final String DISPLAY_TEXT = "DISPLAY_TEXT";
    public static final String DISPLAY_SEQUENCE = "DISPLAY_SEQUENCE";
    public static final String TEXT = "TEXT";


    /**
     * Unlike the id columns, _id is the table's own row key, and insert never sets it.
     */
    public final static String[] DEFAULT_PROJECTION = new String[] {
            "_id",
            PARENT_RELATION_ID,
            QUESTION_ID,
            ANSWER_ID,
            TEXT,
            DISPLAY_TEXT,
            DISPLAY_SEQUENCE};

    private static UriMatcher URI_MATCHER;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    /**
     * For parent 5 and question 9 this gives parent/5/question/9/answer, which matches MULTIPLE.
     */
    public static Uri buildQuestionAnswersUri(long parentRelationId, long questionId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(PARENT_SEGMENT).appendPath(String.valueOf(parentRelationId)).appendPath(QUESTION_SEGMENT)
                .appendPath(String.valueOf(questionId)).appendPath(ANSWER_SEGMENT);
        Uri uri = builder.build();

        return uri;
    }

    /**
     * Appends the answer id as segment 5, matching SINGLE; insert builds its result from this.
     */
    public static Uri buildQuestionAnswerUri(long parentRelationId, long questionId, long answerId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(PARENT_SEGMENT).appendPath(String.valueOf(parentRelationId)).appendPath(QUESTION_SEGMENT)
                .appendPath(String.valueOf(questionId)).appendPath(ANSWER_SEGMENT).appendPath(String.valueOf(answerId));
        Uri uri = builder.build();

        return uri;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {

        int rowsDeleted;
        final List<String> parameters = new ArrayList<String>();
        String where;
        final String parentRelationId;
        final String questionId;
        final String answerId;

        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                parentRelationId = uri.getPathSegments().get(1);
                questionId = uri.getPathSegments().get(3);
                answerId = uri.getPathSegments().get(5);

                // Parameters are added in the same order as the placeholders in the where string
                // below (question, parent, answer), since binding is positional.
                parameters.add(questionId);
                parameters.add(parentRelationId);
                parameters.add(answerId);

                where = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ? " + " AND " + ANSWER_ID +  "= ?";
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            case MULTIPLE:
                parentRelationId = uri.getPathSegments().get(1);
                questionId = uri.getPathSegments().get(3);

                parameters.add(questionId);
                parameters.add(parentRelationId);
                where = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ?" ;
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Caller arguments come last because the caller's selection is appended after the id
        // placeholders.
        if (selectionArgs != null) {
            Collections.addAll(parameters, selectionArgs);
        }

        final SQLiteDatabase database = getDB();
        // Deletes only rows that match all the path ids and any extra selection; the returned
        // count may be 0.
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
        // Validate the given values
        if (initialValues == null) {
            throw new SQLException("Error inserting ANSWER - no values given");
        }

        // Only a single-item URI carries an answer id, so only that pattern can supply ANSWER_ID;
        // ids already in the values are kept.
        if (URI_MATCHER.match(uri) == SINGLE && !initialValues.containsKey(ANSWER_ID)) {
            initialValues.put(ANSWER_ID, uri.getPathSegments().get(5));
        }

        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !initialValues.containsKey(PARENT_RELATION_ID)) {
            initialValues.put(PARENT_RELATION_ID, uri.getPathSegments().get(1));
        }

        if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE)  && !initialValues.containsKey(QUESTION_ID)) {
            initialValues.put(QUESTION_ID, uri.getPathSegments().get(3));
        }

        // Reads happen after the path defaults; with a list URI the caller must supply ANSWER_ID
        // in the values, since the path has none.
        final long parentRelationId = initialValues.getAsLong(PARENT_RELATION_ID);
        final long questionId = initialValues.getAsLong(QUESTION_ID);
        final long answerId = initialValues.getAsLong(ANSWER_ID);

        final SQLiteDatabase database = getDB();
        // insertOrThrow lets constraint and other SQL errors propagate to the caller instead of
        // returning -1.
        final long rowId = database.insertOrThrow(DB_TABLE, null, initialValues);

        if (rowId > 0) {
            // The result URI is built from the three logical ids rather than the SQLite row id, so
            // it addresses the same row as a later single-item query.
            final Uri itemUri = buildQuestionAnswerUri(parentRelationId, questionId, answerId);

            getContext().getContentResolver().notifyChange(uri, null);

            return itemUri;
        }

        return null;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        final List<String> parameters = new ArrayList<String>();

        qb.setTables(DB_TABLE);

        // Placeholders here run answer, question, parent, and the segment values are added in that
        // same order (indexes 5, 3, 1).
        if (URI_MATCHER.match(uri) == SINGLE) {
            qb.appendWhere(ANSWER_ID);
            qb.appendWhere("=");
            qb.appendWhere(" ? ");
            parameters.add(uri.getPathSegments().get(5));

            qb.appendWhere(" AND ");
            qb.appendWhere(QUESTION_ID);
            qb.appendWhere("=");
            qb.appendWhere(" ? ");
            parameters.add(uri.getPathSegments().get(3));

            qb.appendWhere(" AND ");
            qb.appendWhere(PARENT_RELATION_ID);
            qb.appendWhere("=");
            qb.appendWhere(" ? ");
            parameters.add(uri.getPathSegments().get(1));
        } else {
            qb.appendWhere(PARENT_RELATION_ID);
            qb.appendWhere("=");
            qb.appendWhere(" ? ");
            parameters.add(uri.getPathSegments().get(1));

            qb.appendWhere(" AND ");
            qb.appendWhere(QUESTION_ID);
            qb.appendWhere("=");
            qb.appendWhere(" ? ");
            parameters.add(uri.getPathSegments().get(3));
        }

        if (selectionArgs != null) {
            Collections.addAll(parameters, selectionArgs);
        }

        // Perform a database query
        final SQLiteDatabase database = getDB();
        // The appended where and the caller's selection are joined with AND, so the path values
        // bind before the caller's arguments.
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
        final String parentRelationId;
        final String questionId;
        final String answerId;

        // Uses the same where strings and parameter order as delete, so a single-item URI updates
        // at most the rows matching all three ids.
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                parentRelationId = uri.getPathSegments().get(1);
                questionId = uri.getPathSegments().get(3);
                answerId = uri.getPathSegments().get(5);

                parameters.add(questionId);
                parameters.add(parentRelationId);
                parameters.add(answerId);

                where = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ? " + "AND " + ANSWER_ID +  "= ?";
                if (!TextUtils.isEmpty(selection)) {
                    where += " AND " + '(' + selection + ')';
                }
                break;
            case MULTIPLE:
                parentRelationId = uri.getPathSegments().get(1);
                questionId = uri.getPathSegments().get(3);

                parameters.add(questionId);
                parameters.add(parentRelationId);
                where = QUESTION_ID + "= ? AND " + PARENT_RELATION_ID + "= ?" ;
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
        // Returns the number of rows changed; notification is sent even when nothing matched.
        count = database.update(DB_TABLE, values, where, parameters.toArray(new String[parameters.size()]));

        // Notify all listeners of the update
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }
}
