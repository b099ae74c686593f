/*
 * Reads and writes service-provider leads through content providers, along with each lead's
 * keywords, activities and appointments. Reads turn each cursor row into a full SpLead via
 * createSpLead, or into a lighter PipelineLead for list views; both also block on the messaging
 * repository for per-consumer message flags. Writes flatten the lead, turn it into ContentValues
 * with toContentValues, write the lead row, and then write the sub tables. Inserts write keywords,
 * activities and appointments fresh, while updates re-sync them. Some keyword and lead-row writes
 * retry on SQLite errors, up to DB_RETRY_ATTEMPTS.
 */
package com.norrino.pros.database;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.library.utils.StringUtils;
import com.norrino.pros.contentproviders.SpCalendarEventContentProvider;
import com.norrino.pros.contentproviders.SpLeadContentProvider;
import com.norrino.pros.contentproviders.SpLeadKeywordsContentProvider;
import com.norrino.pros.contentproviders.SpLeadUriBuilder;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.LeadUtilsKtKt;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.data.SpLeadKeywords;
import com.norrino.pros.leads.LeadStatus;
import com.norrino.pros.leads.manager.details.LeadMessagingDetails;
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository;
import com.norrino.pros.leads.model.PipelineLead;
import com.norrino.pros.leads.model.PipelineView;
import com.norrino.pros.leads.model.PipelineViewType;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.reschedule.model.SuggestedAvailabilityDto;
import com.norrino.pros.utilities.kotlinextensions.CursorExtensionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Sp Leads Table and its related sub Tables contains the following information
 *
 * A) Basic lead info   - Pieces of info such as name(first+last), date created.. etc.
 * B) Keywords
 * C) Activities
 * D) Appointments
 */
public class SpLeadDAO {

    /* Serializes a DateTime as its epoch milliseconds and back */
    public static class DateTimeSerializer implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getMillis());
        }

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Reads the element back as a long of epoch milliseconds, matching serialize, so a
            // non-numeric element fails here; Joda builds the DateTime in the default time zone.
            return new DateTime(json.getAsLong());
        }
    }

    /**
     * Caps the retry loops, but they count differently: updateLeadOnly allows the first try plus
     * this many retries and then rethrows, while the keyword loops stop after this many tries in
     * total and give up silently.
     */
    protected static final int DB_RETRY_ATTEMPTS = 10;
    /**
     * One static URI builder shared by every instance; every lead query and write builds its
     * per-provider or per-lead URI here.
     */
    protected static final SpLeadUriBuilder SP_LEAD_URIS = new SpLeadUriBuilder();
    protected Context context;
    private ActivityDAO activityDao;
    private final LeadMessagingDetailsRepository leadMessagingDetailsRepository;

    private QuestionAnswerDAOHelper qaDAOHelper;
    /**
     * Turns calendar-event rows and appointment JSON into Appointment objects and back; reads and
     * writes go through this helper so both use the same format.
     */
    protected AppointmentDaoHelper appointmentDaoHelper;

    @Inject
    public SpLeadDAO(@ApplicationContext Context context, ActivityDAO activityDao, QuestionAnswerDAOHelper qaDAOHelper, AppointmentDaoHelper appointDaoHelper, LeadMessagingDetailsRepository leadMessagingDetailsRepository) {
        this.context = context;
        this.activityDao = activityDao;
        this.qaDAOHelper = qaDAOHelper;
        this.appointmentDaoHelper = appointDaoHelper;
        this.leadMessagingDetailsRepository = leadMessagingDetailsRepository;
    }

    /**
     * Returns all {@link com.norrino.pros.data.SpLead}s of a service provider, newest first
     *
     * @param spId ServiceProvider Id
     * @return List of SpLead Objects
     */
    public List<SpLead> getAllSpLeads(long spId) {
        // Rows come back newest first. Each lead is built by createSpLead only, so its
        // appointments hold just the one parsed from CURRENT_APPOINTMENT_JSON and its activities
        // are not loaded.
        List<SpLead> leadsList = new ArrayList<SpLead>();
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(
                    SP_LEAD_URIS.getLeadsUri(spId),
                    SpLeadContentProvider.DEFAULT_PROJECTION,
                    null,
                    null,
                    "LEAD_CREATE_DATETIME DESC");

            // A null cursor or zero rows leaves the list empty rather than failing.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    SpLead lead = createSpLead(cursor);
                    leadsList.add(lead);
                }
            }

        } finally {
            // The finally block closes the cursor even when createSpLead throws part way through
            // the rows.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return leadsList;
    }

    /**
     * Counts the leads matching the search context
     * @param spId ServiceProvider Id
     * @param where The request Parameter filter(s) in the Search Context containing how to query the DB
     * @param whereArgs Provide values for the where parameter
     * @param sortOrder Order leads by a field
     * @return int. Count of leads
     */
    public int getLeadCountFromSearchContext(long spId, String where, String[] whereArgs, String sortOrder) {
        Cursor cursor = null;
        int count = 0;

        try {

            // The count(1) projection makes the provider return one aggregate row, so only column
            // 0 is read.
            cursor = context.getContentResolver().query(
                    SP_LEAD_URIS.getLeadSearchUri(spId),
                    new String[]{"count(1) AS count"},
                    where,
                    whereArgs, sortOrder
            );

            if (null != cursor && cursor.getCount() > 0) {
                // With a single aggregate row this loop runs once; if several rows came back, the
                // last one's value would win.
                while (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            }
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Use the mapping between a lead id and its corresponding SR to identify the lead id.
     * @param spId ServiceProvider Id
     * @param srOid Service request id
     * @return int, lead id; -1 if not found, 0 on a database error
     */
    public int getLeadIdFromSrOid(long spId, long srOid) {
        Cursor cursor = null;
        try {

            // Finds the lead row mapped to the service request. Column 0 is _id, which is the lead
            // id.
            cursor = context.getContentResolver().query(
                    SP_LEAD_URIS.getLeadSearchUri(spId),
                    new String[]{"_id"},
                    "SERVICE_REQUEST_ID= ?",
                    new String[]{String.valueOf(srOid)}, null
            );

            if (cursor != null && cursor.getCount() > 0) {
                // Only the first matching row is used, so if several leads share the same service
                // request id, the first one the provider returns wins.
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            }
        }
        catch (SQLiteException e) {
            // Only SQLiteException is caught here; other runtime errors from the query reach the
            // caller.
            Timber.e(e, e.getMessage());
            return 0;
        }
        finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return -1;
    }

    /**
     * Loads the leads matching the search context
     * @param spId ServiceProvider Id
     * @param where The request Parameter filter(s) in the Search Context containing how to query the DB
     * @param whereArgs Provide values for the where parameter
     * @param sortOrder Order leads by a field
     * @return the matching leads as pipeline views
     */
    public List<PipelineView> getLeadsFromSearchContext(long spId, String where, String[] whereArgs, String sortOrder) {
        List<PipelineView> leadsList = new ArrayList<PipelineView>();
        Cursor cursor = null;

        try {

            // The caller builds the where, args and sort strings and passes them through
            // unchanged, so a bad filter fails inside the query.
            cursor = context.getContentResolver().query(
                    SP_LEAD_URIS.getLeadSearchUri(spId),
                    SpLeadContentProvider.DEFAULT_PROJECTION,
                    where,
                    whereArgs, sortOrder
            );

            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PipelineLead spLead = createPipelineLead(cursor);
                    // Each row becomes a LEAD-type pipeline entry built from the lighter
                    // PipelineLead, not a full SpLead.
                    leadsList.add(new PipelineView(PipelineViewType.LEAD, spLead));
                }
            }
        }  catch (Exception e) {
            // Any failure is only printed, so the caller gets whatever rows were read before the
            // error, possibly none.
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return leadsList;
    }

    protected List<Appointment> getAppointmentsForLead(SpLead spLead) {
        Cursor cursor = null;
        List<Appointment> appointmentList = new ArrayList<>();
        try {
            // Loads every calendar event whose LEAD_ID matches this lead from the provider's
            // calendar URI, most recently modified first. This replaces the single appointment
            // createSpLead parsed from the lead row.
            cursor = context.getContentResolver().query(
                    SpCalendarEventContentProvider.buildUri(spLead.getServiceProviderId()),
                    SpCalendarEventContentProvider.DEFAULT_PROJECTION,
                    "LEAD_ID= ?",
                    new String[]{String.valueOf(spLead.getLeadId())},
                    "MODIFY_DATE DESC");

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The helper reads each row with the same column layout that
                    // insertAppointments writes through toAppointmentContentValues.
                    Appointment appointment = appointmentDaoHelper.createAppointment(cursor);
                    appointmentList.add(appointment);
                }
            }

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return appointmentList;
    }

    /**
     * Get all leads for the Service Provider that were created between start time and end time, n most recent leads based on maxCount and the given statuses
     * @param spInfo Service Provider. An info Object containing Service Provider details. Contains the Subscription and Related information
     * @param startTime Millis time Stamp of the Beginning Date
     * @param endTime Millis time stamp of the Ending date
     * @param maxCount Max leads to return
     * @param leadStatuses Represents the status of a lead
     * @return the matching leads with their activities and appointments
     */
    public List<SpLead> getRecentLeadsWithStatusForServiceProvider(SpInfo spInfo, long startTime, long endTime, int maxCount, LeadStatus... leadStatuses) {
        List<SpLead> leadsList = new ArrayList<>();
        // With no service provider there is nothing to scope the query to, so an empty list comes
        // back and no query runs.
        if (spInfo == null) {
            return leadsList;
        }
        Uri uri = SP_LEAD_URIS.getLeadsUri(spInfo.getEntityId());
        String[] projection = SpLeadContentProvider.DEFAULT_PROJECTION;
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("LEAD_CREATE_DATETIME")
                .append(">=");
        whereClause.append(" ? and ");
        whereClause.append("LEAD_CREATE_DATETIME")
                .append("<= ?");
        // A null or empty status list adds no status filter, so every status within the date range
        // matches.
        if(leadStatuses != null && leadStatuses.length>0) {

            whereClause.append(" and ");
            whereClause.append("LEAD_MGMT_STATUS_ID").append(" in (");

            int i=0;
            for (LeadStatus leadStatus:leadStatuses
                    ) {

                // Status codes are written straight into the SQL, not passed as arguments. For two
                // statuses with codes 1 and 3, the clause ends "LEAD_MGMT_STATUS_ID in (1, 3)".
                whereClause.append(leadStatus.getCode());
                // The comma goes after every code but the last, so with one status the result is
                // "in (1)", with no trailing comma.
                if(i<leadStatuses.length-1)
                {
                    whereClause.append(", ");
                }

                i++;

            }
            whereClause.append(")");

        }

        String where = whereClause.toString();
        // The two placeholders are filled in order: startTime for the lower bound and endTime for
        // the upper, both inclusive and compared as epoch milliseconds.
        String[] whereArguments = {String.valueOf(startTime), String.valueOf(endTime)};
        // The row limit rides on the sort string. For maxCount 5 it reads "LEAD_CREATE_DATETIME
        // desc LIMIT 5", which keeps the five newest leads in range.
        String sortOrder = "LEAD_CREATE_DATETIME" + " desc" + " LIMIT " + maxCount;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    projection,
                    where,
                    whereArguments,
                    sortOrder
            );
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        SpLead spLead = createSpLead(cursor);
                        // Every returned lead also gets its activities and full appointment list,
                        // which costs two more queries per lead.
                        spLead.setActivities(activityDao.getFromDB(spLead.getLeadId()));
                        spLead.setAppointments(getAppointmentsForLead(spLead));
                        leadsList.add(spLead);
                    }
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        Timber.v("Returning " + leadsList.size() + " leads");
        return leadsList;
    }

    public SpLead getNewestLeadForServiceProviderByConsumer(long serviceProviderId, long consumerId) {

        SpLead newestLead = null;

        Uri uri = SP_LEAD_URIS.getLeadsUri(serviceProviderId);
        String[] projection = SpLeadContentProvider.DEFAULT_PROJECTION;
        // Matches on consumer id within this provider only; the sort order puts the most recently
        // created lead first.
        String where = "CONSUMER_ID" + "= ?";
        String[] whereArguments = {String.valueOf(consumerId)};
        String sortOrder = "LEAD_CREATE_DATETIME" + " desc";

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    projection,
                    where,
                    whereArguments,
                    sortOrder
            );

            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    // Only the first, newest row is turned into a lead; other leads for the same
                    // consumer are ignored.
                    cursor.moveToFirst();
                    newestLead = createSpLead(cursor);
                    newestLead.setAppointments(getAppointmentsForLead(newestLead));
                    newestLead.setActivities(activityDao.getFromDB(newestLead.getLeadId()));

                }
            }
        } catch (Exception ex) {
            // Any failure, including one while loading appointments or activities, is logged to
            // Crashlytics and swallowed, so the method returns null just as it does when there is
            // no match.
            ManagerFactory.getInstance().getCrashlytics().log("getNewestLeadForServiceProviderByConsumer with entityId " + serviceProviderId + " and consumerId " + consumerId);
            ManagerFactory.getInstance().getCrashlytics().log(ex.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return newestLead;

    }

    public int getLeadCount(long spId) {
        Cursor cursor = null;
        try {
            // Counts every lead of the provider, whatever its status. A null or empty cursor and a
            // SQLite error all give 0.
            cursor = context.getContentResolver().query(SP_LEAD_URIS.getLeadsUri(spId),
                    new String[]{"count(1) as count"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            Timber.e(e);
            return 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0;
    }

    public int getActiveLeadsCount(long spId) {
        Cursor cursor = null;
        try {
            // A lead is active when its LEAD_MANAGEMENT_STATUS is below the Closed code.
            // toContentValues copies the lead's management status id into that column, so the two
            // stay in step.
            cursor = context.getContentResolver().query(SP_LEAD_URIS.getLeadsUri(spId),
                    new String[]{"count(1) as count"}, "LEAD_MANAGEMENT_STATUS" + " < " + LeadStatus.Closed.getCode(), null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            Timber.e(e);
            return 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0;
    }

    public int getUnreadLeadCount(long spId) {
        Cursor cursor = null;
        try {
            // Unread means VIEWED is 0 and the lead is still active under the same below-Closed
            // rule as getActiveLeadsCount.
            cursor = context.getContentResolver().query(SP_LEAD_URIS.getLeadsUri(spId),
                    new String[]{"count(1) as count"}, "VIEWED = 0 AND " + "LEAD_MANAGEMENT_STATUS" + " < " + LeadStatus.Closed.getCode(), null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            Timber.e(e, e.getMessage());
            return 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0;
    }

    public SpLead getFromDB(long leadId, long spID) {
        SpLead spLead = null;

        Cursor c = null;
        try {
            // Uses the single-lead URI; loadFirstLeadFromCursor fills in activities and
            // appointments, and returns null when the lead is not stored.
            c = context.getContentResolver().query(SP_LEAD_URIS.getLeadUri(spID, leadId),
                    SpLeadContentProvider.DEFAULT_PROJECTION, null, null, null);

            spLead = loadFirstLeadFromCursor(c);

        } finally {
            if (null != c && !c.isClosed()) {
                c.close();
            }
        }

        return spLead;
    }

    public long getMessageCount(long leadId, long spID) {

        long messageCount = 0;

        Cursor c = null;
        try {
            c = context.getContentResolver().query(SP_LEAD_URIS.getLeadUri(spID, leadId),
                    SpLeadContentProvider.DEFAULT_PROJECTION, null, null, null);


            // With no matching row the count stays 0, so "no messages" looks the same as "lead not
            // found".
            if (c != null && c.getCount() > 0) {
                //Move the cursor to first index
                c.moveToFirst();
                messageCount = CursorExtensionsKt.getLong(c, SpLeadContentProvider.MESSAGES_COUNT);
            }

        } finally {
            if (null != c && !c.isClosed()) {
                c.close();
            }
        }

        return messageCount;
    }

    public SpLead getBySrOid(long spId, long srOid) {
        SpLead spLead = null;


        Cursor c = null;
        try {
            // Unlike getLeadIdFromSrOid, the service request id goes into the SQL text directly
            // rather than through a placeholder; as a long it is a plain number.
            c = context.getContentResolver().query(SP_LEAD_URIS.getLeadsUri(spId), SpLeadContentProvider.DEFAULT_PROJECTION,
                    "SERVICE_REQUEST_ID" + " = " + srOid, null, null);

            // Builds the lead from the first matching row, with its activities and appointments,
            // or returns null when nothing matches.
            spLead = loadFirstLeadFromCursor(c);

        } finally {
            if (null != c && !c.isClosed()) {
                c.close();
            }
        }
        return spLead;
    }

    /**
     * Load the first {@link SpLead} from the cursor
     * <p>
     * IMPORTANT: Client is responsible for leaving the cursor in a valid state
     *
     * @param c cursor to load lead from
     * @return the loaded lead, null if cursor is null or empty
     */
    private SpLead loadFirstLeadFromCursor(Cursor c) {
        SpLead spLead = null;

        if (c != null) {

            if (c.getCount() > 0) {
                //Move the cursor to first index
                c.moveToFirst();
                // createSpLead sets the appointment list from the row's JSON; the next two lines
                // replace activities and appointments with the stored sub-table data.
                spLead = createSpLead(c);
                spLead.setActivities(activityDao.getFromDB(spLead.getLeadId()));
                spLead.setAppointments(getAppointmentsForLead(spLead));
            }
        }

        return spLead;
    }

    /**
     * Checks if the incoming lead already exists in sp table based on its leadId
     *
     * @param pushLeadId lead id
     * @param spID ServiceProvider Id
     * @return boolean
     */
    boolean existsInDb(long pushLeadId, long spID) {
        boolean isExists = false;
        Cursor cursor = null;

        int count = 0;
        try {
            // Queries the single-lead URI with the full projection just to count rows; any count
            // above zero means the lead exists.
            cursor = context.getContentResolver().query(SP_LEAD_URIS.getLeadUri(spID, pushLeadId),
                    SpLeadContentProvider.DEFAULT_PROJECTION, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        if (count > 0) {
            isExists = true;
        }

        return isExists;
    }

    /**
     * Checks if this lead has any keywords in the db.
     *
     * @param leadId - unique ids of a leads
     * @return TRUE if lead has keywords in db else false
     */
    private boolean keywordsInDb(long leadId) {
        boolean hasKeywords = false;
        Cursor cursor = null;
        int count = 0;
        try {
            // The keyword table is keyed by lead alone, not by provider, so this checks keywords
            // for the lead id under any provider.
            cursor = context.getContentResolver().query(SpLeadKeywordsContentProvider.buildLeadUri(leadId),
                    SpLeadKeywordsContentProvider.DEFAULT_PROJECTION, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if (count > 0) {
            hasKeywords = true;
        }
        return hasKeywords;
    }

    /**
     * Update or Insert a {@link com.norrino.pros.data.SpLead}
     *
     * @param lead lead to store
     * @see com.norrino.pros.data.SpLead
     */
    public void upsert(SpLead lead) {

        // The existence check and the write are separate provider calls, so the choice between
        // insert and update rests on the row state at the moment of the check.
        if (!existsInDb(lead.getLeadId(), lead.getServiceProviderId())) {
            insert(lead);
        } else {
            update(lead);
        }
    }

    /**
     * Inserts a {@link SpLead} into the db along with its related sub tables
     *
     * @param lead lead to insert
     */
    public void insert(SpLead lead) {

        // flattenLead runs before toContentValues so the written row reflects its changes; update
        // and updateLeadOnly keep the same order.
        lead.flattenLead(new DateFormatter(context), FirebaseCrashlytics.getInstance());
        // The lead row is written before the sub tables; if insertLeadSubtables throws, the lead
        // row stays without its keywords or activities.
        context.getContentResolver().insert(SP_LEAD_URIS.getLeadUri(lead.getServiceProviderId(), lead.getLeadId()), toContentValues(lead));
        insertLeadSubtables(lead);
    }

    /**
     * Updates a particular {@link SpLead} and its corresponding sub tables
     *
     * @param spLead lead to update
     */
    public void update(SpLead spLead) {

        // Flattening happens before the values are built, in the same order as insert, so the
        // stored row reflects the flattened fields.
        spLead.flattenLead(new DateFormatter(context), FirebaseCrashlytics.getInstance());
        // Activities and appointments of the lead are deleted and inserted again from upsertLeadSubtables
        context.getContentResolver().update(SP_LEAD_URIS.getLeadUri(spLead.getServiceProviderId(), spLead.getLeadId()),
                toContentValues(spLead), null, null);

        // Keyword rows are updated in place, while activities and appointments are replaced as a
        // whole.
        upsertLeadSubtables(spLead);

    }

    /**
     * Updates a lead without its sub tables, retrying on database errors
     *
     * @param spLead lead to update
     */
    public void updateLeadOnly(SpLead spLead) {
        boolean needToRetry = false;
        int numRetries = 0;
        // At most 11 attempts, the first plus 10 retries; the 11th failure rethrows the exception
        // to the caller. flattenLead runs again on every attempt.
        do {
            needToRetry = false;
            try {
                // Flattening and building the values are redone on each try, so a lead changed by
                // another thread between tries is written as it is at that moment.
                spLead.flattenLead(new DateFormatter(context), FirebaseCrashlytics.getInstance());
                context.getContentResolver().update(SP_LEAD_URIS.getLeadUri(spLead.getServiceProviderId(), spLead.getLeadId()),
                        toContentValues(spLead), null, null);
            } catch (SQLException e) {
                // Only android.database.SQLException and its subclasses lead to a retry; any other
                // exception leaves at once without one.
                Timber.w(e, "EXCEPTION UPDATING LEAD: %d message: %s WILL RETRY: %d", spLead.getLeadId(), e.getMessage(), numRetries);
                numRetries++;
                if (numRetries > DB_RETRY_ATTEMPTS) {
                    throw e;
                } else {
                    needToRetry = true;
                }
            }
        } while (needToRetry && (numRetries <= DB_RETRY_ATTEMPTS));
    }

    public void delete(SpLead spLead) {
        if (spLead != null) {
            // The lead row is removed first, then its keywords, activities (only when the
            // in-memory lead has a non-null list) and appointments.
            context.getContentResolver().delete(SP_LEAD_URIS.getLeadUri(spLead.getServiceProviderId(), spLead.getLeadId()), null, null);
            deleteLeadSubTables(spLead);
        }
    }


    public void deleteAll(long spId) {
        // Leads are gathered first and the cursor is closed by try-with-resources before any
        // delete runs, so no delete happens while the provider's cursor is still open.
        ArrayList<SpLead> leadsList = new ArrayList<>();
        // get list of items to be deleted
        try (Cursor cursor = context.getContentResolver().query(
                SP_LEAD_URIS.getLeadsUri(spId),
                SpLeadContentProvider.DEFAULT_PROJECTION,
                 null,
                 null,
                null)) {

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // createSpLead builds each lead in full, including its blocking messaging
                    // lookup, though delete only needs the ids and activities list.
                    SpLead lead = createSpLead(cursor);
                    leadsList.add(lead);
                }
            }
        }

        // Each lead is deleted on its own with its sub tables; if one delete throws, the leads
        // after it stay.
        for (SpLead lead :
                leadsList) {
            delete(lead);
        }

    }

    /**
     * Insert related tables such as keywords and activities related to a lead
     *
     * @param lead lead whose sub tables are stored
     */
    private void upsertLeadSubtables(SpLead lead) {
        // Inserts and Update the table's record.  Having the ability to handle an Exception thrown.

        int retryCount = 0;

        // After DB_RETRY_ATTEMPTS failures the loop just ends, and the method goes on to
        // activities and appointments without keywords written. upsertKeywords catches its own
        // write errors, so this loop mainly sees failures from its keywordsInDb query.
        while (retryCount < DB_RETRY_ATTEMPTS) {
            try {
                upsertKeywords(lead);
                break;
            } catch (SQLiteException e) {
                retryCount++;
                Timber.i(e, "Retrying upsert keywords: %d %s", lead.getLeadId(), e.getMessage());
            }
        }

        //If activity is available for this lead, then store it.
        if (lead.getActivities() != null) {
            // Old activities are deleted before the new list is inserted, so the stored set
            // matches the lead's list. A null list leaves stored activities untouched; an empty
            // list clears them.
            activityDao.deleteActivities(lead
                    .getLeadId());
            activityDao.insertActivities(lead.getActivities());
        }

        // A null or empty appointment list skips the re-sync, so stored appointments remain as
        // they were.
        if(lead.getAppointments()!=null && !lead.getAppointments().isEmpty()) {
            upsertAppointments(lead);
        }

    }

    private void upsertKeywords(SpLead lead)
    {
        // The keyword row is built from the whole lead; toKeywordContentValues takes its id and
        // keyword text from it.
        SpLeadKeywords leadKeywords = new SpLeadKeywords(lead);

        // Whether to insert or update depends on the keyword row count at this moment; both
        // branches give up silently after DB_RETRY_ATTEMPTS failed tries.
        if (!keywordsInDb(lead.getLeadId())) {
            int retryCount = 0;

            while (retryCount < DB_RETRY_ATTEMPTS) {
                try {
                    context.getContentResolver().insert(SpLeadKeywordsContentProvider.buildLeadUri(lead.getLeadId()), toKeywordContentValues(leadKeywords));
                    break;
                } catch (SQLiteException e) {
                    retryCount++;
                    Timber.i(e, "Retrying insert keywords: %d %s", lead.getLeadId(), e.getMessage());
                }
            }
        } else {
            int retryCount = 0;
            while (retryCount < DB_RETRY_ATTEMPTS) {
                try {
                    // Updates the keyword row through the lead URI with no where clause, so the
                    // URI alone picks the row.
                    context.getContentResolver().update(
                            SpLeadKeywordsContentProvider.buildLeadUri(lead.getLeadId()),
                            toKeywordContentValues(leadKeywords), null, null);
                    break;
                } catch (SQLiteException e) {
                    retryCount++;
                    Timber.i(e, "Retrying update keywords: %d %s", lead.getLeadId(), e.getMessage());
                }
            }
        }
    }

    private void upsertAppointments(SpLead lead) {
        // Delete comes before insert so that appointments no longer on the lead do not survive and
        // the ones present are not stored twice.
        deleteAppointments(lead);
        insertAppointments(lead);
    }

    private void insertLeadSubtables(SpLead lead) {
        // On a fresh insert, keywords are inserted without checking for an existing row, unlike
        // the update path, which checks with keywordsInDb.
        insertKeywords(lead);
        if (lead.getActivities() != null) {
            activityDao.insertActivities(lead.getActivities());
        }
        if(lead.getAppointments()!=null && !lead.getAppointments().isEmpty()) {
            // Even on insert, appointments go through delete-then-insert, which also clears any
            // calendar events already stored under this lead id.
            upsertAppointments(lead);
        }

    }

    private void insertKeywords(SpLead lead)
    {
        SpLeadKeywords leadKeywords = new SpLeadKeywords(lead);
        int retryCount = 0;

        while (retryCount < DB_RETRY_ATTEMPTS) {
            try {
                // Retries up to DB_RETRY_ATTEMPTS times on SQLiteException; after the last failure
                // nothing is thrown and the lead has no keyword row.
                context.getContentResolver().insert(SpLeadKeywordsContentProvider.buildLeadUri(lead.getLeadId()), toKeywordContentValues(leadKeywords));
                break;
            } catch (SQLiteException e) {
                retryCount++;
                Timber.i(e, "Retrying insert keywords: %d %s", lead.getLeadId(), e.getMessage());
            }
        }
    }

    private void insertAppointments(SpLead lead) {
        if(lead.getAppointments()!=null && !lead.getAppointments().isEmpty()) {
            for (Appointment appointment :
                    lead.getAppointments()) {
                // Each appointment is inserted under a URI built from the provider id and the
                // appointment's ICS UUID.
                context.getContentResolver().insert(SpCalendarEventContentProvider.buildUri(lead.getServiceProviderId(), appointment.getIcsUUID()),
                        appointmentDaoHelper.toAppointmentContentValues(appointment));
            }
        }
    }

    private void deleteLeadSubTables(SpLead lead) {
        deleteKeywords(lead);
        // Activities are only deleted when the in-memory lead has a non-null list; leads built by
        // createSpLead alone do not load one.
        if (lead.getActivities() != null) {
            activityDao.deleteActivities(lead.getLeadId());
        }
        deleteAppointments(lead);
    }

    private void deleteAppointments(SpLead lead) {
        // Deletes every calendar event tagged with this lead id within the provider's calendar
        // URI.
        context.getContentResolver().delete(
                SpCalendarEventContentProvider.buildUri(lead.getServiceProviderId()),
                "LEAD_ID= ?",
                new String[]{String.valueOf(lead.getLeadId())});
    }

    private void deleteKeywords(SpLead lead) {
        // The keyword row is removed through the lead URI with no where clause.
        context.getContentResolver().delete(SpLeadKeywordsContentProvider.buildLeadUri(lead.getLeadId()), null, null);
    }

    /**
     * Creates {@link com.norrino.pros.data.SpLead} from passed in Cursor
     *
     * @param c Pro details Cursor
     * @return SpLead
     */
    public SpLead createSpLead(Cursor c) {

        SpLead lead = new SpLead();

        // Each column is read by name through the cursor extension helpers, so the method only
        // needs a projection that includes these columns, in any order.
        lead.setLeadId(CursorExtensionsKt.getLong(c, "_id"));
        lead.setServiceProviderId(CursorExtensionsKt.getLong(c, "SP_ID"));
        lead.setConsumerId(CursorExtensionsKt.getLong(c, "CONSUMER_ID"));
        lead.setConsumerFirstName(CursorExtensionsKt.getString(c, "CONSUMER_FIRST_NAME"));
        lead.setConsumerLastName(CursorExtensionsKt.getString(c, "CONSUMER_LAST_NAME"));
        lead.setConsumerAddr1(CursorExtensionsKt.getString(c, "CONSUMER_ADDR_1"));
        lead.setConsumerAddr2(CursorExtensionsKt.getString(c, "CONSUMER_ADDR_2"));
        lead.setConsumerCity(CursorExtensionsKt.getString(c, "CONSUMER_CITY"));
        lead.setConsumerState(CursorExtensionsKt.getString(c, "CONSUMER_STATE"));
        lead.setConsumerPostalCode(CursorExtensionsKt.getString(c, "CONSUMER_POSTAL_CODE"));
        lead.setConsumerEmail(CursorExtensionsKt.getString(c, "CONSUMER_EMAIL"));
        lead.setConsumerDayPhoneNumber(CursorExtensionsKt.getString(c, "CONSUMER_DAY_PHONE_NUMBER"));
        lead.setConsumerEveningPhoneNumber(CursorExtensionsKt.getString(c, "CONSUMER_EVENING_PHONE_NUMBER"));
        lead.setConsumerMobileNumber(CursorExtensionsKt.getString(c, "CONSUMER_MOBILE_NUMBER"));
        lead.setJobCode(CursorExtensionsKt.getString(c, "JOB_CODE"));
        lead.setLeadMgmtStatusId(CursorExtensionsKt.getInt(c, "LEAD_MGMT_STATUS_ID"));
        lead.setTaskDescription(CursorExtensionsKt.getString(c, "TASK_DESCRIPTION"));
        lead.setConsumerComment(CursorExtensionsKt.getString(c, "CONSUMER_COMMENT"));
        lead.setServiceRequestId(CursorExtensionsKt.getLong(c, "SERVICE_REQUEST_ID"));
        lead.setLeadStatus(CursorExtensionsKt.getInt(c, "LEAD_STATUS"));
        lead.setLeadSubStatus(CursorExtensionsKt.getInt(c, "LEAD_SUB_STATUS"));
        lead.setMatchTypeId(CursorExtensionsKt.getInt(c,"MATCH_TYPE_ID"));
        lead.setLeadFee(CursorExtensionsKt.getDouble(c,"LEAD_FEE"));
        // Flag columns are stored as 0 or 1 by toContentValues; any value above zero reads back as
        // true.
        lead.setViewed(CursorExtensionsKt.getInt(c, "VIEWED") > 0);
        // Stored as epoch milliseconds; a zero read back becomes the epoch date, not null.
        lead.setLeadCreateDateTime(new Date(CursorExtensionsKt.getLong(c, "LEAD_CREATE_DATETIME")));
        // Question answers are stored as JSON text and parsed back by the helper that serializes
        // them in toContentValues.
        lead.setQuestions(qaDAOHelper.parseQuestions(CursorExtensionsKt.getString(c, "QUESTION_ANSWER_JSON")));
        lead.setLeadTypeId(CursorExtensionsKt.getInt(c, "LEAD_TYPE_ID"));
        lead.setUnreadEmailsCount(CursorExtensionsKt.getLong(c, "UNREAD_MESSAGES_COUNT"));
        lead.setEmergency(CursorExtensionsKt.getInt(c, "EMERGENCY") > 0);
        lead.setCalled(CursorExtensionsKt.getInt(c,"CALLED")>0);
        lead.setLegacyExtensionMaskedNumber(CursorExtensionsKt.getInt(c,"LEGACY_EXTENSION_MASKED_NUMBER")>0);

        lead.setUnformattedConsumerDayPhoneNumber(CursorExtensionsKt.getString(c,"UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER"));
        lead.setUnformattedConsumerEveningPhoneNumber(CursorExtensionsKt.getString(c,"UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER"));
        lead.setUnformattedConsumerMobileNumber(CursorExtensionsKt.getString(c,"UNFORMATTED_CONSUMER_MOBILE_NUMBER"));
        lead.setLeadCreditStatus(CursorExtensionsKt.getInt(c,"CREDIT_REQUEST_STATUS"));
        lead.setMarkedAsCalled(CursorExtensionsKt.getInt(c,"MARKED_AS_CALLED")>0);
        lead.setAlternateSourceId(CursorExtensionsKt.getInt(c,"ALTERNATE_SOURCE_ID"));

        String suggestedAvailabilityJson = CursorExtensionsKt.getString(c,"SUGGESTED_AVAILABILITY");
        // The literal "null" is skipped because toContentValues writes Gson's output for a null
        // list, which is the text "null". In that case, and when the column is empty, suggested
        // availability is not set.
        if(!StringUtils.isEmpty(suggestedAvailabilityJson) && !"null".equals(suggestedAvailabilityJson)){
            Gson gson = getGson();
            Type type = new TypeToken<ArrayList<SuggestedAvailabilityDto>>(){}.getType();
            lead.setSuggestedAvailability(gson.fromJson(suggestedAvailabilityJson, type));
        }

        List<Appointment> appointmentList = new ArrayList<>();
        String currentAppointmentJson = CursorExtensionsKt.getString(c,"CURRENT_APPOINTMENT_JSON");
        // The appointment list holds at most the one current appointment parsed from the row JSON;
        // callers that need every calendar event replace it via getAppointmentsForLead.
        if(!StringUtils.isEmpty(currentAppointmentJson)){
            Appointment appointment = appointmentDaoHelper.parseAppointment(currentAppointmentJson);
            appointmentList.add(appointment);
        }
        lead.setAppointments(appointmentList);
        lead.setTaskOid(CursorExtensionsKt.getLong(c,"TASK_OID"));
        lead.setGeoFenceId(CursorExtensionsKt.getInt(c,"GEOFENCE_ID"));
        lead.setLeadTypeDisplayName(CursorExtensionsKt.getString(c,"LEAD_TYPE_DISPLAY_NAME"));

        // The consumer id is read as a string and passed as the repository key; a null value skips
        // the lookup.
        LeadMessagingDetails leadMessagingDetails = getLeadMessagingDetails(CursorExtensionsKt.getString(c,
                "CONSUMER_ID"));
        // Without messaging details, both flags are false and the unread text and conversation id
        // are null.
        boolean hasMessages = leadMessagingDetails != null && leadMessagingDetails.getHasMessages();
        boolean hasNewMessages = leadMessagingDetails != null && leadMessagingDetails.getHasNewMessages();
        String unreadMessageText = leadMessagingDetails != null ? leadMessagingDetails.getUnreadMessageText() : null;

        lead.setHasMessages(hasMessages);
        lead.setHasNewMessages(hasNewMessages);
        lead.setUnreadMessageText(unreadMessageText);
        lead.setConversationSid(leadMessagingDetails != null ? leadMessagingDetails.getConversationSid() : null);

        return lead;
    }

    public PipelineLead createPipelineLead(Cursor cursor) {

        // An empty or missing JSON column leaves the pipeline lead with no current appointment.
        String appointmentJSONString = CursorExtensionsKt.getString(cursor, "CURRENT_APPOINTMENT_JSON");
        Appointment currentAppointment = null;
        if (!TextUtils.isEmpty(appointmentJSONString)) {
            currentAppointment = appointmentDaoHelper.parseAppointment(appointmentJSONString);
        }

        // Starts as an empty list, so a pipeline lead never gets null suggested availability from
        // a missing column; createSpLead, by contrast, leaves it unset.
        List<SuggestedAvailabilityDto> suggestedAvailability = new ArrayList<>();

        String suggestedAvailabilityJson = CursorExtensionsKt.getString(cursor, "SUGGESTED_AVAILABILITY");
        if (!StringUtils.isEmpty(suggestedAvailabilityJson) && !"null".equals(suggestedAvailabilityJson)) {
            Gson gson = getGson();
            Type type = new TypeToken<ArrayList<SuggestedAvailabilityDto>>() {}.getType();
            suggestedAvailability = gson.fromJson(suggestedAvailabilityJson, type);
        }

        LeadMessagingDetails leadMessagingDetails = getLeadMessagingDetails(CursorExtensionsKt.getString(cursor,
                "CONSUMER_ID"));
        boolean hasMessages = leadMessagingDetails != null && leadMessagingDetails.getHasMessages();
        boolean hasNewMessages = leadMessagingDetails != null && leadMessagingDetails.getHasNewMessages();

        // Without messaging details the unread text falls back to an empty string here, while
        // createSpLead uses null.
        String unreadMessageText = leadMessagingDetails != null ? leadMessagingDetails.getUnreadMessageText()
                : "";

        // Argument order must follow the PipelineLead constructor; a swapped argument of the same
        // type would not be caught by the compiler.
        return new PipelineLead(
                CursorExtensionsKt.getLong(cursor, "_id"),
                CursorExtensionsKt.getString(cursor, "CONSUMER_FIRST_NAME"),
                CursorExtensionsKt.getString(cursor, "CONSUMER_LAST_NAME"),
                CursorExtensionsKt.getString(cursor, "CONSUMER_CITY"),
                CursorExtensionsKt.getString(cursor, "CONSUMER_STATE"),
                CursorExtensionsKt.getString(cursor, "CONSUMER_POSTAL_CODE"),
                CursorExtensionsKt.getInt(cursor, "LEAD_MGMT_STATUS_ID"),
                CursorExtensionsKt.getString(cursor, "TASK_DESCRIPTION"),
                CursorExtensionsKt.getInt(cursor, "VIEWED") > 0,
                new Date(CursorExtensionsKt.getLong(cursor, "LEAD_CREATE_DATETIME")),
                CursorExtensionsKt.getLong(cursor, "UNREAD_MESSAGES_COUNT"),
                CursorExtensionsKt.getInt(cursor, "EMERGENCY") > 0,
                CursorExtensionsKt.getInt(cursor, "CALLED") <= 0 && CursorExtensionsKt.getInt(cursor, "LEGACY_EXTENSION_MASKED_NUMBER") > 0,
                CursorExtensionsKt.getInt(cursor, "LEGACY_EXTENSION_MASKED_NUMBER") > 0,
                currentAppointment,
                CursorExtensionsKt.getInt(cursor, "CREDIT_REQUEST_STATUS"),
                CursorExtensionsKt.getInt(cursor, "LEAD_STATUS"),
                CursorExtensionsKt.getInt(cursor, "LEAD_TYPE_ID"),
                CursorExtensionsKt.getInt(cursor, "MARKED_AS_CALLED") > 0,
                suggestedAvailability,
                hasMessages,
                hasNewMessages,
                unreadMessageText
        );
    }



    /**
     * Creates {@link ContentValues} for passed in {@link SpLead}
     *
     * @param lead lead to convert
     * @return ContentValues
     */
    public ContentValues toContentValues(SpLead lead) {
        ContentValues values = new ContentValues();
        // The lead id is written into _id, which makes it the row key that the single-lead URI and
        // existsInDb look up.
        values.put("_id", lead.getLeadId());
        values.put("SP_ID", lead.getServiceProviderId());
        values.put("CONSUMER_ID", lead.getConsumerId());
        values.put("CONSUMER_FIRST_NAME", lead.getConsumerFirstName());
        values.put("CONSUMER_LAST_NAME", lead.getConsumerLastName());
        values.put("CONSUMER_ADDR_1", lead.getConsumerAddr1());
        values.put("CONSUMER_ADDR_2", lead.getConsumerAddr2());
        values.put("CONSUMER_CITY", lead.getConsumerCity());
        values.put("CONSUMER_STATE", lead.getConsumerState());
        values.put("CONSUMER_POSTAL_CODE", lead.getConsumerPostalCode());
        values.put("CONSUMER_EMAIL", lead.getConsumerEmail());
        values.put("CONSUMER_DAY_PHONE_NUMBER", lead.getConsumerDayPhoneNumber());
        values.put("CONSUMER_EVENING_PHONE_NUMBER", lead.getConsumerEveningPhoneNumber());
        values.put("CONSUMER_MOBILE_NUMBER", lead.getConsumerMobileNumber());
        values.put("JOB_CODE", lead.getJobCode());
        values.put("LEAD_MGMT_STATUS_ID", lead.getLeadMgmtStatusId());
        values.put("TASK_DESCRIPTION", lead.getTaskDescription());
        values.put("CONSUMER_COMMENT", lead.getConsumerComment());
        values.put("SERVICE_REQUEST_ID", lead.getServiceRequestId());
        values.put("LEAD_STATUS", lead.getLeadStatus());
        values.put("LEAD_SUB_STATUS", lead.getLeadSubStatus());
        // The management status id is written twice; this copy is the column the active and unread
        // counts filter on.
        values.put("LEAD_MANAGEMENT_STATUS", lead.getLeadMgmtStatusId());
        values.put("MATCH_TYPE_ID", lead.getMatchTypeId());
        values.put("LEAD_FEE", lead.getLeadFee());
        values.put("VIEWED", lead.getViewed() ? 1 : 0);
        values.put("LEAD_CREATE_DATETIME", lead.getLeadCreateDateTime().getTime());
        values.put("QUESTION_ANSWER_JSON", qaDAOHelper.serializeQuestions(lead.getQuestions()));
        values.put("LEAD_TYPE_ID", lead.getLeadTypeId());
        values.put("UNREAD_MESSAGES_COUNT", lead.getUnreadEmailsCount());
        values.put("EMERGENCY", lead.getEmergency() ? 1 : 0);
        values.put("CALLED", lead.getCalled() ? 1 : 0);
        // This flag is computed from the lead through isExtensionMapped rather than copied from a
        // field, so its stored value can differ from the one read back by createSpLead.
        values.put("LEGACY_EXTENSION_MASKED_NUMBER", LeadUtilsKtKt.isExtensionMapped(lead) ? 1 : 0);

        values.put("UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER", lead.getUnformattedConsumerDayPhoneNumber());
        values.put("UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER", lead.getUnformattedConsumerEveningPhoneNumber());
        values.put("UNFORMATTED_CONSUMER_MOBILE_NUMBER", lead.getUnformattedConsumerMobileNumber());

        values.put("ALTERNATE_SOURCE_ID", lead.getAlternateSourceId());

        // No current appointment gives status 0; otherwise the id of its current state is stored.
        values.put("APPOINTMENT_STATUS", lead.getCurrentAppointment()==null?0:lead.getCurrentAppointment().getCurrentState().getId());

        // With no current appointment, neither CURRENT_APPOINTMENT_JSON nor APPOINTMENT_START_DATE
        // is put into the values at all.
        if(lead.getCurrentAppointment()!=null) {
            String json = appointmentDaoHelper.serializeAppointment(lead.getCurrentAppointment());
            values.put("CURRENT_APPOINTMENT_JSON", json);
            if (lead.getCurrentAppointment().getEventStartDate() != null) {
                values.put("APPOINTMENT_START_DATE", lead.getCurrentAppointment().getEventStartDate().getTime());
            } else {
                // A missing start date is stored as 0 and reported to Crashlytics together with
                // the appointment JSON, and the write goes ahead.
                values.put("APPOINTMENT_START_DATE", 0);
                ManagerFactory.getInstance().getCrashlytics().log("APPOINTMENT START DATE IS NULL");
                ManagerFactory.getInstance().getCrashlytics().log("JSON: " + json);
                ManagerFactory.getInstance().getCrashlytics().recordException(new Exception("Null appointment start date"));
            }
        }
        values.put("CREDIT_REQUEST_STATUS", lead.getLeadCreditStatus());
        values.put("MARKED_AS_CALLED", lead.getMarkedAsCalled()?1:0);

        Gson gson = getGson();
        List<SuggestedAvailabilityDto> suggestedAvailability = lead.getSuggestedAvailability();
        Type type = new TypeToken<ArrayList<SuggestedAvailabilityDto>>(){}.getType();
        // A null list serializes to the text "null", which createSpLead and createPipelineLead
        // check for and skip.
        String suggestedAvailabilityJSON = gson.toJson(suggestedAvailability, type);
        values.put("SUGGESTED_AVAILABILITY", suggestedAvailabilityJSON);

        values.put("TASK_OID", lead.getTaskOid());
        values.put("GEOFENCE_ID",lead.getGeoFenceId());
        values.put("LEAD_TYPE_DISPLAY_NAME",lead.getLeadTypeDisplayName());

        return values;
    }

    /**
     * Creates {@link ContentValues} for passed in {@link SpLeadKeywords}
     *
     * @param leadKeywords keywords to convert
     * @return ContentValues
     */
    ContentValues toKeywordContentValues(SpLeadKeywords leadKeywords) {
        ContentValues values = new ContentValues();

        //docId the _id field for virtual table SpLeadKeywordsTable is set to the leadId
        values.put("docid", leadKeywords.getLeadId());
        // LEAD_ID repeats the same lead id so the keyword row can also be looked up by column.
        values.put("LEAD_ID", leadKeywords.getLeadId());
        values.put("KEYWORDS", leadKeywords.getKeywords());

        return values;
    }

    public ActivityDAO getActivityDao() {
        return activityDao;
    }

    private Gson getGson() {
        // Builds a new Gson on each call, registering DateTimeSerializer so that Joda DateTime
        // fields in suggested-availability entries are stored as epoch milliseconds.
        return new GsonBuilder().registerTypeAdapter(DateTime.class, new SpLeadDAO.DateTimeSerializer()).create();
    }

    private LeadMessagingDetails getLeadMessagingDetails(String leadSpMapId) {
        // Called with the consumer id from the lead row; null skips the repository and gives no
        // details.
        if (leadSpMapId == null) return null;
        LeadMessagingDetails result;

        try {
            // runBlocking blocks the calling thread until the suspend lookup finishes. The cursor
            // loops in this class make one such call per row.
            result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (coroutineScope, continuation) ->
                            leadMessagingDetailsRepository.getLeadMessageDetails(leadSpMapId, continuation)
            );
        } catch (InterruptedException e) {
            // Interruption is treated as "no details", so the lead reads as having no messages
            // rather than failing.
            result = null;
        }

        return result;
    }
}
