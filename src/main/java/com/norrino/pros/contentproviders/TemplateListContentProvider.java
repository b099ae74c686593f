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

/**
 * This class gives access to all template lists for a given service provider, or to those within a
 * service request by specifying the service requests Oid within the URI.
 * NOTE: The payload is stored as JSON.
 */
@Instrumented
public class TemplateListContentProvider extends SMProsContentProvider implements SMBaseColumns {

    /**
     * Path segments are 0 "sp", 1 provider id, 2 "sroid", 3 request oid, which is why the methods
     * below read get(1) and get(3).
     */
    private static final String tag = "com.norrino.pros.contentproviders.TemplateListContentProvider";

	public static final String DB_TABLE = "template_list";

	// This constant defines the "authority" portion of the content provider uri
	public static final String AUTHORITY = TemplateListContentProvider.class.getName();

	// Path segment that precedes the service provider id
	public static final String SP_SEGMENT = "sp";

	// Path segment that precedes the service request oid
	public static final String SERVICE_REQUEST_SEGMENT = "sroid";
	
	/**
	 * "#" matches only a numeric segment, so a provider id that is not all digits fails to match.
	 */
	public static final String PATH_MULTIPLE = SP_SEGMENT + "/#/" + SERVICE_REQUEST_SEGMENT;
	
    /**
     * Adds the request oid as a fourth segment, which must also be numeric to match.
     */
    public static final String PATH_SINGLE = SP_SEGMENT + "/#/" + SERVICE_REQUEST_SEGMENT + "/#";
	
	// The content provider URI
	public static final Uri CONTENT_URI = Uri.parse("content://"+AUTHORITY+"/" + PATH_MULTIPLE);
	
	/**
	 * Builds the multiple URI for one provider, e.g. spId 7 gives sp/7/sroid under this authority.
	 */
	public static Uri buildSpUri(long spId) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("content");
		builder.authority(TemplateListContentProvider.AUTHORITY);
		builder.appendPath(SP_SEGMENT);
		builder.appendPath(String.valueOf(spId));
		builder.appendPath(SERVICE_REQUEST_SEGMENT);
		return builder.build();
	}
	
	/**
	 * Builds the single URI, e.g. (7, 42) gives sp/7/sroid/42, so get(1) is "7" and get(3) is
	 * "42".
	 */
	public static Uri buildSrUri(long spId, long srId) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("content");
		builder.authority(TemplateListContentProvider.AUTHORITY);
		builder.appendPath(SP_SEGMENT);
		builder.appendPath(String.valueOf(spId));
		builder.appendPath(SERVICE_REQUEST_SEGMENT);
		builder.appendPath(String.valueOf(srId));
		return builder.build();
	}
	
	// This column is used to store the service request oid
	public static final String SR_OID = "SR_OID";

    // This column is used to store the service provider id
    public static final String SP_ID = "SP_ID";

    // A type to indicate the last time the data was refreshed
    public static final String REFRESH_DATE = "REFRESH_DATE";

	// This column is used to store the payload in JSON format
	public static final String JSON = "JSON";
	
	// Maintain a list of default projections
	public static final String[] DEFAULT_PROJECTION = {
        SR_OID,
		SP_ID,
		REFRESH_DATE,
		JSON };

	// The vendor-specific MIME subtype of the items
	public static final String MIME_ITEM = "vnd.norrino.template.list";
	
	// This type indicates that a single item is being returned
	public static final String MIME_TYPE_SINGLE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + MIME_ITEM;

	// This type indicates that multiple items are being returned
	public static final String MIME_TYPE_MULTIPLE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + MIME_ITEM;

	// UriMatcher is a convenience class that allows you to define constants and match them to uri patterns 
	private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	// Matcher for pattern 'content/authority/multiple'
	private static final int MULTIPLE = 2;

	// Matcher for pattern 'content/authority/single'
	private static final int SINGLE = 1;

	// Initialize the uri matcher for multiple and single uris	
	static {
		// A URI matching neither pattern gives NO_MATCH, which delete, update and getType reject
		// with IllegalArgumentException.
		URI_MATCHER.addURI(AUTHORITY, PATH_MULTIPLE, MULTIPLE);
		URI_MATCHER.addURI(AUTHORITY, PATH_SINGLE, SINGLE);
	}

	/**
	 * Delete entry(ies) from the database
	 * Arguments:
	 *  	uri - URI for all template lists of a service provider or a single service request
	 * 		whereClause - an additional WHERE clause
	 *		whereArgs - parameters for arguments that match the whereClause before applied to the database
	 * Returns:
	 * 		The number of rows affected by this call				
	 */
	@Override
	public int delete(Uri uri, String whereClause, String[] whereArgs) {
		int count;
		// SINGLE filters on SR_OID alone and MULTIPLE on SP_ID alone, each ANDed with the caller's
		// clause.
		int match = URI_MATCHER.match(uri);

		// This will hold the potential arguments of the WHERE clause
		ArrayList<String> args = new ArrayList<String>();

		switch(match) {
		case SINGLE:
			
            // The service request oid that should be deleted
			args.add(uri.getPathSegments().get(3));

			// Create a WHERE clause
			String newClause = SR_OID + "= ?";

			// If the URI specified a WHERE clause, append it to the one we just created
			if(!TextUtils.isEmpty(whereClause)) {
				// The caller's clause is wrapped in parentheses so an OR inside it cannot widen
				// the match beyond the URI's row.
				newClause += " AND (" + whereClause + ")";
			}

			// Add our WHERE parameter to the list of parameters, then add the original parameters after it
			
			if(whereArgs != null) Collections.addAll(args, whereArgs);
		
			SQLiteDatabase db = getDB();

			// The URI's value goes first because its placeholder comes before any placeholder in
			// the caller's clause.
			String[] args2 = args.toArray(new String[args.size()]);

			count = (db == null) ? 
					db.delete(DB_TABLE, newClause, args2) :
						SQLiteInstrumentation.delete(db, DB_TABLE, newClause, args2);
			break;

		// Targets every template list of the provider in segment 1, optionally narrowed by the
		// caller's clause.
		case MULTIPLE:

            // The service provider id whose entries should be deleted
            args.add(uri.getPathSegments().get(1));

            // Create a WHERE clause
            String newClause2 = SP_ID + "= ?";

            // If the URI specified a WHERE clause, append it to the one we just created
            if(!TextUtils.isEmpty(whereClause)) {
                // Parenthesised for the same reason as in the single case.
                newClause2 += " AND (" + whereClause + ")";
            }

            // Add our WHERE parameter to the list of parameters, then add the original parameters after it

            if(whereArgs != null) Collections.addAll(args, whereArgs);

            SQLiteDatabase db2 = getDB();

            String[] args3 = args.toArray(new String[args.size()]);

            count = (db2 == null) ?
                    db2.delete(DB_TABLE, newClause2, args3) :
                    SQLiteInstrumentation.delete(db2, DB_TABLE, newClause2, args3);
            break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Notify the content resolver that the data has been deleted
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	/**
	 * Return the data type of the URI given
	 * Arguments:
	 * 		uri - URI to return data type value for
	 * Returns:
	 * 		Data type of the given URI			
	 */
	@Override
	public String getType(Uri uri) {
		int match = URI_MATCHER.match(uri);

		switch(match) {
		case MULTIPLE:
			return MIME_TYPE_MULTIPLE;
		case SINGLE:
			return MIME_TYPE_SINGLE;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	/**
	 * Insert new entries into the database
	 * Arguments:
	 * 		uri - The table to insert the row into
	 * 		values - The data values to insert as a row
	 * Returns:
	 * 		If the insert succeded the new row's URI, null otherwise				
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// An empty ContentValues passes this check and then gets its keys filled from the URI
		// below.
		if(values == null) throw new SQLException("Error inserting TEMPLATE LIST - no values given");
		
		// Keys from the URI only fill gaps, so an SR_OID or SP_ID already in values wins over the
		// path.
		if(URI_MATCHER.match(uri) == SINGLE && !values.containsKey(SR_OID)) {
			values.put(SR_OID, uri.getPathSegments().get(3));
		}

        // The multiple URI supplies only the provider id, so values must carry SR_OID itself.
        if( (URI_MATCHER.match(uri) == SINGLE || URI_MATCHER.match(uri) == MULTIPLE ) && !values.containsKey(SP_ID) ) {
            values.put(SP_ID, uri.getPathSegments().get(1));
        }
		
		// If SR_OID or SP_ID is missing or not numeric, getAsLong returns null and unboxing throws
		// NullPointerException.
		long pk_srOid = values.getAsLong(SR_OID);
        long pk_spId = values.getAsLong(SP_ID);
		
		SQLiteDatabase db = getDB();
		
		long returnId = (db == null) ?
				db.insertOrThrow(DB_TABLE, null, values) :
					SQLiteInstrumentation.insertOrThrow(db, DB_TABLE, null, values) ;
		// Only a row id above zero counts as success; anything else returns null without
		// notifying.
		if(returnId > 0) {
			// The returned URI comes from the stored keys, e.g. SP_ID 7 and SR_OID 42 give
			// sp/7/sroid/42, while observers of the request URI are notified.
			Uri insertUri= buildSrUri(pk_spId, pk_srOid);		
			getContext().getContentResolver().notifyChange(uri, null);
			return insertUri;
		} else {
			return null;
		}
	}

	/**
	 * Perform a query on this content provider
	 * Arguments:
	 * 		uri - URI for the table to query
	 * 		projection - columns needed to be returned by the query
	 * 		whereClause - WHERE clause for the query, this can contain question-marks
	 * 		whereArgs - list of arguments that will replace the "?" in the WHERE clause
	 * 		sortOrder - column the data should be sorted by
	 * Returns:
	 * 		A cursor to the results of the query
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String whereClause, String[] whereArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        ArrayList<String> args = new ArrayList<String>();

		builder.setTables(DB_TABLE);

        int match = URI_MATCHER.match(uri);

        // appendWhere text is placed before the caller's whereClause, so the URI's arguments must
        // lead args, in the order SR_OID then SP_ID.
        if( match == SINGLE ) {
            builder.appendWhere(SR_OID);
            builder.appendWhere("= ? ");
            args.add(uri.getPathSegments().get(3));
            builder.appendWhere(" AND ");
            builder.appendWhere(SP_ID);
            builder.appendWhere("= ? ");
            args.add(uri.getPathSegments().get(1));
        } else {
            builder.appendWhere(SP_ID);
            builder.appendWhere("= ?");
            args.add(uri.getPathSegments().get(1));
        }

        if(whereArgs != null) Collections.addAll(args, whereArgs);

        // Grouping and having are not used; sortOrder is passed through unchanged.
        Cursor result = builder.query(getDB(), projection, whereClause, args.toArray(new String[args.size()]), null, null, sortOrder);

        // Let the cursor watch the URI for changes
        result.setNotificationUri(getContext().getContentResolver(), uri);

        return result;
	}

	/**
	 * Update an entry in the database
	 * Arguments:
	 * 		uri - URI of the table to update
	 * 		values - The new values for the columns set
	 * 		whereClause - WHERE clause defining which rows to update
	 * 		whereArgs - List of arguments that will replace the question-marks in the WHERE clause
	 * Returns:
	 * 		The number of rows affected by this update			
	 */
	@Override
	public int update(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
		// The WHERE clause is built the same way as in delete, and the URI's argument always
		// precedes the caller's arguments.
		int count;
		int match = URI_MATCHER.match(uri);

		// This will hold the potential arguments of the WHERE clause
		ArrayList<String> args = new ArrayList<String>();

		switch(match) {
		// Updates every row with this request oid, whatever its provider id, subject to the
		// caller's clause.
		case SINGLE:
			
			// The service request oid that should be updated
			args.add(uri.getPathSegments().get(3));

			// Create a WHERE clause
			String newClause = SR_OID + "= ?";

			// If the URI specified a WHERE clause, append it to the one we just created
			if(!TextUtils.isEmpty(whereClause)) {
				newClause += " AND (" + whereClause + ")";
			}

			// Add our WHERE parameter to the list of parameters, then add the original parameters after it
			if(whereArgs != null) Collections.addAll(args, whereArgs);

			// Update the database
			SQLiteDatabase db = getDB();
			
			String[] arrArgs = args.toArray(new String[args.size()]);
			
			count = (db == null) ?
					db.update(DB_TABLE, values, newClause, arrArgs) :
						SQLiteInstrumentation.update(db, DB_TABLE, values, newClause, arrArgs);
			break;

		// Updates every row of the provider in segment 1, subject to the caller's clause.
		case MULTIPLE:

            // The spId that should be updated
            args.add(uri.getPathSegments().get(1));

            // Create a WHERE clause
            String newClause2 = SP_ID + "= ?";

            // If the URI specified a WHERE clause, append it to the one we just created
            if(!TextUtils.isEmpty(whereClause)) {
                newClause2 += " AND (" + whereClause + ")";
            }

            // Add our WHERE parameter to the list of parameters, then add the original parameters after it
            if(whereArgs != null) Collections.addAll(args, whereArgs);

            // Update the database
            SQLiteDatabase db2 = getDB();

            String[] arrArgs2 = args.toArray(new String[args.size()]);

            count = (db2 == null) ?
                    db2.update(DB_TABLE, values, newClause2, arrArgs2) :
                    SQLiteInstrumentation.update(db2, DB_TABLE, values, newClause2, arrArgs2);
            break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Notify the content resolver that the data has been updated
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

}
