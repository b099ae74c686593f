/*
 * Exposes the sp_lead_appointments table through a ContentProvider that answers two URI shapes:
 * lead/<number>/appointment for all appointments of one LEAD_ID, and
 * lead/<number>/appointment/<number> for one row picked by LEAD_ID and _ID. URI_MATCHER maps these
 * shapes to SINGLE or MULTIPLE. Query, delete and update turn the match into leading WHERE terms
 * bound to path segments 1 and 3, then AND the caller's selection in parentheses and append its
 * arguments. Insert fills LEAD_ID and _ID from the path when they are absent and answers with a
 * single-item URI built from the new row id. Writes use the database from getDB() and then signal
 * a change on the request URI.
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
public class SpLeadAppointmentContentProvider extends SMProsContentProvider implements SMBaseColumns{

    /**
     * Authority shared by URI_MATCHER and both buildUri overloads.
     */
    public static final String AUTHORITY = "com.norrino.pros.contentproviders.SpLeadAppointmentContentProvider";

    public static final String DB_TABLE = "sp_lead_appointments";

    //MinorColumns
    final public static String ICS_UUID = "ICS_UUID";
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
    final public static String APPOINTMENT_TYPE = "APPOINTEMNT_TYPE";

    /**
     * Both variable segments must be numeric: lead/7/appointment/42 names the row with LEAD_ID 7
     * and _ID 42.
     */
    public final static String PATH_SINGLE = "lead/#/appointment/#";

    /**
     * The lead number sits at path segment 1, e.g. segments of lead/7/appointment are ["lead",
     * "7", "appointment"].
     */
    public final static String PATH_MULTIPLE = "lead/#/appointment";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY +
            "/" + PATH_MULTIPLE);

    //Definition of every column
    final public static String [] DEFAULT_PROJECTION = {
        _ID,
        LEAD_ID,
        ICS_UUID,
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
    };

    /**
     * Subtype behind both MIME types from getType; the dir/ or item/ prefix separates the set form
     * from the single-row form.
     */
    public final static String MIME_ITEM = "vnd.norrino.lead.appointment";

    public final static String MIME_TYPE_MULTIPLE = "vnd.android.cursor.dir/"
            + MIME_ITEM;

    public final static String MIME_TYPE_SINGLE = "vnd.android.cursor.item/"
            + MIME_ITEM;

    public static final String APPOINTMENT_SEGMENT = "appointment";

    public static final String LEAD_SEGMENT = "lead";

    /**
     * Gives the MULTIPLE form lead/<_id>/appointment; insert falls back to it with the new row id
     * when LEAD_ID is unreadable, e.g. pk 42 gives .../lead/42/appointment.
     */
    static public Uri buildUri(long _id)
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(LEAD_SEGMENT).appendPath(String.valueOf(_id)).appendPath(APPOINTMENT_SEGMENT);
        return builder.build();
    }

    static public Uri buildUri(long _id, long appointmentOid)
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ContentResolver.SCHEME_CONTENT);
        builder.authority(AUTHORITY);
        builder.appendPath(LEAD_SEGMENT).appendPath(String.valueOf(_id)).appendPath(APPOINTMENT_SEGMENT).appendPath(String.valueOf(appointmentOid));
        return builder.build();
    }
    /**
     * Match codes from URI_MATCHER; getType, delete and update throw for any URI that matches
     * neither.
     */
    static private final int SINGLE = 1;
    static private final int MULTIPLE =2;
    /**
     * Built once in the static block and shared by all instances; the two patterns differ in
     * segment count, so a URI matches at most one.
     */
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
     * For lead/7/appointment/42 the clause is LEAD_ID = ? AND _ID = ? with arguments {"7", "42"};
     * a caller selection is added as AND (...) and its arguments follow these.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs , String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        ArrayList<String> wereArgs = new ArrayList<String>();
        builder.setTables(DB_TABLE);
        String criteria = "";
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                criteria += LEAD_ID+" = ? AND ";
                wereArgs.add(uri.getPathSegments().get(1));
                criteria += _ID+" = ? ";
                wereArgs.add(uri.getPathSegments().get(3));
                break;
            case MULTIPLE:
                criteria += LEAD_ID+" = ? ";
                wereArgs.add(uri.getPathSegments().get(1));
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(selection)) {
            criteria += " AND (" + selection + ")";
        }
        if (selectionArgs!=null){
            Collections.addAll(wereArgs, selectionArgs);
        }
        // No group-by or having is applied; sortOrder passes straight through, so null leaves row
        // order to SQLite.
        Cursor ca = builder.query(getDB(), projection, criteria, wereArgs.toArray(new String[wereArgs.size()]), null,null, sortOrder);
        // Ties the cursor to the request URI so later change notifications on it can reach this
        // cursor's observers.
        ca.setNotificationUri(getContext().getContentResolver(), uri);
        return ca;
    }

    /**
     * A caller-supplied _ID or LEAD_ID takes precedence over the path, because each is filled only
     * when missing; inserting into lead/7/appointment/42 with no _ID therefore requests row id 42.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (initialValues == null) {
            throw new SQLException("Error inserting LEAD APPOINTMENT - no values given");

        }
        if (URI_MATCHER.match(uri)==SINGLE) {
            if(!initialValues.containsKey(_ID))
            {
                initialValues.put(_ID,uri.getPathSegments().get(3));
            }
        }
        // Segment 1 holds the lead number in both URI shapes.
        if ((URI_MATCHER.match(uri)==SINGLE)||(URI_MATCHER.match(uri)==MULTIPLE)) {
            if(!initialValues.containsKey(LEAD_ID))
            {
                initialValues.put(LEAD_ID,uri.getPathSegments().get(1));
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
            // the row id.
            pk=SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, initialValues);
        }
        // insertOrThrow raises SQLException on failure instead of returning -1, so null is
        // returned only for a non-positive row id. The returned URI is the single-item form built
        // from the row's LEAD_ID and the new row id.
        if(pk > 0) {
            Long leadId = initialValues.getAsLong(LEAD_ID);
            // getAsLong returns null when LEAD_ID is not numeric, which selects the buildUri(pk)
            // fallback.
            Uri createUri = leadId != null ? buildUri(leadId, pk) : buildUri(pk);
            getContext().getContentResolver().notifyChange(uri,null);
            return createUri;
        }
        return null;
    }

    /**
     * The path restriction is applied before the caller's selection: lead/7/appointment with a
     * null selection removes every appointment of lead 7, while the SINGLE form limits deletion to
     * one _ID.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getDB();
        int delCount = 0;
        ArrayList<String> wereArgs = new ArrayList<String>();
        switch (URI_MATCHER.match(uri)) {
            case SINGLE:
                // Arguments must follow placeholder order: LEAD_ID, then _ID, then the caller's
                // arguments.
                wereArgs.add(uri.getPathSegments().get(1));
                String criteriaDetail = LEAD_ID+"= ?";
                wereArgs.add(uri.getPathSegments().get(3));
                criteriaDetail += " AND "+_ID+" = ? ";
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
                String criteria = LEAD_ID+"= ?";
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
        // The change is signalled even when delCount is 0.
        getContext().getContentResolver().notifyChange(uri,null);
        return delCount;
    }

    /**
     * Builds the WHERE clause the same way as delete and applies values to each matched row; uuid
     * carries the _ID text from segment 3 in the SINGLE case.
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
                String criteriaDetail = LEAD_ID+"= ?";
                uuid =uri.getPathSegments().get(3);
                wereArgs.add(uuid);
                criteriaDetail += " AND "+_ID+"= ? ";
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
                String criteria = LEAD_ID+"= ?";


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
        // Observers are notified whether or not any row changed.
        getContext().getContentResolver().notifyChange(uri,null);
        return updCount;
    }
}
