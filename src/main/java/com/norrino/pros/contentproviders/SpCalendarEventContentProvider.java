/*
 * Exposes the sp_calendar_events SQLite table through a ContentProvider that answers two URI
 * shapes: sp/<number> for all events of one SP_ID, and sp/<number>/ics/<text> for one event picked
 * by SP_ID plus ICS_UUID. The buildUri helpers produce those URIs, and the shared URI_MATCHER maps
 * them to SINGLE or MULTIPLE. Each CRUD method turns that match into leading WHERE terms bound to
 * path segments 1 and 3. It then ANDs the caller's selection in parentheses and appends the
 * caller's arguments after the path arguments, so placeholder order stays aligned. Writes use the
 * database from getDB() and then signal a change on the request URI.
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

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("ALL")
public class SpCalendarEventContentProvider extends SMProsContentProvider implements SMBaseColumns{
    static final String tag = "com.norrino.pros.contentproviders.SpCalendarEventContentProvider";
    /**
     * Authority part of every URI this provider answers to; URI_MATCHER and both buildUri
     * overloads are built on it.
     */
    public static final String AUTHORITY = "com.norrino.pros.contentproviders.SpCalendarEventContentProvider";

    public static final String DB_TABLE = "sp_calendar_events";

    //MinorColumns
    final public static String ICS_UUID = "ICS_UUID";
    final public static String SP_ID = "SP_ID";
    final public static String LEAD_ID = "LEAD_ID";
    final public static String STATE = "STATE";
    final public static String CREATE_DATE = "CREATE_DATE";
    final public static String MODIFY_DATE = "MODIFY_DATE";

    //Appointment Columns
    final public static String EVENT_START_DATE = "EVENT_START_DATE";
    final public static String EVENT_END_DATE = "EVENT_END_DATE";
    final public static String EVENT_SUMMARY = "EVENT_SUMMARY";
    final public static String EVENT_DESCRIPTION = "EVENT_DESCRIPTION";
    final public static String CONSUMER_ID = "CONSUMER_ID";
    final public static String SMS_REQUESTED = "SMS_REQUESTED";
    final public static String CALL_REQUESTED = "CALL_REQUESTED";
    final public static String CANCEL_REASON = "CANCEL_REASON";
    final public static String APPOINTMENT_TYPE = "APPOINTMENT_TYPE";
    final public static String APPOINTMENT_ID = "APPOINTMENT_ID";
    final public static String APPOINTMENT_ACTION = "APPOINTMENT_ACTION";
    final public static String APPOINTMENT_TIMEZONE = "APPOINTMENT_TIMEZONE";
    final public static String APPOINTMENT_SEQUENCE = "APPOINTMENT_SEQUENCE";
    final public static String APPOINTMENT_CALENDAR_EVENT = "APPOINTMENT_CALENDAR_EVENT";

    /**
     * UriMatcher pattern where # matches one numeric segment (the SP_ID) and * matches any text
     * segment (the ICS_UUID), so sp/5/ics/abc matches while sp/x/ics/abc does not.
     */
    public final static String PATH_SINGLE = "sp/#/ics/*";

    /**
     * Only a numeric SP_ID after sp matches; query, delete and update read it back from path
     * segment 1, e.g. segments of sp/5 are ["sp", "5"].
     */
    public final static String PATH_MULTIPLE = "sp/#";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY +
            "/" + PATH_MULTIPLE);

    //Definition of every column
    final public static String [] DEFAULT_PROJECTION = {
        ICS_UUID,
        SP_ID,
        LEAD_ID,
        STATE,
        CREATE_DATE,
        MODIFY_DATE,
        EVENT_START_DATE,
        EVENT_END_DATE,
        EVENT_SUMMARY,
        EVENT_DESCRIPTION,
        CONSUMER_ID,
        SMS_REQUESTED,
        CALL_REQUESTED,
        CANCEL_REASON,
        APPOINTMENT_TYPE,
        APPOINTMENT_ID,
        APPOINTMENT_ACTION,
        APPOINTMENT_TIMEZONE,
        APPOINTMENT_SEQUENCE,
        APPOINTMENT_CALENDAR_EVENT,
    };

    /**
     * Subtype shared by both MIME types that getType returns; the dir/ or item/ prefix tells
     * callers whether the URI stands for a set of rows or one row.
     */
    public final static String MIME_ITEM = "vnd.norrino.calendar_event";

    public final static String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
            + MIME_ITEM;

    public final static String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
            + MIME_ITEM;

    public static final String CALENDAR_ID_SEGMENT = "ics";

    public static final String SP_ID_SEGMENT = "sp";

    static public Uri buildUri(long _id)
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(SP_ID_SEGMENT).appendPath(String.valueOf(_id));
        return builder.build();
    }

    /**
     * Builds the SINGLE form .../sp/<_id>/ics/<icsUUID>; String.valueOf turns a null icsUUID into
     * the text "null", so insert calls this overload only when ICS_UUID is present.
     */
    static public Uri buildUri(long _id, String icsUUID)
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(SP_ID_SEGMENT).appendPath(String.valueOf(_id)).appendPath(CALENDAR_ID_SEGMENT).appendPath(String.valueOf(icsUUID));
        return builder.build();
    }
    /**
     * Match codes returned by URI_MATCHER; any other URI yields UriMatcher.NO_MATCH, which
     * getType, query, delete and update reject with an exception, while insert still proceeds
     * without filling SP_ID or ICS_UUID from the path.
     */
    static private final int SINGLE = 1;
    static private final int MULTIPLE =2;
    static private UriMatcher URI_MATCHER;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
        URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                return MIME_TYPE_SINGLE;

            case MULTIPLE:
                return MIME_TYPE_MULTIPLE;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Path terms come first in the clause, then the caller's selection; for sp/5/ics/abc with
     * selection STATE = ? and args {"1"}, the clause becomes SP_ID = ? AND ICS_UUID = ?  AND
     * (STATE = ?) with arguments {"5", "abc", "1"}.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs , String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        ArrayList<String> wereArgs = new ArrayList<String>();
        builder.setTables(DB_TABLE);
        String criteria = "";
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                criteria += SP_ID+" = ? AND ";
                wereArgs.add(uri.getPathSegments().get(1));
                criteria += ICS_UUID+" = ? ";
                wereArgs.add(uri.getPathSegments().get(3));
                break;
            case MULTIPLE:
                criteria += SP_ID+" = ? ";
                wereArgs.add(uri.getPathSegments().get(1));
                break;
            default:
                throw new UnsupportedOperationException("URI not matched!");
        }
        // The caller's selection is parenthesised so an OR inside it stays bound to the SP_ID
        // restriction instead of widening the result.
        if (!TextUtils.isEmpty(selection)) {
            criteria += " AND (" + selection + ")";
        }
        // Caller arguments go after the path arguments because the path placeholders appear first
        // in the clause.
        if (selectionArgs!=null){
            Collections.addAll(wereArgs, selectionArgs);
        }
        // No GROUP BY or HAVING is applied; a null projection returns all columns of the table.
        Cursor ca = builder.query(getDB(), projection, criteria, wereArgs.toArray(new String[wereArgs.size()]), null,null, sortOrder);
        // Ties the cursor to the request URI, so the notifyChange calls made by insert, delete and
        // update on that URI can reach observers of this cursor.
        ca.setNotificationUri(getContext().getContentResolver(), uri);
        return ca;
    }

    /**
     * Fills SP_ID and ICS_UUID from the URI only when the caller left them out, so explicit values
     * take precedence over the path; insertOrThrow turns constraint failures into SQLException for
     * the caller.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // A null values map is refused before any URI work or database access happens.
        if (initialValues == null) {
            throw new SQLException("Error inserting calendar event - no values given");

        }
        if (URI_MATCHER.match(uri)==SINGLE) {
            if(!initialValues.containsKey(ICS_UUID))
            {
                initialValues.put(ICS_UUID,uri.getPathSegments().get(3));
            }
        }
        // Both URI shapes carry SP_ID at segment 1; e.g. inserting {EVENT_SUMMARY} into sp/5
        // stores SP_ID "5".
        if ((URI_MATCHER.match(uri)==SINGLE)||(URI_MATCHER.match(uri)==MULTIPLE)) {
            if(!initialValues.containsKey(SP_ID))
            {
                initialValues.put(SP_ID,uri.getPathSegments().get(1));
            }
        }
        SQLiteDatabase db = getDB();

        long pk=0;
        if(!(db instanceof SQLiteDatabase))
        {
            pk=db.insertOrThrow(DB_TABLE, null, initialValues);
        }
        else {
            // Routes the insert through SQLiteInstrumentation, which performs it on db and returns
            // the new row id.
            pk=SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, initialValues);
        }
        // insertOrThrow raises SQLException on failure instead of returning -1, so the null return
        // is reached only for a non-positive row id. The returned URI names the inserted event by
        // its SP_ID and ICS_UUID.
        if(pk > 0) {
            Long spId = initialValues.getAsLong(SP_ID);
            String icsUUID = initialValues.getAsString(ICS_UUID);
            // Picks the most specific URI available: both keys give sp/<spId>/ics/<uuid>, SP_ID
            // alone gives sp/<spId>, and with no usable SP_ID the request URI is returned;
            // getAsLong yields null when SP_ID cannot be read as a number.
            Uri createUri = spId == null ? uri : (icsUUID == null ? buildUri(spId) : buildUri(spId, icsUUID));
            // Notifies on the request URI rather than on createUri.
            getContext().getContentResolver().notifyChange(uri,null);
            return createUri;
        }
        return null;
    }

    /**
     * The path restriction always applies before the caller's selection, so a null selection
     * deletes every row the path names; e.g. sp/5 with no selection removes all events with SP_ID
     * 5.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getDB();
        int delCount = 0;
        ArrayList<String> wereArgs = new ArrayList<String>();
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                // Argument order must follow placeholder order: SP_ID first, then ICS_UUID, then
                // the caller's arguments.
                wereArgs.add(uri.getPathSegments().get(1));
                String criteriaDetail = SP_ID+"= ?";
                wereArgs.add(uri.getPathSegments().get(3));
                criteriaDetail += " AND "+ICS_UUID+" = ? ";
                if (!TextUtils.isEmpty(selection)) {
                    criteriaDetail += " AND (" + selection + ")";
                }
                if (selectionArgs!=null){
                    Collections.addAll(wereArgs, selectionArgs);
                }
                if(!(db instanceof SQLiteDatabase))
                {
                    delCount = db.delete(DB_TABLE, criteriaDetail,wereArgs.toArray( new String[wereArgs.size()]));
                }
                else {
                    delCount =SQLiteInstrumentation.delete(db, DB_TABLE, criteriaDetail,wereArgs.toArray( new String[wereArgs.size()]));
                }
                break;
            case MULTIPLE:
                wereArgs.add(uri.getPathSegments().get(1));
                String criteria = SP_ID+"= ?";
                if (!TextUtils.isEmpty(selection)) {
                    criteria += " AND (" + selection + ")";
                }
                if (selectionArgs!=null){
                    Collections.addAll(wereArgs, selectionArgs);
                }
                if(!(db instanceof SQLiteDatabase))
                {
                    delCount = db.delete(DB_TABLE, criteria, wereArgs.toArray(new String[wereArgs.size()]));
                }
                else {
                    delCount =SQLiteInstrumentation.delete(db, DB_TABLE, criteria, wereArgs.toArray(new String[wereArgs.size()]));
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The notification fires even when delCount is 0.
        getContext().getContentResolver().notifyChange(uri,null);
        return delCount;
    }

    /**
     * Builds the WHERE clause exactly as delete does and applies values to each matched row,
     * returning the count changed; uuid only receives segment 3 in the SINGLE case.
     */
    @Override
    public int update(Uri uri, ContentValues values, String userWhere,
                      String[] whereArgs) {
        SQLiteDatabase db = getDB();
        int updCount = 0;
        ArrayList<String> wereArgs = new ArrayList<String>();
        String uuid = "";
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:

                wereArgs.add(uri.getPathSegments().get(1));
                String criteriaDetail = SP_ID+"= ?";
                uuid =uri.getPathSegments().get(3);
                wereArgs.add(uuid);
                criteriaDetail += " AND "+ICS_UUID+"= ? ";
                if (!TextUtils.isEmpty(userWhere)) {
                    criteriaDetail += " AND (" + userWhere + ")";
                }
                if (whereArgs!=null){
                    Collections.addAll(wereArgs, whereArgs);
                }
                if(!(db instanceof SQLiteDatabase))
                {
                    updCount = db.update(DB_TABLE, values, criteriaDetail, wereArgs.toArray( new String[wereArgs.size()]));
                }
                else {
                    updCount =SQLiteInstrumentation.update(db, DB_TABLE, values, criteriaDetail, wereArgs.toArray( new String[wereArgs.size()]));
                }
                break;
            case MULTIPLE:
                wereArgs.add(uri.getPathSegments().get(1));
                String criteria = SP_ID+"= ?";


                if (!TextUtils.isEmpty(userWhere)) {
                    criteria += " AND (" + userWhere + ")";
                }
                if (whereArgs!=null){
                    Collections.addAll(wereArgs, whereArgs);
                }
                if(!(db instanceof SQLiteDatabase))
                {
                    updCount = db.update(DB_TABLE, values, criteria, wereArgs.toArray(new String[wereArgs.size()]));
                }
                else {
                    updCount =SQLiteInstrumentation.update(db, DB_TABLE, values, criteria, wereArgs.toArray(new String[wereArgs.size()]));
                }

                break;
            default:

                throw new IllegalArgumentException("Unknown URI " + uri);

        }

        // As in delete, the change is signalled whether or not any row was updated.
        getContext().getContentResolver().notifyChange(uri,null);
        return updCount;
    }
}
