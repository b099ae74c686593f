/*
 * Maps lead activities and their keyword rows between LeadActivity objects and two content
 * providers, one holding activity rows and one holding a keywords row per activity. Each insert or
 * update writes the activity through activityToValues and then calls refreshKeywords, and each
 * delete removes both rows. Reads query with ActivityContentProvider.DEFAULT_PROJECTION and decode
 * rows by column position in cursorToActivity, so that projection and these indexes must stay in
 * step. QuestionJsonMapper turns the question list into one JSON column and back.
 */
package com.norrino.pros.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.norrino.pros.contentproviders.ActivityContentProvider
import com.norrino.pros.contentproviders.ActivityKeywordsContentProvider
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadActivityKeywords
import com.norrino.pros.data.LeadActivityType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadActivityStore @Inject constructor(@ApplicationContext private val mContext: Context, private val qaDAOHelper: QuestionJsonMapper) {

    /**
     * Reads the cursor's current row by position, starting at index 1; index 0 is never read.
     * Dates stored as 0 are not assigned, and activityToValues writes 0 for a null date, so a null
     * date stays unset after a write and a read.
     */
    fun cursorToActivity(c: Cursor): LeadActivity {
        val activity = LeadActivity()
        activity.leadId = c.getLong(1)

        if (c.getLong(2) > 0) {
            activity.createDate = Date(c.getLong(2))
        }

        if (c.getLong(3) > 0) {
            activity.modifyDate = Date(c.getLong(3))
        }

        activity.activity = c.getString(4)
        activity.subject = c.getString(5)
        activity.message = c.getString(6)
        activity.activityType = c.getInt(7)
        activity.activitySubType = c.getLong(8)

        val appType = c.getString(9)
        // The stored name must match a LeadActivityType constant exactly, or valueOf throws
        // IllegalArgumentException and the whole read fails.
        activity.appActivityType = LeadActivityType.valueOf(appType)
        // An empty or malformed JSON column yields an empty list instead of an exception, because
        // parseQuestions catches JSONException.
        activity.questions = qaDAOHelper.parseQuestions(c.getString(10))

        activity.toUserId = c.getLong(11)
        activity.fromUserId = c.getLong(12)
        activity.serviceRequestId = c.getLong(13)

        activity.commTodoId = c.getLong(14)
        activity.replyToMessageId = c.getLong(15)

        // activityToValues stores booleans as 1 or 0; any positive value reads as true.
        activity.replyAllowed = c.getInt(16) > 0
        activity.copySender = c.getInt(17) > 0

        if (c.getLong(18) > 0) {
            activity.recipientOpenDate = Date(c.getLong(18))
        }

        activity.userGenerated = c.getInt(19) > 0
        activity.activityId = c.getLong(20)

        activity.numberDialedString = c.getString(21)
        activity.numberConnectedToString = c.getString(22)
        activity.duration = c.getInt(23)
        activity.details = c.getString(24)

        return activity
    }

    /**
     * Expects activity id, lead id and keyword text at positions 0 to 2.
     */
    fun cursorToKeywords(c: Cursor): LeadActivityKeywords {
        val keywords = LeadActivityKeywords()
        keywords.activityId = c.getLong(0)
        keywords.leadId = c.getLong(1)
        keywords.keywords = c.getString(2)
        return keywords
    }

    /**
     * Deletes the activity row first and then the keywords row addressed by the same lead and
     * activity ids.
     */
    fun deleteActivity(activity: LeadActivity) {
        val uri = ActivityContentProvider.buildActivityUri(activity.leadId, activity.activityId)
        mContext.contentResolver.delete(uri, null, null)

        val keywordsUri = ActivityKeywordsContentProvider.buildLeadActivityUri(activity.leadId, activity.activityId)
        mContext.contentResolver.delete(keywordsUri, null, null)
    }

    /**
     * Loads every activity of the lead first and then issues two deletes for each, so a lead with
     * 3 activities costs one query and 6 delete calls.
     */
    fun deleteActivities(leadId: Long) {
        val activities = getActivitiesForLead(leadId)
        for (test in activities) {
            deleteActivity(test)
        }
    }

    /**
     * True when the provider returns at least one row; a null cursor counts as no row. Any cursor
     * that was opened is closed in finally.
     */
    fun hasActivity(leadId: Long, activityId: Long): Boolean {
        var c: Cursor? = null
        try {
            val uri = ActivityContentProvider.buildActivityUri(leadId, activityId)
            c = mContext.contentResolver.query(uri,
                    ActivityContentProvider.DEFAULT_PROJECTION, null, null, null)
            var count = 0
            if (c != null) {
                count = c.count
            }
            return count > 0
        } finally {
            if (c != null && !c.isClosed) {
                c.close()
            }
        }
    }

    /**
     * Returns the lead's activities newest first by CREATE_DATETIME; missing dates are stored as
     * 0, so undated activities sort last.
     */
    fun getActivitiesForLead(leadId: Long): ArrayList<LeadActivity> {
        val activities = ArrayList<LeadActivity>()
        var c: Cursor? = null
        try {
            val uri = ActivityContentProvider.buildLeadActivitiesUri(leadId)
            c = mContext.contentResolver.query(uri,
                    ActivityContentProvider.DEFAULT_PROJECTION, null, null, "CREATE_DATETIME DESC")
            readActivities(c, activities)
        } finally {
            if (c != null && !c.isClosed) {
                c.close()
            }
        }
        return activities
    }

    /**
     * Both the activity row and its keywords row are addressed by lead id and activity id, so both
     * ids must be set before the call.
     */
    fun insertActivity(activity: LeadActivity) {
        val uri = ActivityContentProvider.buildActivityUri(activity.leadId, activity.activityId)
        mContext.contentResolver.insert(uri, activityToValues(activity))
        refreshKeywords(activity)
    }

    /**
     * A null list does nothing.
     */
    fun insertActivities(activities: List<LeadActivity>?) {
        activities?.forEach {
            insertActivity(it)
        }
    }

    fun hasKeywords(leadId: Long, activityId: Long): Boolean {
        var c: Cursor? = null
        try {
            val uri = ActivityKeywordsContentProvider.buildLeadActivityUri(leadId, activityId)
            c = mContext.contentResolver.query(uri,
                    ActivityKeywordsContentProvider.DEFAULT_PROJECTION, null, null, null)

            return c != null && c.count > 0
        } finally {
            if (c != null && !c.isClosed) {
                c.close()
            }
        }
    }

    /**
     * Appends one LeadActivity for each remaining row and returns true only when the cursor is
     * null or empty, so false means rows were read. The cursor is not closed here; the caller
     * closes it.
     */
    fun readActivities(c: Cursor?, activities: MutableList<LeadActivity>): Boolean {
        var done = false
        if (c != null && c.count > 0) {
            while (c.moveToNext()) {
                activities.add(cursorToActivity(c))
            }
        } else {
            done = true
        }
        return done
    }

    /**
     * The activity id goes under docid, which keys each keywords row to its activity.
     */
    fun keywordsToValues(keywords: LeadActivityKeywords): ContentValues {
        val values = ContentValues()
        values.put("docid", keywords.activityId)
        values.put("LEAD_ID", keywords.leadId)
        values.put("KEYWORDS", keywords.keywords)

        return values
    }

    /**
     * Builds the columns that cursorToActivity reads back: null dates become 0, booleans become 1
     * or 0, and the questions become one JSON string, empty when there are none.
     */
    fun activityToValues(activity: LeadActivity): ContentValues {
        val values = ContentValues()
        values.put("LEAD_ID", activity.leadId)
        values.put("CREATE_DATETIME", activity.createDate?.time ?: 0L)
        values.put("MODIFY_DATETIME", activity.modifyDate?.time ?: 0L)
        values.put("ACTIVITY", activity.activity)
        values.put("SUBJECT", activity.subject)
        values.put("MESSAGE", activity.message)
        values.put("ACTIVITY_TYPE", activity.activityType)
        values.put("ACTIVITY_SUB_TYPE", activity.activitySubType)

        // appActivityType must be set; a null type throws NullPointerException here, before
        // anything is written.
        values.put("APPLICATION_ACTIVITY_TYPE", activity.appActivityType!!.name)
        values.put("QUESTION_ANSWER_JSON", qaDAOHelper.serializeQuestions(activity.questions))

        values.put("TO_USER_ID", activity.toUserId)
        values.put("FROM_USER_ID", activity.fromUserId)

        values.put("SERVICE_REQUEST_ID", activity.serviceRequestId)
        values.put("COMM_TODO_ID", activity.commTodoId)
        values.put("REPLY_TO_MESSAGE_ID", activity.replyToMessageId)
        values.put("REPLY_ALLOWED", if (activity.replyAllowed) 1 else 0)
        values.put("COPY_SENDER", if (activity.copySender) 1 else 0)
        values.put("RECIPIENT_OPEN_DATETIME", activity.recipientOpenDate?.time ?: 0L)
        values.put("USER_GENERATED", if (activity.userGenerated) 1 else 0)
        values.put("ACTIVITY_ID", activity.activityId)
        values.put("NUMBER_DIALED", activity.numberDialedString)
        values.put("NUMBER_CONNECTED_TO", activity.numberConnectedToString)
        values.put("DURATION", activity.duration)
        values.put("DETAILS", activity.details)
        return values
    }

    fun updateActivity(activity: LeadActivity) {
        val uri = ActivityContentProvider.buildActivityUri(activity.leadId, activity.activityId)
        mContext.contentResolver.update(uri, activityToValues(activity), null, null)
        refreshKeywords(activity)
    }

    fun refreshKeywords(activity: LeadActivity) {
        upsertKeywords(activity)
    }

    /**
     * Activities of type OTHER get no keywords write. For any other type, the keywords are
     * inserted when hasKeywords finds no row and updated otherwise, so the first insertActivity
     * creates the row and a later updateActivity overwrites it.
     */
    fun upsertKeywords(activity: LeadActivity) {
        if (activity.appActivityType == LeadActivityType.OTHER) return
        val keywords = LeadActivityKeywords(activity)
        if (!hasKeywords(activity.leadId, activity.activityId)) {
            mContext.contentResolver.insert(
                    ActivityKeywordsContentProvider.buildLeadActivityUri(keywords.leadId,
                            keywords.activityId), keywordsToValues(keywords))
        } else {
            mContext.contentResolver.update(
                    ActivityKeywordsContentProvider.buildLeadActivityUri(keywords.leadId,
                            keywords.activityId), keywordsToValues(keywords), null, null)
        }
    }
}
