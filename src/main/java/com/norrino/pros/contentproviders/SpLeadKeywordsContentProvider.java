/*
 * Content provider over the sp_lead_keywords full-text table that SpLeadContentProvider's SEARCH
 * subquery matches against, addressed by docid: lead/7 names the row whose docid is 7, while lead
 * alone means the whole table. A static UriMatcher picks SINGLE or MULTIPLE; SINGLE operations
 * filter on docid with the path value bound before the caller's args, while MULTIPLE passes the
 * caller's selection through unchanged. buildLeadUri produces the SINGLE path shape and is what
 * insert returns. Writes notify observers of the request URI, which query registers its cursors
 * on.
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
import java.util.List;

@Instrumented
public class SpLeadKeywordsContentProvider extends SMProsContentProvider implements SMBaseColumns {

    public static final String AUTHORITY = "com.norrino.pros.contentproviders.SpLeadKeywordsContentProvider";

    public static final String PATH_MULTIPLE = "lead";

    public static final String PATH_SINGLE = "lead/#";

    public static final String DB_TABLE = "sp_lead_keywords";

    public static final String MIME_ITEM = "vnd.norrino.lead.keywords";

    public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;

    public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;

    /** lead segment: lead */
    public static final String LEAD_SEGMENT = "lead";

    // Queryable fields (sp_lead_keywords table)
    public static final String LEAD_ID = "LEAD_ID";

    public static final String KEYWORDS = "KEYWORDS";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);

    /**
     * Includes docid, which the SINGLE paths use as the row key, alongside the two named columns.
     */
    public static final String[] DEFAULT_PROJECTION = { "docid", LEAD_ID, KEYWORDS };

    public static Uri buildLeadUri(long leadId) {
        Uri.Builder builder = new Uri.Builder();

        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(PATH_MULTIPLE).appendPath(String.valueOf(leadId));
    
        return builder.build();
    };

    private static final int SINGLE = 1;

    private static final int MULTIPLE = 2;

    /**
     * lead maps to MULTIPLE and lead/# to SINGLE; # accepts only a numeric segment, so lead/abc
     * matches nothing and the write methods throw for it.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    @Override
    public int delete(Uri uri, String where, String[] selectionArgs) {
        List<String> args = new ArrayList<String>();
        int count = 0;
        int matchType = URI_MATCHER.match(uri);
        switch (matchType) {
            case SINGLE:
                args.add(uri.getPathSegments().get(1));
                String like = "docid" + "= ?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
                if (selectionArgs != null) {
                    for (int i = 0; i < selectionArgs.length; i++)
                        args.add(selectionArgs[i]);
                }

                SQLiteDatabase db = getDB();
                String[] args_dt= args.toArray(new String[args.size()]);
                if(db == null){
                    count = db.delete(DB_TABLE, like, args_dt);
                }else{
                    count = SQLiteInstrumentation.delete(db, DB_TABLE, like, args_dt);
                }


                break;
            case MULTIPLE:
                like = where;
                SQLiteDatabase db_s = getDB();
                if(db_s == null){
                    count = db_s.delete(DB_TABLE, like, selectionArgs);
                }else {
                    count = SQLiteInstrumentation.delete(db_s, DB_TABLE, like, selectionArgs);
                }


                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers of the request URI are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        int matchType = URI_MATCHER.match(uri);
        switch (matchType) {
            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;
            case SINGLE:
                return MIME_TYPE_SINGLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null)
            throw new SQLException("Error inserting LEAD KEYWORDS - no values given");

        if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey("docid")) {
            values.put("docid", uri.getPathSegments().get(1));
        }

        if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey(LEAD_ID)) {

            values.put(LEAD_ID, uri.getPathSegments().get(1));
        }


        long id = -1;
        SQLiteDatabase db = getDB();
        if(db == null){
            id = db.insertOrThrow(DB_TABLE, null, values);
        }else {
            id = SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, values);
        }
        // The returned URI is built from the row id the insert returns, not from LEAD_ID; a failed
        // insert throws from insertOrThrow instead of reaching this check.
        if (id > 0) {
            Uri resultUri = buildLeadUri(id);
            getContext().getContentResolver().notifyChange(uri, null);
            return resultUri;
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        List<String> args = new ArrayList<String>();

        qb.setTables(DB_TABLE);
        if (URI_MATCHER.match(uri) == SINGLE) {
            qb.appendWhere("docid");
            qb.appendWhere(" = ? ");
            args.add(uri.getPathSegments().get(1).toString());
        }
        if (selectionArgs != null) {
            for (int i = 0; i < selectionArgs.length; i++) {
                args.add(selectionArgs[i]);
            }
        }

        Cursor c = qb.query(getDB(), projection, where, args.toArray(new String[args.size()]), null, null, sortOrder);
        // Ties the cursor to the request URI so the notifyChange calls in insert, update and
        // delete reach it.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        List<String> args = new ArrayList<String>();
        int count = 0;
        int matchType = URI_MATCHER.match(uri);
        switch (matchType) {
            case SINGLE:
                args.add(uri.getPathSegments().get(1));
                String like = "docid" + "= ? "+ (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
                if (selectionArgs != null) {
                    for (int i = 0; i < selectionArgs.length; i++) {
                        args.add(selectionArgs[i]);
                    }
                }
                SQLiteDatabase db = getDB();
                String[] args_dt = args.toArray(new String[args.size()]);
                if( db == null){
                    count = db.update(DB_TABLE, values, like, args_dt);
                }else {

                    count = SQLiteInstrumentation.update(db, DB_TABLE, values, like, args_dt);
                }


                break;
            case MULTIPLE:
                SQLiteDatabase sqLs = getDB();
                if(sqLs == null){
                    count = sqLs.update(DB_TABLE, values, where, selectionArgs);
                }else {
                    count = SQLiteInstrumentation.update(sqLs, DB_TABLE, values, where, selectionArgs);

                }

                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Sent after either branch, even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
