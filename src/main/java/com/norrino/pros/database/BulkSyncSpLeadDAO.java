/*
 * Writes a batch of service-provider leads into the local SQLite database, one lead per
 * transaction, and then tells content observers about the change. storeLeads flattens each lead
 * and passes it to storeLead. storeLead builds all ContentValues once and then retries the write
 * in a fresh transaction, choosing updateLead or insertLead by whether the lead already exists.
 * Both paths delete the lead's calendar event rows and write the incoming appointments back
 * through insertLeadAppointments. They also add the incoming activities through
 * insertLeadActivities, and updateLead first deletes the existing activity and activity keyword
 * rows. Lead list and calendar observers are notified only when the whole batch reports success.
 */
package com.norrino.pros.database;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.contentproviders.SpCalendarEventContentProvider;
import com.norrino.pros.contentproviders.SpLeadContentProvider;
import com.norrino.pros.data.ActivityKeywords;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.LeadActivity;
import com.norrino.pros.data.LeadActivityType;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.data.SpLeadKeywords;
import com.norrino.pros.data.SpLeadList;
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Takes the ContentValues conversion, the existence check, the activity DAO, the appointment
 * helper and the lead URIs from SpLeadDAO, and adds the batch write path on top of them.
 */
public class BulkSyncSpLeadDAO extends SpLeadDAO {

    public BulkSyncSpLeadDAO(Context context, ActivityDAO activityDao, QuestionAnswerDAOHelper qaDaoHelper, AppointmentDaoHelper appointmentDaoHelper, LeadMessagingDetailsRepository leadMessagingDetailsRepository) {
        super(context, activityDao, qaDaoHelper, appointmentDaoHelper, leadMessagingDetailsRepository);
    }

    /**
     * Returns false as soon as one lead fails and stops the batch there. Leads stored before it
     * stay committed because each lead has its own transaction. A null lead list counts as success
     * and still fires the lead list notification. An empty list does the same, but without the
     * calendar notification.
     */
    public boolean storeLeads(long spId, SpLeadList leadList) {
        boolean success = true;
        boolean calendarEventChanges = false;
        LeadDatabaseHelper openHelper = LeadDatabaseHelper.getInstance(context);
        SQLiteDatabase database = openHelper.getWritableDatabase();
        if(leadList.getLeads()!=null) {
            for (SpLead lead : leadList.getLeads()) {
                // Must run before storeLead, which converts the lead into ContentValues from its
                // current state.
                lead.flattenLead(new DateFormatter(context), FirebaseCrashlytics.getInstance());
                if (success = storeLead(lead, database)) {
                    // Calendar observers are notified if at least one lead was stored, because
                    // storing a lead replaces its calendar rows even when it has no appointments.
                    calendarEventChanges = true;
                } else {
                    break;
                }
            }
        }
        // Observers get no notification for a failed batch, even for leads that were committed
        // before the failure.
        if(success) {
            Timber.d("Lead batch successful");
            ContentResolver resolver = context.getContentResolver();
            Uri notify = SP_LEAD_URIS.getLeadsUri(spId);
            resolver.notifyChange(notify, null);
            if(calendarEventChanges) {
                notify = SpCalendarEventContentProvider.buildUri(spId);
                resolver.notifyChange(notify, null);
            }
        }
        return success;
    }

    /**
     * Stores a single lead together with its activities and appointments in one transaction,
     * retrying on SQL errors and rethrowing once the retry limit is reached.
     *
     * @param lead lead to store
     * @param writableDB Database to insert into, the insertion will be done with a transaction so the db can't already be in a transaction
     * @return success true if the lead was stored
     */
    private boolean storeLead(SpLead lead, SQLiteDatabase writableDB) {
        boolean success = true;
        int tries = 0;
        boolean finished = false;
        Timber.d("STORING LEAD: %d", lead.getLeadId());
        // All ContentValues are built once, outside the retry loop, so every attempt writes
        // exactly the same data and a retry repeats no conversion work.
        ContentValues leadCV = toContentValues(lead);
        ContentValues leadKeywordCV = toKeywordContentValues(new SpLeadKeywords(lead));
        List<ContentValues> noteCVs = new ArrayList<>();
        List<ContentValues> noteKeywordCVs = new ArrayList<>();
        List<ContentValues> appointmentCVs = new ArrayList<>();
        for (LeadActivity activity : lead.getActivities()) {
            noteCVs.add(getActivityDao().toContentValues(activity));
            // Activities of type OTHER get an activity row but no keyword row.
            if(!LeadActivityType.OTHER.equals(activity.getAppActivityType())) {
                noteKeywordCVs.add(getActivityDao().toContentValues(new ActivityKeywords(activity)));
            }
        }
        // A null appointment list adds no calendar rows, but both write paths still delete the
        // lead's existing calendar events.
        if(lead.getAppointments() != null) {
            for (Appointment appointment : lead.getAppointments()) {
                appointmentCVs.add(appointmentDaoHelper.toAppointmentContentValues(appointment));
            }
        }
        do {
            // checked on every attempt, the lead may exist by now
            boolean existsInDB = existsInDb(lead.getLeadId(), lead.getServiceProviderId());
            // Each attempt opens its own transaction. If the attempt throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // back, so a failed attempt leaves none of its rows behind.
            writableDB.beginTransaction();
            try {
                if (existsInDB) {
                    updateLead(writableDB, lead, leadCV, leadKeywordCV, noteCVs, noteKeywordCVs, appointmentCVs);
                } else {
                    insertLead(lead, writableDB, leadCV, leadKeywordCV, noteCVs, noteKeywordCVs, appointmentCVs);
                }
                writableDB.setTransactionSuccessful();
                finished = true;
            } catch (SQLException e) {
                Timber.w(e, "EXCEPTION STORING LEAD: %d message: %s WILL RETRY: %d", lead.getLeadId(), e.getMessage(), tries);
                // tries counts failures so far. Failures on attempts 1 to 10 are seen with tries 0
                // to 9 and loop again. The eleventh failure is seen with tries at 10 and rethrows
                // the SQLException to the caller of storeLeads.
                if (tries >= 10) {
                    throw e;
                }
                tries++;
            } finally {
                writableDB.endTransaction();
            }
            // guards against an endless loop if the retry limit is changed
            if(tries > 10) {
                success = false;
                break;
            }
        }
        while (!finished);
        return success;
    }

    /**
     * Updates an existing lead and its keywords, and replaces its activities and appointments.
     * Expected to run inside the caller's transaction.
     *
     * @param leadContentValues values to update the lead with
     */
    private void updateLead(SQLiteDatabase writeableDB, SpLead lead, ContentValues leadContentValues, ContentValues leadKeywordContentValues,
                            List<ContentValues> noteContentValues, List<ContentValues> noteKeywordContentValues,
                            List<ContentValues> appointmentContentValues) {
        System.currentTimeMillis();
        // This one lead id binds the sp_lead _id filter as well as the LEAD_ID filters for
        // activities and calendar events.
        String[] whereClause = {String.valueOf(lead.getLeadId())};

        // updating sp_lead
        if(writeableDB instanceof SQLiteDatabase){
            SQLiteInstrumentation.update(writeableDB, "sp_lead", leadContentValues, "_id= ?", whereClause);
        } else {
            writeableDB.update("sp_lead", leadContentValues, "_id= ?", whereClause);
        }

        // The keyword row is matched by docid, using the same value as the lead id.
        String[] whereClauseKeywords = {String.valueOf(lead.getLeadId())};

        // updating sp_lead_keywords
        if(writeableDB instanceof SQLiteDatabase){
            SQLiteInstrumentation.update(writeableDB, "sp_lead_keywords", leadKeywordContentValues, "docid= ? ", whereClauseKeywords);
        } else {
            writeableDB.update("sp_lead_keywords", leadKeywordContentValues, "docid= ? ", whereClauseKeywords);
        }


        // deleting activity where lead_id = %d
        if(writeableDB instanceof SQLiteDatabase){
            // Activities and their keyword rows are deleted and then rebuilt from the incoming
            // lead, so the stored activities end up exactly as the lead lists them.
            SQLiteInstrumentation.delete(writeableDB, "activity", "LEAD_ID= ?", whereClause);
        } else {
            writeableDB.delete("activity", "LEAD_ID= ?", whereClause);
        }

        // deleting activity_keywords where lead_id = %d
        String sql = "delete from activity_keywords where lead_id="+lead.getLeadId();

        if(writeableDB instanceof SQLiteDatabase){
            SQLiteInstrumentation.execSQL(writeableDB, sql);
        } else {
            writeableDB.execSQL(sql);
        }

        // Runs after both deletes, so the freshly inserted rows are not removed by them.
        insertLeadActivities(writeableDB, noteContentValues, noteKeywordContentValues);

        // deleting sp_calendar_events where lead_id = %d
        if(writeableDB instanceof SQLiteDatabase){
            // Calendar events are cleared the same way before the incoming appointments are
            // written back.
            SQLiteInstrumentation.delete(writeableDB, "sp_calendar_events", "LEAD_ID = ?", whereClause);
        } else {
            writeableDB.delete("sp_calendar_events", "LEAD_ID = ?", whereClause);
        }

        insertLeadAppointments(writeableDB, appointmentContentValues);
    }


    /**
     * Inserts a new lead with its keywords, activities and appointments.
     * Expected to run inside the caller's transaction.
     *
     * @param leadContentValues values to insert
     */
    private void insertLead(SpLead lead, SQLiteDatabase writeableDB, ContentValues leadContentValues, ContentValues leadKeywordContentValues,
                            List<ContentValues> noteContentValues, List<ContentValues> noteKeywordContentValues,
                            List<ContentValues> appointmentContentValues) {
        System.currentTimeMillis();

        // insert or throw to sp_lead
        if(writeableDB instanceof SQLiteDatabase) {
            // insertOrThrow raises SQLException when the insert fails, and that exception reaches
            // the retry loop in storeLead. The next attempt checks existsInDb again and may then
            // route the lead to updateLead.
            SQLiteInstrumentation.insertOrThrow(writeableDB, "sp_lead", null, leadContentValues);
        } else {
            writeableDB.insertOrThrow("sp_lead", null, leadContentValues);
        }
        // insert or throw to sp_lead_keywords
        if(writeableDB instanceof SQLiteDatabase) {
            SQLiteInstrumentation.insertOrThrow(writeableDB, "sp_lead_keywords", null, leadKeywordContentValues);
        } else {
            writeableDB.insertOrThrow("sp_lead_keywords", null, leadKeywordContentValues);
        }

        insertLeadActivities(writeableDB, noteContentValues, noteKeywordContentValues);

        // delete sp_calendar_events where lead_id = %d
        String[] stringArrayLeadId = {String.valueOf(lead.getLeadId())};

        // Clears calendar rows already stored under this lead id before inserting, so inserting
        // leaves the same calendar state as updating.
        if(writeableDB instanceof SQLiteDatabase) {
            SQLiteInstrumentation.delete(writeableDB, "sp_calendar_events", "LEAD_ID = ?", stringArrayLeadId);
        } else {
            writeableDB.delete("sp_calendar_events", "LEAD_ID = ?", stringArrayLeadId);
        }


        insertLeadAppointments(writeableDB, appointmentContentValues);
    }

    /**
     * Writes one calendar event row per appointment. Any failure propagates to storeLead and rolls
     * back the lead's whole transaction.
     */
    private void insertLeadAppointments(SQLiteDatabase writeableDB, List<ContentValues> appointmentContentValues) {
        for (ContentValues appointmentCV : appointmentContentValues) {
            // insert or throw to sp_calendar_events
            if(writeableDB instanceof SQLiteDatabase) {
                SQLiteInstrumentation.insertOrThrow(writeableDB, "sp_calendar_events", null, appointmentCV);
            } else {
                writeableDB.insertOrThrow("sp_calendar_events", null, appointmentCV);

            }
        }
    }

    /**
     * Activity rows use insertOrThrow with no catch, so a failed activity insert fails the whole
     * attempt for the lead, while the keyword rows below are best effort.
     */
    private void insertLeadActivities(SQLiteDatabase writeableDB, List<ContentValues> noteContentValues, List<ContentValues> noteKeywordContentValues) {
        for (ContentValues noteCV : noteContentValues) {
            // insert or throw to activity
            if(writeableDB instanceof SQLiteDatabase) {
                SQLiteInstrumentation.insertOrThrow(writeableDB, "activity", null, noteCV);
            } else {
                writeableDB.insertOrThrow("activity", null, noteCV);

            }

        }
        for (ContentValues noteKeywordCV : noteKeywordContentValues) {
            // A failed keyword insert is only logged. Because it is caught here, it does not end
            // the attempt or trigger a retry, and the activity row itself stays stored.
            try {
                // insert or throw to activity_keywords
                if(writeableDB instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.insertOrThrow(writeableDB, "activity_keywords", null, noteKeywordCV);
                } else {
                    writeableDB.insertOrThrow("activity_keywords", null, noteKeywordCV);
                }

            } catch(SQLException e) {
                Timber.w(e,"ERROR INSERTING LEAD ACTIVITY KEYWORDS: %s   message: %s", noteKeywordCV, e.getMessage());
            }
        }
    }
}
