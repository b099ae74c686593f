/*
 * Exposes the sp_lead table through a content provider whose URIs carry the sp id as path segment
 * 1 and, for one lead, the row _ID as segment 3. A static UriMatcher sorts each URI into SINGLE,
 * MULTIPLE or SEARCH, and each operation turns that shape into a WHERE prefix plus an argument
 * list in which the path values come first and the caller's selectionArgs follow. SEARCH queries
 * rewrite the caller's selection, turning a SEARCH token into a full-text subquery over
 * sp_lead_keywords and activity_keywords. Insert, update and delete notify observers of the
 * request URI, and query registers its cursor on that same URI, so open cursors hear about writes
 * made through the same URI.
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
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

@Instrumented
public class SpLeadContentProvider extends SMProsContentProvider implements SMBaseColumns {

	public static final String AUTHORITY = "com.norrino.pros.contentproviders.SpLeadContentProvider";

	/**
	 * Path shapes matched below: the # after sp is the sp id (segment 1), and PATH_SINGLE adds the
	 * lead's _ID as segment 3, e.g. sp/42/lead/7.
	 */
	public static final String PATH_MULTIPLE = "sp/#/lead";

	public static final String PATH_SINGLE = "sp/#/lead/#";

	public static final String PATH_SEARCH = "sp/#/lead/search";

	public static final String DB_TABLE = "sp_lead";

	public static final String MIME_ITEM = "vnd.norrino.lead";

	public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;

	public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;

    public static final String MESSAGES_COUNT = "MESSAGES_COUNT";

    public static final String UNREAD_MESSAGES_COUNT = "UNREAD_MESSAGES_COUNT";

    /**
     * Count columns qualified with the table name, so DB_TABLE + "." gives
     * "sp_lead.MESSAGES_COUNT"; DEFAULT_PROJECTION uses these forms along with the qualified
     * SP_ID.
     */
    private static final String SPLEAD_MESSAGES_COUNT = DB_TABLE + "." + MESSAGES_COUNT;

    private static final String SPLEAD_UNREAD_EMAIL_COUNT = DB_TABLE + "." + UNREAD_MESSAGES_COUNT;

    /** base segment: sp */
public static final String SP_SEGMENT = "sp";

	/** lead segment: lead */
	public static final String LEAD_SEGMENT = "lead";

	/** search segment: search */
	public static final String SEARCH_SEGMENT = "search";

	// Queryable fields (sp_lead table)
	public static final String SP_ID = "SP_ID";

	public static final String CONSUMER_ID = "CONSUMER_ID";

	public static final String CONSUMER_FIRST_NAME = "CONSUMER_FIRST_NAME";

	public static final String CONSUMER_LAST_NAME = "CONSUMER_LAST_NAME";

	public static final String CONSUMER_ADDR_1 = "CONSUMER_ADDR_1";

	public static final String CONSUMER_ADDR_2 = "CONSUMER_ADDR_2";

	public static final String CONSUMER_POSTAL_CODE = "CONSUMER_POSTAL_CODE";

    public static final String CONSUMER_EMAIL = "CONSUMER_EMAIL";

	public static final String CONSUMER_CITY = "CONSUMER_CITY";

	public static final String CONSUMER_STATE = "CONSUMER_STATE";

	public static final String CONSUMER_DAY_PHONE_NUMBER = "CONSUMER_DAY_PHONE_NUMBER";

	public static final String CONSUMER_EVENING_PHONE_NUMBER = "CONSUMER_EVENING_PHONE_NUMBER";

	public static final String CONSUMER_MOBILE_NUMBER = "CONSUMER_MOBILE_NUMBER";

	public static final String CONSUMER_COMMENT = "CONSUMER_COMMENT";

	public static final String MATCH_TYPE_ID = "MATCH_TYPE_ID";

	public static final String JOB_CODE = "JOB_CODE";

	public static final String LEAD_FEE = "LEAD_FEE";

	public static final String SERVICE_REQUEST_ID = "SERVICE_REQUEST_ID";

	public static final String LEAD_STATUS = "LEAD_STATUS";

 	public static final String LEAD_MGMT_STATUS_ID = "LEAD_MGMT_STATUS_ID";

	public static final String LEAD_SUB_STATUS = "LEAD_SUB_STATUS";

	public static final String LEAD_MANAGEMENT_STATUS = "LEAD_MANAGEMENT_STATUS";

	public static final String APPOINTMENT_STATUS = "APPOINTMENT_STATUS";

	public static final String TASK_DESCRIPTION = "TASK_DESCRIPTION";

	public static final String APPOINTMENT_START_DATE = "APPOINTMENT_START_DATE";

	public static final String VIEWED = "VIEWED";

	public static final String LEAD_CREATE_DATETIME = "LEAD_CREATE_DATETIME";

	public static final String EMERGENCY = "EMERGENCY";

	public static final String QUESTION_ANSWER_JSON = "QUESTION_ANSWER_JSON";

	public static final String LEAD_TYPE_ID="LEAD_TYPE_ID";

	public static final String CALLED = "CALLED";

    public static final String LEGACY_EXTENSION_MASKED_NUMBER = "LEGACY_EXTENSION_MASKED_NUMBER";

    public static final String ALL_CALL_TRACKER_MASKED_NUMBER = "ALL_CALL_TRACKER_MASKED_NUMBER";

    public static final String UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER = "UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER";

    public static final String UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER = "UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER";

    public static final String UNFORMATTED_CONSUMER_MOBILE_NUMBER = "UNFORMATTED_CONSUMER_MOBILE_NUMBER";

    public static final String ALL_CALL_TRACKER_MASKED_NUMBER_ACTIVE = "ALL_CALL_TRACKER_MASKED_NUMBER_ACTIVE";

    public static final String CREDIT_REQUEST_STATUS = "CREDIT_REQUEST_STATUS";

    public static final String MARKED_AS_CALLED = "MARKED_AS_CALLED";

    public static final String SUGGESTED_AVAILABILITY = "SUGGESTED_AVAILABILITY";

    public static final String CURRENT_APPOINTMENT_JSON = "CURRENT_APPOINTMENT_JSON";

    public static final String GEOFENCE_ID = "GEOFENCE_ID";

    public static final String LEAD_TYPE_DISPLAY_NAME = "LEAD_TYPE_DISPLAY_NAME";

    public static final String ALTERNATE_SOURCE_ID = "ALTERNATE_SOURCE_ID";

    public static final String TASK_OID = "TASK_OID";

    public static final String MATCHED_PROS = "MATCHED_PROS";

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);

	/**
	 * Column list a caller can pass as projection; query does not apply it on its own and hands
	 * the caller's projection straight to the builder.
	 */
	public static final String[] DEFAULT_PROJECTION = { BaseColumns._ID, DB_TABLE + "." + SP_ID, CONSUMER_ID,
			CONSUMER_FIRST_NAME, CONSUMER_LAST_NAME, CONSUMER_ADDR_1, CONSUMER_ADDR_2, CONSUMER_CITY, CONSUMER_STATE,
			CONSUMER_POSTAL_CODE, CONSUMER_EMAIL, CONSUMER_DAY_PHONE_NUMBER, CONSUMER_EVENING_PHONE_NUMBER,
			CONSUMER_MOBILE_NUMBER, JOB_CODE, LEAD_MGMT_STATUS_ID, TASK_DESCRIPTION, CONSUMER_COMMENT, SERVICE_REQUEST_ID,
			LEAD_STATUS, LEAD_SUB_STATUS,LEAD_MANAGEMENT_STATUS, MATCH_TYPE_ID, LEAD_FEE, VIEWED,
			LEAD_CREATE_DATETIME, QUESTION_ANSWER_JSON, LEAD_TYPE_ID,SPLEAD_MESSAGES_COUNT, SPLEAD_UNREAD_EMAIL_COUNT, EMERGENCY, CALLED ,
                LEGACY_EXTENSION_MASKED_NUMBER, ALL_CALL_TRACKER_MASKED_NUMBER, ALL_CALL_TRACKER_MASKED_NUMBER_ACTIVE,
                UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER, UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER,
                UNFORMATTED_CONSUMER_MOBILE_NUMBER,CREDIT_REQUEST_STATUS,MARKED_AS_CALLED,SUGGESTED_AVAILABILITY,
            CURRENT_APPOINTMENT_JSON,TASK_OID,GEOFENCE_ID,LEAD_TYPE_DISPLAY_NAME ,ALTERNATE_SOURCE_ID,MATCHED_PROS};

	/**
	 * Match codes returned by URI_MATCHER; each public method switches on them to decide which
	 * path segments become filter values.
	 */
	private static final int SINGLE = 1;

	private static final int MULTIPLE = 2;

	private static final int SEARCH = 3;

	/**
	 * # accepts only a numeric segment, so sp/42/lead/7 is SINGLE, sp/42/lead is MULTIPLE and
	 * sp/42/lead/search is SEARCH; anything else yields NO_MATCH.
	 */
	private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		URI_MATCHER.addURI(AUTHORITY, PATH_SEARCH, SEARCH);
		URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
		URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
	}

	/**
	 * Deletes within one sp (MULTIPLE) or one row by _ID (SINGLE); the caller's where is wrapped
	 * in parentheses and ANDed on, so an OR inside it cannot widen past the path filter. SEARCH
	 * and unknown URIs throw IllegalArgumentException before any change is notified.
	 */
	@Override
	public int delete(@NonNull Uri uri, String where, String[] selectionArgs) {
		List<String> args = new ArrayList<String>();
		int count = 0;
		int matchType = URI_MATCHER.match(uri);
		switch (matchType) {
		case MULTIPLE:
			// Example: sp/42/lead with where "VIEWED = ?" and ["0"] gives "SP_ID= ? AND (VIEWED =
			// ?)" bound to ["42","0"]; the path value is added first because its placeholder comes
			// first.
			args.add(uri.getPathSegments().get(1));
			String like = SP_ID + "= ?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
			if (selectionArgs != null) {
				for (int i = 0; i < selectionArgs.length; i++)
					args.add(selectionArgs[i]);
			}

            SQLiteDatabase db = getDB();
            String[] args_dt = args.toArray(new String[1]);
            if(db == null) {
                count = db.delete(DB_TABLE, like, args_dt);
            }else {
                count = SQLiteInstrumentation.delete(db, DB_TABLE, like, args_dt);
            }


			break;
		case SINGLE:
			// Only the row _ID from segment 3 filters here; the sp id in segment 1 is not part of
			// the delete condition.
			args.add(uri.getPathSegments().get(3));
			like = BaseColumns._ID + "= ?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
			if (selectionArgs != null) {
				for (int i = 0; i < selectionArgs.length; i++)
					args.add(selectionArgs[i]);
			}

            SQLiteDatabase db_s = getDB();
            String[] args_dt_s = args.toArray(new String[1]);
            if(db_s == null) {
                count = db_s.delete(DB_TABLE, like, args_dt_s);
            }else {
                count = SQLiteInstrumentation.delete(db_s, DB_TABLE, like, args_dt_s);

            }


			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Observers of the request URI, such as cursors registered by query, are told to reload;
		// this runs even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(@NonNull Uri uri) {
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
	public Uri insert(@NonNull Uri uri, ContentValues values) {
		if (values == null)
			throw new SQLException("Error inserting LEAD - no values given");

		if (URI_MATCHER.match(uri) == SINGLE && !values.containsKey(BaseColumns._ID)) {
			// result id should be provided inside the uri path segment
			values.put(BaseColumns._ID, uri.getPathSegments().get(3));
		}

		if ((URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE) && !values.containsKey(SP_ID)) {
			// sp id should be provided inside the uri path segment
			values.put(SP_ID, uri.getPathSegments().get(1));
		}

		// getAsLong parses the string path segment stored above, e.g. "42" becomes 42, for use in
		// the returned URI.
		long spId = values.getAsLong(SP_ID);

		long id = -1;

        SQLiteDatabase db  = getDB();
        if(db == null) {
            id = db.insertOrThrow(DB_TABLE, null, values);
        }else {
            id = SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, values);

        }

		// Only a positive row id yields a result; the URI comes from SpLeadUriBuilder.getLeadUri
		// with the sp id and new row id, while the change is announced on the request URI rather
		// than on that result.
		if (id > 0) {
			SpLeadUriBuilder urib = new SpLeadUriBuilder();

            Uri	resultUri = urib.getLeadUri(spId, id);
			getContext().getContentResolver().notifyChange(uri, null);
			return resultUri;
		}

		return null;
	}


	@Nullable
	@Override
    public Cursor query(@NonNull Uri uri, String[] projection, String where, String[] selectionArgs, String sortOrder) {
		List<String> args = new ArrayList<String>();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DB_TABLE);

        // Logs the table name at warning level on every query.
        Object[] logArgs = new Object[1];
        logArgs[0] = qb.getTables();
        timber.log.Timber.w("LeadQuery tables %s", logArgs);

        // Example: sp/42/lead/7 yields "_ID= ? AND SP_ID= ? " bound to ["7","42"]; the order of
        // the args.add calls must follow the placeholders.
        if (URI_MATCHER.match(uri) == SINGLE) {
			qb.appendWhere(BaseColumns._ID);
			qb.appendWhere("= ? ");
			args.add(uri.getPathSegments().get(3).toString());
            qb.appendWhere(" AND ");
            qb.appendWhere(SP_ID);
            qb.appendWhere("= ? ");
            args.add(uri.getPathSegments().get(1).toString());
		} else if (URI_MATCHER.match(uri) == SEARCH) {
			// The sp id is bound as named parameter :1, the first to appear, so it takes the first
			// slot in args; later tokens use :2, :3 and so on, lining up with selectionArgs
			// appended after it.
			qb.appendWhere(SP_ID);
			qb.appendWhere("=" + " :" + 1);
			args.add(uri.getPathSegments().get(1).toString());

			// Splitting keeps the spaces as tokens, so reappending every token rebuilds the clause
			// with its spacing intact.
			StringTokenizer st = new StringTokenizer(where.trim(), " ", true);

			int argIndex = 2;

            if (st.hasMoreTokens())
                qb.appendWhere(" AND ");

			// After this loop the selection is cleared, because its tokens are already in the
			// builder's where; passing it again would repeat the clause and its placeholders.
			while (st.hasMoreTokens()) {
                String tokenElem = st.nextToken();

				// Example: "SEARCH AND VIEWED = ?" with ["roof","0"] becomes the keyword subquery
				// matching :2, then " AND VIEWED = :3"; both uses of :2 share one slot, so "roof"
				// binds to both subqueries and "0" to :3.
				if (tokenElem.equals("SEARCH")) {
					qb.appendWhere(BaseColumns._ID);
					qb.appendWhere(" IN ( SELECT LEAD_ID from sp_lead_keywords where sp_lead_keywords match (:" + argIndex
							+ ") ");
					qb.appendWhere(" UNION SELECT LEAD_ID from activity_keywords  where activity_keywords match (:" + argIndex
							+ ") )");
				} else if (tokenElem.equals("?")) {
					qb.appendWhere(":" + argIndex);
				} else {
                    qb.appendWhere(tokenElem);
                    // plain tokens do not consume an argument index
                    continue;
				}
				// Only SEARCH and ? advance the index, since each consumes exactly one entry of
				// selectionArgs.
				argIndex++;
			}
			where = "";
		} else {
			// Any URI that is neither SINGLE nor SEARCH lands here, including ones the matcher
			// rejects; those with two or three path segments are filtered by segment 1 as the sp
			// id, and others return null instead of a cursor.
			if (uri.getPathSegments().size() != 2 && uri.getPathSegments().size() != 3)
				return null;

			qb.appendWhere(SP_ID);
			qb.appendWhere("= ?");
			args.add(uri.getPathSegments().get(1).toString());
		}

		if (selectionArgs != null) {
			for (int i = 0; i < selectionArgs.length; i++) {
				args.add(selectionArgs[i]);
			}
		}

		// Generate the body of the query.
		Cursor c = qb.query(getDB(), projection, where, args.toArray(new String[args.size()]), null, null, sortOrder);
		// Registers the cursor on the request URI, which insert, update and delete pass to
		// notifyChange.
		c.setNotificationUri(getContext().getContentResolver(), uri);

		return c;
	}

	@Override
	public int update(@NonNull Uri uri, ContentValues values, String where, String[] selectionArgs) {
		List<String> args = new ArrayList<String>();
		int count = 0;
		int matchType = URI_MATCHER.match(uri);
		switch (matchType) {
		case MULTIPLE:
			args.add(uri.getPathSegments().get(1));
			String like = SP_ID + "= ?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
			if (selectionArgs != null) {
				for (int i = 0; i < selectionArgs.length; i++) {
					args.add(selectionArgs[i]);
				}
			}
            SQLiteDatabase  db = getDB();
            String[] args_dt = args.toArray(new String[args.size()]);
            if(db == null) {
                count = db.update(DB_TABLE, values, like, args_dt);
            }else {

                count = SQLiteInstrumentation.update(db, DB_TABLE, values, like, args_dt);
            }
			break;
		case SINGLE:
			args.add(uri.getPathSegments().get(3));
			like = BaseColumns._ID + "= ?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
			if (selectionArgs != null) {
				for (int i = 0; i < selectionArgs.length; i++) {
					args.add(selectionArgs[i]);
				}
			}

            SQLiteDatabase db_s = getDB();
            String[] args_dt_s = args.toArray(new String[args.size()]);
            if(db_s == null){
                count = db_s.update(DB_TABLE, values, like, args_dt_s);
            }else {
                count = SQLiteInstrumentation.update(db_s, DB_TABLE, values, like, args_dt_s);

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
