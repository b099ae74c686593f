/*
 * Creates and upgrades the app's local SQLite schema for leads, activities, message templates,
 * scheduled tasks, calendar events and questions, through one shared SQLiteOpenHelper. A new
 * database first gets sp_lead, ACTIVITY and their full-text tables in their earliest form. It then
 * runs, in version order, most of the step methods that onUpgrade runs, so later columns are
 * appended in the same order on both paths. onUpgrade walks one version at a time from the stored
 * version to the resource version, calling the step mapped to each number. Some steps rebuild
 * sp_lead by copying its rows through a temporary table with recreateTable or
 * recreateTableWithColumns. Callers reach the helper through initialize or getInstance, which
 * share one static field.
 */
package com.norrino.pros.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Instrumented
public class LeadDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The shared helper. initialize always replaces it, while getInstance fills it only when it is
     * still null.
     */
    private static LeadDatabaseHelper mInstance = null;

    /**
     * Reads the database file name and schema version from resources. SQLiteOpenHelper compares
     * that version with the one stored in the file when the database is first opened. It calls
     * onCreate for a new file and onUpgrade when the stored number is lower. The version must be
     * at least 1, or the constructor throws IllegalArgumentException.
     */
    private LeadDatabaseHelper(Context context) {
        super(context, context.getResources().getString(R.string.db_name), null, context.getResources().getInteger(R.integer
                .db_version));
    }

    /**
     * Always builds a new helper and makes it the shared one, even if getInstance already created
     * one. Any reference obtained earlier keeps pointing at the older helper.
     */
    public static void initialize(Context context) {
        mInstance = new LeadDatabaseHelper(context);
    }

    /**
     * Creates the helper from this context only on first use and ignores the context after that.
     * Example: initialize(a) followed by getInstance(b) returns the helper built from a.
     */
    public static LeadDatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LeadDatabaseHelper(context);
        }

        return mInstance;
    }


    /**
     * Runs every step except those for versions 2 through 7, 17 and 23. LEAD_TYPE_ID is already in
     * the first sp_lead, and ACTIVITY and activity_keywords are created directly here. The two
     * schedule_task rows that steps 17 and 23 insert are never added on this path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // This is the earliest sp_lead shape and already ends with LEAD_TYPE_ID. The steps
            // below append their columns after it in version order, which is the exact order that
            // recreateSpLeadTable's positional copy expects.
            String createNotesTable = "CREATE TABLE sp_lead (_id INTEGER PRIMARY KEY," +
                    "SP_ID INTEGER," +
                    "CONSUMER_ID TEXT," +
                    "CONSUMER_FIRST_NAME TEXT," +
                    "CONSUMER_LAST_NAME TEXT," +
                    "CONSUMER_ADDR_1 TEXT," +
                    "CONSUMER_ADDR_2 TEXT," +
                    "CONSUMER_CITY TEXT," +
                    "CONSUMER_STATE TEXT," +
                    "CONSUMER_POSTAL_CODE TEXT," +
                    "CONSUMER_EMAIL TEXT," +
                    "CONSUMER_DAY_PHONE_NUMBER TEXT," +
                    "CONSUMER_EVENING_PHONE_NUMBER TEXT," +
                    "CONSUMER_MOBILE_NUMBER TEXT," +
                    "JOB_CODE TEXT," +
                    "LEAD_MGMT_STATUS_ID TEXT," +
                    "TASK_DESCRIPTION TEXT," +
                    "CONSUMER_COMMENT TEXT," +
                    "SERVICE_REQUEST_ID INTEGER," +
                    "LEAD_STATUS INTEGER," +
                    "LEAD_SUB_STATUS INTEGER," +
                    "LEAD_MANAGEMENT_STATUS INTEGER," +
                    "MATCH_TYPE_ID INTEGER," +
                    "LEAD_FEE NUMERIC," +
                    "VIEWED INTEGER," +
                    "LEAD_CREATE_DATETIME INTEGER," +
                    "LEAD_STATUS_DATETIME INTEGER," +
                    "QUESTION_ANSWER_JSON TEXT," +
                    "LEAD_TYPE_ID INTEGER NOT NULL DEFAULT 0);";

            db.execSQL(createNotesTable);

            // This first ACTIVITY shape has no ACTIVITY_ID or USER_GENERATED.
            // addUserGeneratedColumn adds a column to it, and resetActivityTable then replaces the
            // whole table.
            String createActivityTable = "CREATE TABLE ACTIVITY (_id INTEGER PRIMARY KEY," +
                    "LEAD_ID INTEGER," +
                    "CREATE_DATETIME INTEGER," +
                    "MODIFY_DATETIME INTEGER," +
                    "RECIPIENT_OPEN_DATETIME INTEGER," +
                    "ACTIVITY TEXT," +
                    "SUBJECT TEXT," +
                    "MESSAGE TEXT," +
                    "ACTIVITY_TYPE INTEGER," +
                    "ACTIVITY_SUB_TYPE INTEGER," +
                    "APPLICATION_ACTIVITY_TYPE INTEGER," +
                    "QUESTION_ANSWER_JSON TEXT," +
                    "TO_USER_ID INTEGER," +
                    "FROM_USER_ID INTEGER," +
                    "SERVICE_REQUEST_ID INTEGER," +
                    "COMM_TODO_ID INTEGER," +
                    "REPLY_TO_MESSAGE_ID INTEGER," +
                    "REPLY_ALLOWED INTEGER," +
                    "COPY_SENDER INTEGER);";

            db.execSQL(createActivityTable);

            // fts3 virtual tables carry no column types, so lead_id and keywords hold whatever is
            // inserted, and keywords can be searched with MATCH.
            db.execSQL("CREATE VIRTUAL TABLE sp_lead_keywords using fts3( lead_id, keywords);");
            db.execSQL("CREATE VIRTUAL TABLE activity_keywords using fts3( lead_id, keywords);");

            // These are the same two sp_lead indexes that createIndexes makes. Its NOTE indexes
            // are left out because this path creates no NOTE table.
            db.execSQL("create index if not exists SPL_ID_SP_ID_IDX on sp_lead (_ID,SP_ID);");
            db.execSQL("create index if not exists SPL_SP_ID_IDX on sp_lead (SP_ID);");

            // activity_update must exist before resetActivityTable deletes from it and before
            // dropActivityUpdateTable drops it. Neither statement tolerates a missing table.
            createActivityUpdateTable(db);

            // These three calls create TEMPLATE_LIST, then TEMPLATE with its index, then drop
            // TEMPLATE again. Only TEMPLATE_LIST remains afterwards.
            createTemplateListTable(db);
            createTemplateTables(db);
            dropTemplateTable(db);
            addMessageCountColumns(db);
            addUserGeneratedColumn(db);
            // This must come after addUserGeneratedColumn and while activity_update still exists.
            // On a new file the cleared tables are empty anyway.
            resetActivityTable(db);
            // schedule_task is created here, but neither the REINDEX_LEADS row nor the
            // REFRESH_LEAD_WITHOUT_PHONENUMBERS row is inserted on this path.
            createScheduleTaskTable(db);
            dropActivityUpdateTable(db);
            createLeadManagementIndex(db);
            addEmergencyColumn(db);
            migrateToVersion20(db);
            migrateToVersion21(db);
            migrateToVersion22(db);
            addCalledAndExtensionMappedColumns(db);
            addActivityDialColumns(db);
            addUnmappedPhoneNumberColumns(db);
            addAppointmentColumns(db);
            addAppointmentStartDateColumn(db);
            migrateToVersion29(db);
            migrateToVersion30(db);
            migrateToVersion31(db);
            migrateToVersion32(db);
            migrateToVersion33(db);
            migrateToVersion34(db);
            addCreditRequestStatusColumn(db);
            migrateToVersion36(db);
            migrateToVersion37();
            migrateToVersion38(db);
            migrateToVersion39(db);
            migrateToVersion40(db);
            addCallTrackingColumns(db);
            addGeofenceIdColumn(db);
            migrateToVersion44(db);
            migrateToVersion45(db);
            addActivityDetailsColumn(db);
            addTakeHomePayAndJobRequirementsColumns(db);
            migrateToVersion48(db);
            migrateToVersion49(db);
            migrateToVersion50(db);
            migrateToVersion51(db);
            migrateToVersion52(db);
            addLeadTypeDisplayNameColumn(db);
            // At this point sp_lead has exactly 49 columns: the 29 of the first shape plus 20
            // added by the steps so far, in the same order recreateSpLeadTable declares them. That
            // makes its SELECT * copy line up.
            recreateSpLeadTableSafely(db);
            migrateToVersion55(db);
            addAlternateSourceIdColumn(db);
            createOppLeadMetadataTable(db);
            migrateToVersion58(db);
            migrateToVersion59(db);
            migrateToVersion60(db);
            migrateToVersion61(db);
            migrateToVersion62(db);
            // sp_lead loses every column that this rebuild does not list. ALTERNATE_SOURCE_ID,
            // added just before, is kept.
            rebuildSpLeadTableWithExtraColumns(db);
            addMatchedProsColumn(db);
            // Neither table exists on this path, so both IF EXISTS drops do nothing.
            // migrateToVersion66 then creates sp_calendar_events without a name clash.
            dropAppointmentTables(db);
            migrateToVersion66(db);

        } catch (SQLException error) {
            // The exception is rethrown, so SQLiteOpenHelper rolls back the creation and does not
            // record the new version; onCreate runs again on the next open.
            timber.log.Timber.e(error, "Error creating database");
            throw error;
        }

    }

    /**
     * Example: oldVersion 62 and newVersion 66 run rebuildSpLeadTableWithExtraColumns,
     * addMatchedProsColumn, dropAppointmentTables and migrateToVersion66, in that order.
     * SQLiteOpenHelper wraps this call in a transaction and stores newVersion only if it returns
     * normally. A thrown SQLException therefore undoes every step, and the next open retries the
     * whole chain from oldVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The stored version's own step already ran, so the walk starts one above it.
        int version = oldVersion + 1;

        while (version <= newVersion) {

            // Versions with no branch here, such as 43 or anything above 66, pass through without
            // changing the schema.
            if (version == 2) {
                // This step also indexes NOTE, so the database being upgraded must already hold a
                // NOTE table. CREATE INDEX on a missing table throws.
                createIndexes(db);
            } else if (version == 3) {
                // The NOT NULL column can be added to existing rows only because DEFAULT 0 is
                // given. Every existing lead reads 0.
                addLeadTypeIdColumn(db);
            } else if (version == 4) {
                migrateToVersion4(db);
            } else if (version == 5) {
                migrateToVersion5(db);
            } else if (version == 6) {
                migrateToVersion6(db);
            } else if (version == 7) {
                // Drops the note tables and creates ACTIVITY and activity_keywords with plain
                // CREATE statements, so an existing ACTIVITY makes this step throw.
                rebuildActivityTables(db);
            } else if (version == 8) {
                createActivityUpdateTable(db);
            } else if (version == 9) {
                createTemplateListTable(db);
            } else if (version == 10) {
                createTemplateTables(db);
            } else if (version == 11) {
                dropTemplateTable(db);
            } else if (version == 12) {
                addMessageCountColumns(db);
            } else if (version == 13) {
                addUserGeneratedColumn(db);
            } else if (version == 14) {
                resetActivityTable(db);
            } else if (version == 15) {
                createScheduleTaskTable(db);
            } else if (version == 16) {
                // Relies on step 8 having created activity_update, because the DROP has no IF
                // EXISTS.
                dropActivityUpdateTable(db);
            } else if (version == 17) {
                // Needs the schedule_task table from step 15.
                scheduleReindexLeadsTask(db);
            } else if (version == 18) {
                createLeadManagementIndex(db);
            } else if (version == 19) {
                addEmergencyColumn(db);
            } else if (version == 20) {
                migrateToVersion20(db);
            } else if (version == 21) {
                migrateToVersion21(db);
            } else if (version == 22) {
                migrateToVersion22(db);
            } else if (version == 23) {
                // Like step 17, this inserts one task row into the schedule_task table that step
                // 15 created.
                scheduleRefreshLeadsWithoutPhoneNumbers(db);
            } else if (version == 24) {
                addCalledAndExtensionMappedColumns(db);
            } else if (version == 25) {
                addActivityDialColumns(db);
            } else if (version == 26) {
                addUnmappedPhoneNumberColumns(db);
            } else if (version == 27) {
                addAppointmentColumns(db);
            } else if (version == 28) {
                addAppointmentStartDateColumn(db);
            } else if (version == 29) {
                migrateToVersion29(db);
            } else if (version == 30) {
                migrateToVersion30(db);
            } else if (version == 31) {
                migrateToVersion31(db);
            } else if (version == 32) {
                migrateToVersion32(db);
            } else if (version == 33) {
                migrateToVersion33(db);
            } else if (version == 34) {
                migrateToVersion34(db);
            } else if(version == 35) {
                addCreditRequestStatusColumn(db);
            } else if (version == 36) {
                migrateToVersion36(db);
            } else if (version == 37) {
                migrateToVersion37();
            } else if (version == 38) {
                migrateToVersion38(db);
            } else if (version == 39) {
                migrateToVersion39(db);
            } else if (version == 40) {
                migrateToVersion40(db);
            } else if (version == 41) {
                addCallTrackingColumns(db);
            } else if (version == 42) {
                addGeofenceIdColumn(db);
            } else if (version == 44) {
                migrateToVersion44(db);
            } else if (version == 45) {
                migrateToVersion45(db);
            } else if (version == 46) {
                addActivityDetailsColumn(db);
            } else if (version == 47) {
                addTakeHomePayAndJobRequirementsColumns(db);
            } else if (version == 48) {
                migrateToVersion48(db);
            } else if (version == 49) {
                migrateToVersion49(db);
            } else if (version == 50) {
                migrateToVersion50(db);
            } else if (version == 51) {
                migrateToVersion51(db);
            } else if (version == 52) {
                migrateToVersion52(db);
            } else if (version == 53) {
                addLeadTypeDisplayNameColumn(db);
            } else if (version == 54) {
                // A failure inside this rebuild is caught and logged by recreateSpLeadTableSafely,
                // so the steps after it still run.
                recreateSpLeadTableSafely(db);
            } else if (version == 55) {
                migrateToVersion55(db);
            } else if (version == 56) {
                addAlternateSourceIdColumn(db);
            } else if (version == 57) {
                createOppLeadMetadataTable(db);
            } else if (version == 58) {
                migrateToVersion58(db);
            } else if (version == 59) {
                migrateToVersion59(db);
            } else if (version == 60) {
                migrateToVersion60(db);
            } else if (version == 61) {
                migrateToVersion61(db);
            } else if (version == 62) {
                migrateToVersion62(db);
            } else if (version == 63) {
                rebuildSpLeadTableWithExtraColumns(db);
            } else if (version == 64) {
                addMatchedProsColumn(db);
            } else if (version == 65) {
                dropAppointmentTables(db);
            } else if (version == 66) {
                // Relies on step 65, in this run or an earlier one, having removed any older
                // sp_calendar_events, since the CREATE here has no IF NOT EXISTS.
                migrateToVersion66(db);
            }

            // This runs after every branch, including versions with no step, so the loop makes
            // exactly newVersion minus oldVersion passes.
            version++;

        }
    }

    /**
     * The tables that the calendar event, question and question answer providers read: the
     * calendar events with the columns that they had before version 65 dropped them.
     */
    public final void migrateToVersion66(@NonNull SQLiteDatabase db) {
        // sp_calendar_events is keyed by the text ICS_UUID, so inserting a second row with the
        // same value fails rather than replacing the first. An insert that omits
        // APPOINTMENT_ACTION gets 'CREATE', and one that omits APPOINTMENT_SEQUENCE gets 1.
        db.execSQL("CREATE TABLE sp_calendar_events(ICS_UUID TEXT PRIMARY KEY," +
                "SP_ID INTEGER NOT NULL," +
                "LEAD_ID INTEGER," +
                "STATE TEXT NOT NULL," +
                "CREATE_DATE INTEGER," +
                "MODIFY_DATE INTEGER," +
                "EVENT_START_DATE INTEGER," +
                "EVENT_END_DATE INTEGER," +
                "EVENT_SUMMARY TEXT," +
                "EVENT_DESCRIPTION TEXT," +
                "CONSUMER_ID INTEGER," +
                "SMS_REQUESTED INTEGER," +
                "CALL_REQUESTED INTEGER," +
                "CANCEL_REASON TEXT," +
                "APPOINTMENT_TYPE TEXT," +
                "APPOINTMENT_ID INTEGER," +
                "APPOINTMENT_ACTION TEXT DEFAULT 'CREATE'," +
                "APPOINTMENT_TIMEZONE TEXT," +
                "APPOINTMENT_SEQUENCE INTEGER DEFAULT 1," +
                "APPOINTMENT_CALENDAR_EVENT TEXT)");
        // The INTEGER PRIMARY KEY _id aliases the rowid, so SQLite assigns it when an insert
        // leaves it out. QUESTION_ID and PARENT_RELATION_ID have no index or foreign key.
        db.execSQL("CREATE TABLE question(_id INTEGER PRIMARY KEY," +
                "QUESTION_ID INTEGER," +
                "PARENT_RELATION_ID INTEGER," +
                "DISPLAY_TEXT TEXT," +
                "DISPLAY_SEQUENCE INTEGER)");
        db.execSQL("CREATE TABLE question_answer(_id INTEGER PRIMARY KEY," +
                "PARENT_RELATION_ID INTEGER," +
                "QUESTION_ID INTEGER," +
                "ANSWER_ID INTEGER," +
                "TEXT TEXT," +
                "DISPLAY_TEXT TEXT," +
                "DISPLAY_SEQUENCE INTEGER)");
    }

    public final void migrateToVersion62(@NonNull SQLiteDatabase db) {
    }

    public final void migrateToVersion61(@NonNull SQLiteDatabase db) {
    }

    public final void migrateToVersion60(@NonNull SQLiteDatabase db) {
    }

    public final void migrateToVersion59(@NonNull SQLiteDatabase db) {
    }

    public final void migrateToVersion58(@NonNull SQLiteDatabase db) {
    }

    public final void migrateToVersion55(@NonNull SQLiteDatabase db) {
    }

    public final void migrateToVersion52(SQLiteDatabase db) {
    }

    public final void migrateToVersion51(SQLiteDatabase db) {
    }

    public final void migrateToVersion50(SQLiteDatabase db) {
    }

    public final void migrateToVersion49(SQLiteDatabase db) {
    }

    public final void migrateToVersion48(SQLiteDatabase db) {
    }

    public final void migrateToVersion45(SQLiteDatabase db) {
    }

    public final void migrateToVersion44(SQLiteDatabase db) {
    }

    public final void migrateToVersion40(SQLiteDatabase db) {
    }

    public final void migrateToVersion39(SQLiteDatabase db) {
    }


    public final void migrateToVersion38(SQLiteDatabase db) {
    }

    public final void migrateToVersion37() {
    }
    public final void migrateToVersion36(SQLiteDatabase db) {
    }

    public final void migrateToVersion34(SQLiteDatabase db) {
    }



    public final void migrateToVersion33(SQLiteDatabase db) {
    }

    public final void migrateToVersion32(SQLiteDatabase db) {
    }


    public final void migrateToVersion31(SQLiteDatabase db) {
    }

    public final void migrateToVersion30(SQLiteDatabase db) {
    }

    public final void migrateToVersion29(SQLiteDatabase db) {
    }

    public final void migrateToVersion22(SQLiteDatabase db) {
    }

    public final void migrateToVersion21(SQLiteDatabase db) {
    }


    public final void migrateToVersion20(SQLiteDatabase db) {
    }

    public final void migrateToVersion6(SQLiteDatabase db) {
    }

    public final void migrateToVersion5(SQLiteDatabase db) {
    }

    public final void migrateToVersion4(SQLiteDatabase db) {
    }

    /**
     * Returns a fixed string and does not read the package name from a Context.
     */
    @NotNull
    public String getAppPackageName() {
        return "com.norrino.pros";
    }

    /**
     * Every statement uses IF NOT EXISTS, so indexes that are already present, such as the two
     * sp_lead ones that onCreate makes, are left as they are.
     */
    public final void createIndexes(@NonNull SQLiteDatabase db) {
        db.execSQL("create index if not exists SPL_ID_SP_ID_IDX on sp_lead (_ID,SP_ID);");
        db.execSQL("create index if not exists SPL_SP_ID_IDX on sp_lead (SP_ID);");
        // These two NOTE indexes need a NOTE table, which rebuildActivityTables later drops
        // together with the indexes on it.
        db.execSQL("create index if not exists NOTE_ID_LEADID_IDX on NOTE (_ID,LEAD_ID);");
        db.execSQL("create index if not exists NOTE_LEADID_IDX on NOTE (LEAD_ID);");
    }

    public final void addLeadTypeIdColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column LEAD_TYPE_ID INTEGER NOT NULL DEFAULT 0");
    }

    /**
     * Uses no IF NOT EXISTS, so calling this while activity_update exists throws.
     */
    public final void createActivityUpdateTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE activity_update (_id INTEGER PRIMARY KEY," +
                "LEAD_UPDATED INTEGER," +
                "ACTIVITY_UPDATED INTEGER);");
    }

    public final void createTemplateListTable(@NonNull SQLiteDatabase db) {
        db.execSQL(getTemplateListTableSql());
    }

    /**
     * The table must be created first, because the index statement names TEMPLATE.
     */
    public final void createTemplateTables(@NonNull SQLiteDatabase db) {
        db.execSQL(getTemplateTableSql());
        db.execSQL(getTemplateIndexSql());
    }

    /**
     * Because the (TEMPLATE_ID, SR_OID, SP_ID) constraint replaces on conflict, each triple keeps
     * at most one row, the most recently inserted.
     */
    public final String getTemplateTableSql() {
        return "CREATE TABLE TEMPLATE " +
                "(_id INTEGER PRIMARY_CALENDAR KEY," +
                "TEMPLATE_ID INTEGER, " +
                "SR_OID INTEGER," +
                "SP_ID INTEGER, " +
                "MESSAGE_TYPE_ID INTEGER, " +
                "FROM_USER_ID INTEGER, " +
                "TO_USER_ID INTEGER," +
                "BODY TEXT," +
                "SUBJECT TEXT, " +
                "COPY_SENDER INTEGER, " +
                "UNIQUE (TEMPLATE_ID,SR_OID,SP_ID) ON CONFLICT REPLACE " +
                ");";
    }

    /**
     * The index leads with SP_ID and then SR_OID, so it can serve lookups that filter on SP_ID
     * alone or on both.
     */
    public final String getTemplateIndexSql() {
        return "create index if not exists TEMPLATE_SP_SR_ID_IDX on TEMPLATE (SP_ID,SR_OID,_id);";
    }

    /**
     * UNIQUE (SR_OID, SP_ID) ON CONFLICT REPLACE makes an insert for a stored pair delete the old
     * row and keep the new one. Example: a second insert for SR_OID 5 and SP_ID 9 replaces the
     * first, JSON and REFRESH_DATE included.
     */
    public final String getTemplateListTableSql() {
        return "CREATE TABLE TEMPLATE_LIST " +
                "(_id INTEGER PRIMARY_CALENDAR KEY," +
                "SR_OID INTEGER," +
                "SP_ID INTEGER," +
                "REFRESH_DATE INTEGER," +
                "JSON TEXT," +
                "UNIQUE ( SR_OID,SP_ID ) ON CONFLICT REPLACE " +
                ");";
    }

    /**
     * SQLite table names are case-insensitive, so this drops the TEMPLATE table that
     * createTemplateTables made. TEMPLATE_LIST is untouched.
     */
    public final void dropTemplateTable(@NonNull SQLiteDatabase db) {
        db.execSQL("Drop table if exists template;");
    }

    /**
     * Both counters are NOT NULL with default 0, which SQLite requires for such an added column.
     * Every existing lead starts at zero messages.
     */
    public final void addMessageCountColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0 ");
        db.execSQL("alter table sp_lead add column UNREAD_MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0 ");
    }

    public final void addUserGeneratedColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table activity add column USER_GENERATED INTEGER NOT NULL DEFAULT 0 ");
    }

    /**
     * All stored activities are lost. activity_keywords keeps its structure but no rows, and
     * activity_update is left empty. The deletes run before the drop, and the third delete throws
     * if activity_update does not exist.
     */
    public final void resetActivityTable(@NonNull SQLiteDatabase db) {
        db.execSQL("delete from activity");
        db.execSQL("delete from activity_keywords");
        db.execSQL("delete from activity_update");
        db.execSQL("drop table activity");
        // With ON CONFLICT REPLACE on (ACTIVITY_ID, LEAD_ID), an insert for an activity already
        // stored for that lead replaces the old row. Both ids are NOT NULL, so every insert must
        // supply them.
        db.execSQL("CREATE TABLE ACTIVITY (_id INTEGER PRIMARY KEY," +
                "LEAD_ID INTEGER NOT NULL," +
                "ACTIVITY_ID INTEGER NOT NULL," +
                "CREATE_DATETIME INTEGER," +
                "MODIFY_DATETIME INTEGER," +
                "RECIPIENT_OPEN_DATETIME INTEGER," +
                "ACTIVITY TEXT," +
                "SUBJECT TEXT," +
                "MESSAGE TEXT," +
                "ACTIVITY_TYPE INTEGER," +
                "ACTIVITY_SUB_TYPE INTEGER," +
                "APPLICATION_ACTIVITY_TYPE INTEGER," +
                "QUESTION_ANSWER_JSON TEXT," +
                "TO_USER_ID INTEGER," +
                "FROM_USER_ID INTEGER," +
                "SERVICE_REQUEST_ID INTEGER," +
                "COMM_TODO_ID INTEGER," +
                "REPLY_TO_MESSAGE_ID INTEGER," +
                "REPLY_ALLOWED INTEGER," +
                "COPY_SENDER INTEGER, " +
                "USER_GENERATED INTEGER NOT NULL DEFAULT 0," +
                "UNIQUE (ACTIVITY_ID,LEAD_ID) on CONFLICT REPLACE)");
    }

    /**
     * TASK_TYPE and SCHEDULED_TIME are NOT NULL. FINISH_TIME, DATA and RESULT may be omitted.
     */
    public final void createScheduleTaskTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE schedule_task(_id INTEGER PRIMARY KEY," +
                "TASK_TYPE TEXT NOT NULL," +
                "SCHEDULED_TIME INTEGER NOT NULL," +
                "FINISH_TIME INTEGER," +
                "DATA TEXT," +
                "RESULT TEXT" +
                ")");
    }


    /**
     * This is a plain DROP TABLE with no IF EXISTS, so it throws if activity_update is already
     * gone.
     */
    public final void dropActivityUpdateTable(@NonNull SQLiteDatabase db) {
        db.execSQL("drop table activity_update");
    }

    /**
     * Inserts a REINDEX_LEADS row with scheduled and finish times of 0 and null DATA and RESULT.
     * schedule_task has no unique constraint, so each call adds another row.
     */
    public final void scheduleReindexLeadsTask(@NonNull SQLiteDatabase db) {
        db.execSQL("insert into schedule_task (task_type,scheduled_time,finish_time) values ('REINDEX_LEADS',0,0)");
    }

    /**
     * This composite index serves filters on SP_ID with LEAD_MANAGEMENT_STATUS. IF NOT EXISTS lets
     * recreateSpLeadTable issue the same statement again.
     */
    public final void createLeadManagementIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX if not exists spl_lms_sp_id_idx on sp_lead (SP_ID,LEAD_MANAGEMENT_STATUS)");
    }

    public final void addEmergencyColumn(SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column EMERGENCY INTEGER NOT NULL DEFAULT 0 ");
    }

    /**
     * Unlike the NOT NULL counters, MATCHED_PROS may be set to null. Rows that exist when it is
     * added read 0.
     */
    public final void addMatchedProsColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column MATCHED_PROS INTEGER " +
                " DEFAULT 0");
    }

    /**
     * Inserts another zero-time task row, this one typed REFRESH_LEAD_WITHOUT_PHONENUMBERS. It
     * needs schedule_task to exist.
     */
    public final void scheduleRefreshLeadsWithoutPhoneNumbers(@NonNull SQLiteDatabase db) {
        db.execSQL("insert into schedule_task (task_type,scheduled_time,finish_time) values ('REFRESH_LEAD_WITHOUT_PHONENUMBERS',0,0)");
    }

    public final void addLeadTypeDisplayNameColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column LEAD_TYPE_DISPLAY_NAME TEXT");
    }

    public final void addAppointmentStartDateColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column APPOINTMENT_START_DATE INTEGER ");
    }

    /**
     * CALLED defaults to 1, so every lead present at this step counts as called, while
     * EXTENSION_MAPPED starts at 0.
     */
    public final void addCalledAndExtensionMappedColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column CALLED INTEGER NOT NULL DEFAULT 1 ");
        db.execSQL("alter table sp_lead add column EXTENSION_MAPPED INTEGER NOT NULL DEFAULT 0");
    }

    /**
     * All three dial columns are TEXT, so DURATION is stored as text rather than as a number.
     */
    public final void addActivityDialColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table activity add column NUMBER_DIALED TEXT ");
        db.execSQL("alter table activity add column NUMBER_CONNECTED_TO TEXT ");
        db.execSQL("alter table activity add column DURATION TEXT ");
    }

    public final void addUnmappedPhoneNumberColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column UNMAPPED_CONSUMER_DAY_PHONE_NUMBER TEXT ");
        db.execSQL("alter table sp_lead add column UNMAPPED_CONSUMER_EVENING_PHONE_NUMBER TEXT ");
        db.execSQL("alter table sp_lead add column UNMAPPED_CONSUMER_MOBILE_NUMBER TEXT ");
    }

    /**
     * The type name NUMBER contains none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB, so
     * SQLite gives APPOINTMENT_STATUS numeric affinity.
     */
    public final void addAppointmentColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column APPOINTMENT_STATUS NUMBER ");
        db.execSQL("alter table sp_lead add column CURRENT_APPOINTMENT_JSON TEXT ");
    }

    /**
     * IF EXISTS on both statements lets this run whether or not either table was ever created.
     */
    public final void dropAppointmentTables(@NonNull SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS sp_lead_appointments");
        db.execSQL("DROP TABLE IF EXISTS sp_calendar_events");
    }

    /**
     * MARKED_AS_CALLED, SHOW_AS_CALLED and TASK_OID may be null but default to 0.
     * SUGGESTED_AVAILABILITY has no default.
     */
    public void addCallTrackingColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column MARKED_AS_CALLED INTEGER DEFAULT 0");
        db.execSQL("alter table sp_lead add column SHOW_AS_CALLED INTEGER DEFAULT 0");
        db.execSQL("alter table sp_lead add column SUGGESTED_AVAILABILITY TEXT");
        db.execSQL("alter table sp_lead add column TASK_OID INTEGER DEFAULT 0");
    }

    public final void addGeofenceIdColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column GEOFENCE_ID INTEGER DEFAULT 0");
    }

    public final void addActivityDetailsColumn(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table activity add column DETAILS TEXT ");
    }

    public final void addTakeHomePayAndJobRequirementsColumns(@NonNull SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column TAKE_HOME_PAY TEXT");
        db.execSQL("alter table sp_lead add column JOB_REQUIREMENTS TEXT");
    }




    public final void addCreditRequestStatusColumn(SQLiteDatabase db) {
        db.execSQL("alter table sp_lead add column CREDIT_REQUEST_STATUS INTEGER DEFAULT 0");
    }

    public final void addAlternateSourceIdColumn(@NonNull SQLiteDatabase db) {
        db.execSQL(
                "alter table sp_lead add column ALTERNATE_SOURCE_ID INTEGER");
    }

    /**
     * No primary key or unique constraint is declared, so rows get an implicit rowid and one
     * SR_OID may appear in several rows.
     */
    public final void createOppLeadMetadataTable(@NonNull SQLiteDatabase db) {
        String createTable = "create table OPP_LEAD_METADATA(SR_OID INTEGER, " +
                "HAS_DEFERRED_DECISION INTEGER)";
        db.execSQL(createTable);
    }

    /**
     * Rebuilds sp_lead keeping only the listed columns, copied by name, then appends six columns
     * with ALTER TABLE. Columns missing from the list, such as LEAD_STATUS_DATETIME,
     * EXTENSION_MAPPED and SHOW_AS_CALLED, are not carried over. LEAD_FEE is redeclared as
     * INTEGER. Rows keep their _id values.
     */
    public final void rebuildSpLeadTableWithExtraColumns(@NonNull SQLiteDatabase db) {

        // Each pair holds a column name and its type clause. Every clause ends in a comma except
        // the last, so joining the pairs yields a valid column list.
        List<Pair<String, String>> columns = new ArrayList<>();
        columns.add(new Pair<>("_id", " INTEGER PRIMARY KEY,"));
        columns.add(new Pair<>("SP_ID", " INTEGER,"));
        columns.add(new Pair<>("CONSUMER_ID", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_FIRST_NAME", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_LAST_NAME", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_ADDR_1", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_ADDR_2", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_CITY", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_STATE", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_POSTAL_CODE", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_EMAIL", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_DAY_PHONE_NUMBER", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_EVENING_PHONE_NUMBER", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_MOBILE_NUMBER", " TEXT,"));
        columns.add(new Pair<>("JOB_CODE", " TEXT,"));
        columns.add(new Pair<>("LEAD_MGMT_STATUS_ID", " TEXT,"));
        columns.add(new Pair<>("TASK_DESCRIPTION", " TEXT,"));
        columns.add(new Pair<>("CONSUMER_COMMENT", " TEXT,"));
        columns.add(new Pair<>("SERVICE_REQUEST_ID", " INTEGER,"));
        columns.add(new Pair<>("LEAD_STATUS", " INTEGER,"));
        columns.add(new Pair<>("LEAD_SUB_STATUS", " INTEGER,"));
        columns.add(new Pair<>("LEAD_MANAGEMENT_STATUS", " INTEGER,"));
        columns.add(new Pair<>("MATCH_TYPE_ID", " INTEGER,"));
        columns.add(new Pair<>("LEAD_FEE", " INTEGER,"));
        columns.add(new Pair<>("VIEWED", " INTEGER,"));
        columns.add(new Pair<>("LEAD_CREATE_DATETIME", " INTEGER,"));
        columns.add(new Pair<>("QUESTION_ANSWER_JSON", " TEXT,"));
        columns.add(new Pair<>("LEAD_TYPE_ID", " INTEGER NOT NULL DEFAULT 0,"));
        columns.add(new Pair<>("MESSAGES_COUNT", " INTEGER NOT NULL DEFAULT 0,"));
        columns.add(new Pair<>("UNREAD_MESSAGES_COUNT", " INTEGER NOT NULL DEFAULT 0,"));
        columns.add(new Pair<>("EMERGENCY", " INTEGER NOT NULL DEFAULT 0,"));
        columns.add(new Pair<>("CALLED", " INTEGER NOT NULL DEFAULT 1,"));

        columns.add(new Pair<>("APPOINTMENT_STATUS", " NUMBER,"));
        columns.add(new Pair<>("CURRENT_APPOINTMENT_JSON", " TEXT,"));
        columns.add(new Pair<>("APPOINTMENT_START_DATE", " INTEGER,"));

        columns.add(new Pair<>("CREDIT_REQUEST_STATUS", " INTEGER DEFAULT 0,"));
        columns.add(new Pair<>("MARKED_AS_CALLED", " INTEGER DEFAULT 0,"));
        columns.add(new Pair<>("SUGGESTED_AVAILABILITY", " TEXT,"));
        columns.add(new Pair<>("TASK_OID", " INTEGER DEFAULT 0,"));
        columns.add(new Pair<>("GEOFENCE_ID", " INTEGER DEFAULT 0,"));


        columns.add(new Pair<>("ALTERNATE_SOURCE_ID", " INTEGER,"));
        // This last entry has no trailing comma. A column added after it needs a comma on this
        // clause and none on its own.
        columns.add(new Pair<>("LEAD_TYPE_DISPLAY_NAME", " TEXT"));


        // After this call sp_lead holds only the listed columns. The masked-number flags below are
        // NOT NULL DEFAULT 0, so existing rows read 0, and the three unformatted phone columns
        // start null.
        recreateTableWithColumns(db, "sp_lead", columns);
        db.execSQL("alter table sp_lead add column LEGACY_EXTENSION_MASKED_NUMBER INTEGER NOT NULL DEFAULT 0");
        db.execSQL("alter table sp_lead add column ALL_CALL_TRACKER_MASKED_NUMBER INTEGER NOT NULL DEFAULT 0");
        db.execSQL("alter table sp_lead add column ALL_CALL_TRACKER_MASKED_NUMBER_ACTIVE INTEGER NOT NULL DEFAULT 0");

        db.execSQL("alter table sp_lead add column UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER TEXT");
        db.execSQL("alter table sp_lead add column UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER TEXT");
        db.execSQL("alter table sp_lead add column UNFORMATTED_CONSUMER_MOBILE_NUMBER TEXT");
    }

    /**
     * recreateTable copies with SELECT *, which matches by position. This list must therefore
     * match the live sp_lead in count and order. A count mismatch makes the INSERT throw, and a
     * different order would put values into the wrong columns.
     */
    public final void recreateSpLeadTable(SQLiteDatabase db) {
        recreateTable(db, "sp_lead", "_id INTEGER PRIMARY KEY," +
                "SP_ID INTEGER," +
                "CONSUMER_ID TEXT," +
                "CONSUMER_FIRST_NAME TEXT," +
                "CONSUMER_LAST_NAME TEXT," +
                "CONSUMER_ADDR_1 TEXT," +
                "CONSUMER_ADDR_2 TEXT," +
                "CONSUMER_CITY TEXT," +
                "CONSUMER_STATE TEXT," +
                "CONSUMER_POSTAL_CODE TEXT," +
                "CONSUMER_EMAIL TEXT," +
                "CONSUMER_DAY_PHONE_NUMBER TEXT," +
                "CONSUMER_EVENING_PHONE_NUMBER TEXT," +
                "CONSUMER_MOBILE_NUMBER TEXT," +
                "JOB_CODE TEXT," +
                "LEAD_MGMT_STATUS_ID TEXT," +
                "TASK_DESCRIPTION TEXT," +
                "CONSUMER_COMMENT TEXT," +
                "SERVICE_REQUEST_ID INTEGER," +
                "LEAD_STATUS INTEGER," +
                "LEAD_SUB_STATUS INTEGER," +
                "LEAD_MANAGEMENT_STATUS INTEGER," +
                "MATCH_TYPE_ID INTEGER," +
                "LEAD_FEE NUMERIC," +
                "VIEWED INTEGER," +
                "LEAD_CREATE_DATETIME INTEGER," +
                "LEAD_STATUS_DATETIME INTEGER," +
                "QUESTION_ANSWER_JSON TEXT," +
                "LEAD_TYPE_ID INTEGER NOT NULL DEFAULT 0," +
                "MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0," +
                "UNREAD_MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0," +
                "EMERGENCY INTEGER NOT NULL DEFAULT 0," +
                "CALLED INTEGER NOT NULL DEFAULT 1," +
                "EXTENSION_MAPPED INTEGER NOT NULL DEFAULT 0," +
                "UNMAPPED_CONSUMER_DAY_PHONE_NUMBER TEXT," +
                "UNMAPPED_CONSUMER_EVENING_PHONE_NUMBER TEXT," +
                "UNMAPPED_CONSUMER_MOBILE_NUMBER TEXT," +
                "APPOINTMENT_STATUS NUMBER," +
                "CURRENT_APPOINTMENT_JSON TEXT," +
                "APPOINTMENT_START_DATE INTEGER," +

                "CREDIT_REQUEST_STATUS INTEGER DEFAULT 0," +
                "MARKED_AS_CALLED INTEGER DEFAULT 0," +
                "SHOW_AS_CALLED INTEGER DEFAULT 0," +
                "SUGGESTED_AVAILABILITY TEXT," +
                "TASK_OID INTEGER DEFAULT 0," +
                "GEOFENCE_ID INTEGER DEFAULT 0," +

                "TAKE_HOME_PAY TEXT," +
                "JOB_REQUIREMENTS TEXT," +

                "LEAD_TYPE_DISPLAY_NAME TEXT"
        );

        // DROP TABLE removed the old indexes together with the old table, so the three sp_lead
        // indexes are created again on the renamed table.
        db.execSQL("CREATE INDEX if not exists SPL_ID_SP_ID_IDX on sp_lead (_ID,SP_ID)");
        db.execSQL("CREATE INDEX if not exists SPL_SP_ID_IDX on sp_lead (SP_ID)");
        db.execSQL("CREATE INDEX if not exists spl_lms_sp_id_idx on sp_lead (SP_ID,LEAD_MANAGEMENT_STATUS)");
    }

    // Failures while rebuilding are logged and otherwise ignored.
    public final void recreateSpLeadTableSafely(SQLiteDatabase db) {
        // Any Throwable is logged at info level and swallowed. Example: if the INSERT fails,
        // sp_lead stays as it was and an empty sp_lead_temp remains, which the next rebuild drops
        // first.
        try {
            recreateSpLeadTable(db);
        } catch (Throwable throwable) {
            timber.log.Timber.i(throwable);
        }
    }

    // Rebuilds a table with a new schema by copying all rows through a temporary table.
    public final void recreateTable(SQLiteDatabase db, String tableName, String columnDef) {

        // Example: tableName sp_lead works through sp_lead_temp. Dropping any leftover copy first
        // keeps the CREATE below from clashing with a table left by a failed earlier run.
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName + "_temp"));
        db.execSQL(String.format("CREATE TABLE %s (%s)", tableName + "_temp", columnDef));
        // SELECT * pairs columns by position, not by name, so columnDef must list the current
        // table's columns in its own order.
        db.execSQL(String.format("INSERT INTO %s SELECT * FROM %s", tableName + "_temp", tableName));
        // The original is dropped only after the copy has succeeded, so a failed INSERT leaves it
        // intact.
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName));
        // The rename gives the copy the original name, but indexes are not recreated here. Callers
        // that need them create them afterwards, as recreateSpLeadTable does.
        db.execSQL(String.format("ALTER TABLE %s RENAME TO %s", tableName + "_temp", tableName));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName + "_temp"));
    }

    // Like recreateTable, but only the listed columns are copied over.
    public final void recreateTableWithColumns(SQLiteDatabase db,
                                          String tableName, List<Pair<String, String>> columnsList) {

        String createColumns = "";
        String insertColumns = "";

        // Example: pairs (_id, " INTEGER PRIMARY KEY,") and (SP_ID, " INTEGER") give createColumns
        // "_id INTEGER PRIMARY KEY,SP_ID INTEGER" and insertColumns "_id,SP_ID,".
        for (Pair<String, String> props : columnsList) createColumns += props.first + props.second;
        for (Pair<String, String> props : columnsList) insertColumns += props.first + ",";

        // This cuts the trailing comma, so "_id,SP_ID," becomes "_id,SP_ID". An empty list leaves
        // an empty string, and substring(0, -1) throws StringIndexOutOfBoundsException.
        insertColumns = insertColumns.substring(0, insertColumns.length() - 1);

        db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName + "_temp"));
        db.execSQL(String.format("CREATE TABLE %s (%s)", tableName + "_temp", createColumns));
        // The SELECT names its columns, so the copy matches by name and in list order. Every
        // listed column must exist in the current table, or SQLite fails with no such column.
        db.execSQL(String.format("INSERT INTO %s SELECT %s FROM %s",
                tableName + "_temp", insertColumns, tableName));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName));
        db.execSQL(String.format("ALTER TABLE %s RENAME TO %s", tableName + "_temp", tableName));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName + "_temp"));
    }

    /**
     * Removes the note and sp_lead_note_keywords tables if present. It then creates ACTIVITY and
     * activity_keywords with plain CREATE statements, so neither may exist yet.
     */
    public final void rebuildActivityTables(SQLiteDatabase db) {
        db.execSQL("drop table if exists note");
        db.execSQL("drop table if exists sp_lead_note_keywords");
        db.execSQL("CREATE TABLE ACTIVITY (_id INTEGER PRIMARY KEY," +
                "LEAD_ID INTEGER," +
                "CREATE_DATETIME INTEGER," +
                "MODIFY_DATETIME INTEGER," +
                "RECIPIENT_OPEN_DATETIME INTEGER," +
                "ACTIVITY TEXT," +
                "SUBJECT TEXT," +
                "MESSAGE TEXT," +
                "ACTIVITY_TYPE INTEGER," +
                "ACTIVITY_SUB_TYPE INTEGER," +
                "APPLICATION_ACTIVITY_TYPE INTEGER," +
                "QUESTION_ANSWER_JSON TEXT," +
                "TO_USER_ID INTEGER," +
                "FROM_USER_ID INTEGER," +
                "SERVICE_REQUEST_ID INTEGER," +
                "COMM_TODO_ID INTEGER," +
                "REPLY_TO_MESSAGE_ID INTEGER," +
                "REPLY_ALLOWED INTEGER," +
                "COPY_SENDER INTEGER);");
        db.execSQL("CREATE VIRTUAL TABLE activity_keywords using fts3( lead_id, keywords);");
    }

}
