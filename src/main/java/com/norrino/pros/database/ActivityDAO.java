/*
 * Reads and writes a lead's activities through the activity content provider and keeps a matching
 * keywords row in the keywords provider for every activity whose app type is not OTHER. insert and
 * update write the activity row and then upsert its keywords row, and delete removes both rows by
 * lead and activity id. getFromDB returns a lead's activities newest first, mapping each row with
 * createActivity, which reads columns by position from 1 onward, so its order must follow
 * DEFAULT_PROJECTION. Dates are stored as epoch milliseconds with 0 for none and read back as null
 * unless positive.
 */
package com.norrino.pros.database;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norrino.pros.contentproviders.ActivityContentProvider;
import com.norrino.pros.contentproviders.ActivityKeywordsContentProvider;
import com.norrino.pros.data.ActivityKeywords;
import com.norrino.pros.data.LeadActivity;
import com.norrino.pros.data.LeadActivityType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityDAO {

	/**
	 * Turns the activity's question list into the JSON stored in QUESTION_ANSWER_JSON and back.
	 */
	private QuestionAnswerDAOHelper qaDAOHelper;
	private Context mContext;

	@Inject
	public ActivityDAO(@ApplicationContext Context context )
	{
		mContext = context;
		qaDAOHelper = new QuestionAnswerDAOHelper();
	}

	private boolean existsInDB( long leadId, long id)
	{
		// True when the provider returns at least one row for the activity's URI; a null cursor
		// counts as absent, and the finally block closes the cursor even when the query throws.
		boolean returnValue = false;
		Cursor cursor = null;

		try
		{
			cursor = mContext.getContentResolver().query( ActivityContentProvider.buildActivityUri(leadId, id) ,
					ActivityContentProvider.DEFAULT_PROJECTION,
					null,
					null,
					null);

            int count = (cursor != null) ? cursor.getCount() : 0;
			if (count > 0)
				returnValue = true;
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return returnValue;
	}

    private boolean isActivityKeywordsInDb( long leadId, long id)
    {
        // Same row check against the keywords provider; upsertKeywords uses it to choose between
        // insert and update.
        boolean returnValue = false;
        Cursor cursor = null;

        try
        {
            cursor = mContext.getContentResolver().query( ActivityKeywordsContentProvider.buildLeadActivityUri(leadId, id) ,
                    ActivityKeywordsContentProvider.DEFAULT_PROJECTION,
                    null,
                    null,
                    null);

            if (cursor != null && cursor.getCount() > 0)
                returnValue = true;
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return returnValue;
    }

    public ArrayList<LeadActivity> getFromDB( long leadId )
    {
        ArrayList<LeadActivity> list = new ArrayList<LeadActivity>();

        Cursor cursor = null;
        try
        {
            // Sorted by creation time descending; missing create dates are stored as 0, so those
            // activities come last.
            cursor = mContext.getContentResolver().query(ActivityContentProvider.buildLeadActivitiesUri(leadId),
                                                        ActivityContentProvider.DEFAULT_PROJECTION,
                                                        null,
                                                        null,
                                                        "CREATE_DATETIME DESC");

            // processCursor returns true only when there are no rows, but both paths return the
            // same list, so the result is empty or filled and never null.
            if (processCursor(cursor, list))
                return list;

        }
        finally
        {
            // Don't forget to close the cursor!
            // Otherwise many file handles are opened, and the app will crash
            if( cursor != null )
                if(!cursor.isClosed())
                    cursor.close();
        }

        return list;
    }

	private boolean processCursor( Cursor cursor, List<LeadActivity> list)
	{
        // A null cursor or zero rows leaves the list untouched.
        if (cursor == null || cursor.getCount() <= 0)
            return true;


        // moveToNext starts from before the first row, so each row is mapped once.
        while(cursor.moveToNext())
            list.add(createActivity(cursor));

		return false;
	}
	
	public void insertActivities(List<LeadActivity> items)
	{
		// A null list does nothing; each item is written by its own insert call along with its
		// keywords upsert, not as one batch.
		if (items != null)
		{
			for (LeadActivity item : items)
				insert(item);
		}
	}

	public void insert(LeadActivity item)
	{
		// Always calls insert, even for an existing activity, so how a repeat is handled depends
		// on the provider; update is the path for rows known to exist.
		mContext.getContentResolver().insert(ActivityContentProvider.buildActivityUri(item.getLeadId(), item.getActivityId()), toContentValues(item));
        updateChildInformation(item);
	}

	public void update(LeadActivity item)
	{
		mContext.getContentResolver().update(ActivityContentProvider.buildActivityUri(item.getLeadId(), item.getActivityId()), toContentValues(item), null, null);
        updateChildInformation(item);
	}

	public void deleteActivities(long leadId)
	{
		// Reads the lead's activities first, so both the activity row and the keywords row of each
		// are removed by id; a lead with no activities deletes nothing.
		List<LeadActivity> activities = getFromDB(leadId);
		if (activities != null)
		{
			for (LeadActivity a : activities)
			{
				delete(a);
			}

		}
	}

	private void delete(LeadActivity item)
	{
		mContext.getContentResolver().delete(ActivityContentProvider.buildActivityUri(item.getLeadId(), item.getActivityId()), null, null);
        mContext.getContentResolver().delete(ActivityKeywordsContentProvider.buildLeadActivityUri(item.getLeadId(), item.getActivityId()), null, null);
	}

    private void updateChildInformation(LeadActivity la){
        upsertKeywords(la);
    }

    private void upsertKeywords(LeadActivity la){
        // OTHER activities get no keywords row, and an activity updated to OTHER keeps any
        // keywords row it already had.
        if(la.getAppActivityType() == LeadActivityType.OTHER){
            return;
        }

        ActivityKeywords ak = new ActivityKeywords(la);

        if(!isActivityKeywordsInDb(la.getLeadId(), la.getActivityId())){
            mContext.getContentResolver().insert(ActivityKeywordsContentProvider.buildLeadActivityUri(ak.getLeadId(), ak.getActivityId()), toContentValues(ak));
        }else{
            mContext.getContentResolver().update(ActivityKeywordsContentProvider.buildLeadActivityUri(ak.getLeadId(), ak.getActivityId()), toContentValues(ak), null, null);
        }
    }


	private LeadActivity createActivity( Cursor cursor )
	{
		
		LeadActivity item = new LeadActivity();
		
		// Column 0 is skipped; each read advances currentCol by one, so moving or removing a line
		// shifts every later column.
		int currentCol = 1;
		
		item.setLeadId(cursor.getLong(currentCol++));
		// The create and modify dates are re-read at fixed columns 2 and 3, the same positions
		// currentCol has just tested; a stored 0 means no date.
		if (cursor.getLong(currentCol++) > 0)
			item.setCreateDate(new Date(cursor.getLong(2)));
		if (cursor.getLong(currentCol++) > 0)
			item.setModifyDate(new Date(cursor.getLong(3)));
		
		item.setActivity(cursor.getString(currentCol++));
        item.setSubject(cursor.getString(currentCol++));
		item.setMessage(cursor.getString(currentCol++));
        item.setActivityType(cursor.getInt(currentCol++));
        item.setActivitySubType(cursor.getLong(currentCol++));
        // valueOf throws if the stored text is null or not the name of a LeadActivityType
        // constant.
        item.setAppActivityType(LeadActivityType.valueOf(cursor.getString(currentCol++)));
        item.setQuestions(qaDAOHelper.parseQuestions(cursor.getString(currentCol++)));
        item.setToUserId(cursor.getLong(currentCol++));
        item.setFromUserId(cursor.getLong(currentCol++));
        item.setServiceRequestId(cursor.getLong(currentCol++));
        item.setCommTodoId(cursor.getLong(currentCol++));
        item.setReplyToMessageId(cursor.getLong(currentCol++));
        item.setReplyAllowed(cursor.getInt(currentCol++) > 0);
        item.setCopySender(cursor.getInt(currentCol++) > 0);
        // currentCol has already advanced past the tested column, so currentCol - 1 re-reads the
        // open time just checked.
        if (cursor.getLong(currentCol++) > 0)
            item.setRecipientOpenDate(new Date(cursor.getLong(currentCol - 1)));
        item.setUserGenerated(cursor.getInt(currentCol++) > 0);
        item.setActivityId(cursor.getLong(currentCol++));

        item.setNumberDialedString(cursor.getString(currentCol++));
        item.setNumberConnectedToString(cursor.getString(currentCol++));
        item.setDuration(cursor.getInt(currentCol++));
        item.setDetails(cursor.getString(currentCol++));

		return item;
	}
	
	public ContentValues toContentValues(LeadActivity item)
	{
		ContentValues values = new ContentValues();
		
		values.put("LEAD_ID" , item.getLeadId()); 
		values.put("CREATE_DATETIME" , item.getCreateDate() == null ? 0 : item.getCreateDate().getTime());
		values.put("MODIFY_DATETIME" , item.getModifyDate() == null ? 0 : item.getModifyDate().getTime());
		values.put("ACTIVITY" , item.getActivity());
        values.put("SUBJECT" , item.getSubject());
		values.put("MESSAGE" , item.getMessage());
        values.put("ACTIVITY_TYPE" , item.getActivityType());
        values.put("ACTIVITY_SUB_TYPE" , item.getActivitySubType());
        // Stored by name() so that createActivity's valueOf can restore the constant; a null app
        // type throws here.
        values.put("APPLICATION_ACTIVITY_TYPE" , item.getAppActivityType().name());
        values.put("QUESTION_ANSWER_JSON", qaDAOHelper.serializeQuestions(item.getQuestions()));
        values.put("TO_USER_ID", item.getToUserId());
        values.put("FROM_USER_ID", item.getFromUserId());
        values.put("SERVICE_REQUEST_ID", item.getServiceRequestId());
        values.put("COMM_TODO_ID", item.getCommTodoId());
        values.put("REPLY_TO_MESSAGE_ID", item.getReplyToMessageId());
        // Booleans are stored as 1 or 0 and read back in createActivity as true when greater than
        // 0.
        values.put("REPLY_ALLOWED", item.getReplyAllowed() ? 1 : 0);
        values.put("COPY_SENDER", item.getCopySender() ? 1 : 0);
        values.put("RECIPIENT_OPEN_DATETIME", item.getRecipientOpenDate() != null ? item.getRecipientOpenDate().getTime() : 0);
        values.put("USER_GENERATED", item.getUserGenerated() ? 1 : 0);
        values.put("ACTIVITY_ID", item.getActivityId());

        values.put("NUMBER_DIALED", item.getNumberDialedString());
        values.put("NUMBER_CONNECTED_TO", item.getNumberConnectedToString());
        values.put("DURATION", item.getDuration());
        values.put("DETAILS", item.getDetails());


		return values;
	}

    /**
     * Reads a keywords row by position from column 0: activity id, lead id, keywords text.
     */
    public ActivityKeywords createActivityKeywords( Cursor cursor )
    {
        ActivityKeywords item = new ActivityKeywords();

        int currentCol = 0;

        item.setActivityId(cursor.getLong(currentCol++));
        item.setLeadId(cursor.getLong(currentCol++));
        item.setKeywords(cursor.getString(currentCol++));


        return item;
    }

    public ContentValues toContentValues(ActivityKeywords item)
    {
        ContentValues values = new ContentValues();

        // The activity id becomes docid, the row id name SQLite full-text tables use, so a
        // keywords row is found by the same id as its activity.
        values.put("docid" , item.getActivityId());
        values.put("LEAD_ID" , item.getLeadId());
        values.put("KEYWORDS" , item.getKeywords());


        return values;
    }
}
