/*
 * Creates and migrates the app's local SQLite database through one shared helper built on
 * MessagingDbOpenHelper, with the database name and version read from app resources. onCreate
 * builds the tables and indexes that existed by version 10: leads, activities, two full-text
 * keyword tables and templates. It then replays most numbered steps from 11 to 62, so a new
 * database goes through the same later changes as an upgraded one. onUpgrade walks every version
 * after the stored one up to the target, calling the matching step once each, in ascending order.
 * Every SQL string built here runs through the same instanceof guard, and several steps hand off
 * to the messaging library's own numbered migrations.
 */
package com.norrino.pros.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions;
import com.obridex.database.MessagingDbOpenHelper;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.norrino.pros.R;

import timber.log.Timber;

/**
 * Holds one process-wide instance in mInstance. The base class receives the name and version from
 * the constructor; this subclass supplies the create and upgrade steps.
 */
public class DBOpenHelper extends MessagingDbOpenHelper
{

    /**
     * Shared instance. It is null until the first getInstance call, then reused until
     * changeInstanceContext replaces it.
     */
    private static DBOpenHelper mInstance  = null;

    /**
     * Creates the helper lazily from the first caller's Context. Later calls ignore their argument
     * and return the same object.
     */
    public static DBOpenHelper getInstance(final Context pContext)
    {
        if (mInstance == null)
        {
            mInstance = new DBOpenHelper(pContext);
        }
        return mInstance;
    }

    /**
     * Always builds a new helper from c and stores it, so every later getInstance call returns
     * this one rather than the earlier one.
     */
    public static void changeInstanceContext(Context c)
    {
        mInstance = new DBOpenHelper(c);
    }

    /**
     * Private, so instances come only from getInstance or changeInstanceContext. Raising the
     * db_version resource is what makes SQLiteOpenHelper call onUpgrade on the next open. A new
     * version number takes effect only through a matching branch in onUpgrade and, for new
     * installs, a call in onCreate.
     */
    private DBOpenHelper(final Context pContext)
    {
        super(pContext, pContext.getResources().getString(R.string.db_name),
              pContext.getResources().getInteger(R.integer.db_version));
    }

    /**
     * Supplies the fixed identifier that the base class asks for through this override.
     */
    @Override
    public String getApplicationId()
    {
        return "com.norrino.pros";
    }

    /**
     * Runs once for a database with no stored version. Steps 2 to 10 are not called, because what
     * they add already appears in the statements below. Steps 17 and 23 are also skipped; they
     * only insert schedule_task rows, so a new database starts with no queued tasks.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        try
        {
            // ** WARNING ** CHANGING THE SP_LEAD TABLE WILL REQUIRE YOU TO ALSO
            // UPDATE THE convertSpLeadTableToTextColumns METHOD

            //@formatter:off
            String sql = "CREATE TABLE sp_lead ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "SP_ID INTEGER,"
                    + "CONSUMER_ID TEXT,"
                    + "CONSUMER_FIRST_NAME TEXT,"
                    + "CONSUMER_LAST_NAME TEXT,"
                    + "CONSUMER_ADDR_1 TEXT,"
                    + "CONSUMER_ADDR_2 TEXT,"
                    + "CONSUMER_CITY TEXT,"
                    + "CONSUMER_STATE TEXT,"
                    + "CONSUMER_POSTAL_CODE TEXT,"
                    + "CONSUMER_EMAIL TEXT,"
                    + "CONSUMER_DAY_PHONE_NUMBER TEXT,"
                    + "CONSUMER_EVENING_PHONE_NUMBER TEXT,"
                    + "CONSUMER_MOBILE_NUMBER TEXT,"
                    + "JOB_CODE TEXT,"
                    + "LEAD_MGMT_STATUS_ID TEXT,"
                    + "TASK_DESCRIPTION TEXT,"
                    + "CONSUMER_COMMENT TEXT,"
                    + "SERVICE_REQUEST_ID INTEGER,"
                    + "LEAD_STATUS INTEGER,"
                    + "LEAD_SUB_STATUS INTEGER,"
                    + "LEAD_MANAGEMENT_STATUS INTEGER,"
                    + "MATCH_TYPE_ID INTEGER,"
                    + "LEAD_FEE NUMERIC,"
                    + "VIEWED INTEGER,"
                    + "LEAD_CREATE_DATETIME INTEGER,"
                    + "LEAD_STATUS_DATETIME INTEGER,"
                    + "QUESTION_ANSWER_JSON TEXT,"
                    + "LEAD_TYPE_ID INTEGER NOT NULL DEFAULT 0);"; // Added in version 3
            //@formatter:on

            if (!(db instanceof SQLiteDatabase))
            {
                // Add the leads table
                db.execSQL(sql);
            }
            else
            {
                // The same instanceof guard wraps every statement in this class. For the
                // SQLiteDatabase that SQLiteOpenHelper passes in, the test is true and
                // SQLiteInstrumentation.execSQL runs the SQL.
                SQLiteDatabase sldb = db;
                SQLiteInstrumentation.execSQL(sldb, sql);
            }

            //@formatter:off
            sql = "CREATE TABLE ACTIVITY ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "LEAD_ID INTEGER,"
                    + "CREATE_DATETIME INTEGER,"
                    + "MODIFY_DATETIME INTEGER,"
                    + "RECIPIENT_OPEN_DATETIME INTEGER,"
                    + "ACTIVITY TEXT,"
                    + "SUBJECT TEXT,"
                    + "MESSAGE TEXT,"
                    + "ACTIVITY_TYPE INTEGER,"
                    + "ACTIVITY_SUB_TYPE INTEGER,"
                    + "APPLICATION_ACTIVITY_TYPE INTEGER,"
                    + "QUESTION_ANSWER_JSON TEXT,"
                    + "TO_USER_ID INTEGER,"
                    + "FROM_USER_ID INTEGER,"
                    + "SERVICE_REQUEST_ID INTEGER,"
                    + "COMM_TODO_ID INTEGER,"
                    + "REPLY_TO_MESSAGE_ID INTEGER,"
                    + "REPLY_ALLOWED INTEGER,"
                    + "COPY_SENDER INTEGER);";
            //@formatter:on

            if (!(db instanceof SQLiteDatabase))
            {
                // This is the ACTIVITY table in its version 7 shape. Step 14, replayed below,
                // drops it and rebuilds it with ACTIVITY_ID and a uniqueness rule.
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }

            // Full text search table for lead keywords
            sql = "CREATE VIRTUAL TABLE sp_lead_keywords using fts3("
                    + " lead_id, keywords);";

            if (!(db instanceof SQLiteDatabase))
            {
                // An fts3 virtual table: both columns are searchable with MATCH, and fts3 ignores
                // column types.
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }

            sql = "CREATE VIRTUAL TABLE activity_keywords using fts3("
                    + " lead_id, keywords);";

            if (!(db instanceof SQLiteDatabase))
            {
                // A second full-text table with the same two columns, holding activity keywords
                // per lead_id.
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }

            // IF NOT EXISTS lets step 2 issue this same statement on an upgraded database without
            // error.
            sql = "create index if not exists SPL_ID_SP_ID_IDX on sp_lead (_ID,SP_ID);";
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }

            // A single-column SP_ID index, alongside the composite (_ID, SP_ID) index above.
            sql = "create index if not exists SPL_SP_ID_IDX on sp_lead (SP_ID);";
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }

            sql = "CREATE TABLE activity_update "
                    + "(_id INTEGER PRIMARY KEY,"
                    + "LEAD_UPDATED INTEGER,"
                    + "ACTIVITY_UPDATED INTEGER);";

            // activity_update is created here because step 14 deletes from it and step 16 drops
            // it, and neither statement uses IF EXISTS.
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }


            // The template SQL comes from helper methods, so onCreate and steps 9 and 10 run
            // identical statements.
            sql = createTemplateListTable();

            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }
            // TEMPLATE and its index are created here and dropped again by step 11 below; the drop
            // removes the index along with the table.
            sql = createTemplateTable();
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }

            sql = createTemplateIndex();
            if (!(db instanceof SQLiteDatabase))
            {
                db.execSQL(sql);
            }
            else
            {
                SQLiteDatabase sqlitedb = db;
                SQLiteInstrumentation.execSQL(sqlitedb, sql);
            }


            // Order matters: each step relies on the tables and columns from earlier ones. For
            // example, step 30 reads sp_lead_appointments created by step 27. Step 54 copies
            // sp_lead using the column list that steps 12 to 53 built up.
            upgradeToVersion11(db);
            upgradeToVersion12(db);
            upgradeToVersion13(db);
            upgradeToVersion14(db);
            upgradeToVersion15(db);
            upgradeToVersion16(db);
            upgradeToVersion18(db);
            upgradeToVersion19(db);
            upgradeToVersion20(db);
            upgradeToVersion21(db);
            upgradeToVersion22(db);
            upgradeToVersion24(db);
            upgradeToVersion25(db);
            upgradeToVersion26(db);
            upgradeToVersion27(db);
            upgradeToVersion28(db);
            upgradeToVersion29(db);
            upgradeToVersion30(db);
            upgradeToVersion31(db);
            upgradeToVersion32(db);
            upgradeToVersion33(db);
            upgradeToVersion34(db);
            upgradeToVersion35(db);
            upgradeToVersion36(db);
            upgradeToVersion37();
            upgradeToVersion38(db);
            upgradeToVersion39(db);
            upgradeToVersion40(db);
            upgradeToVersion41(db);
            upgradeToVersion42(db);
            // There is no step 43; the calls jump from 42 to 44, matching onUpgrade, which has no
            // branch for 43.
            upgradeToVersion44(db);
            upgradeToVersion45(db);
            upgradeToVersion46(db);
            upgradeToVersion47(db);
            upgradeToVersion48(db);
            upgradeToVersion49(db);
            upgradeToVersion50(db);
            upgradeToVersion51(db);
            upgradeToVersion52(db);
            upgradeToVersion53(db);
            upgradeToVersion54(db);
            upgradeToVersion55(db);
            upgradeToVersion56(db);
            upgradeToVersion57(db);
            upgradeToVersion58(db);
            upgradeToVersion59(db);
            upgradeToVersion60(db);
            upgradeToVersion61(db);
            upgradeToVersion62(db);
        }
        catch (SQLException e)
        {
            // Only SQLException is caught. It is logged and rethrown, so SQLiteOpenHelper rolls
            // back the creation and does not record the version; onCreate runs again on the next
            // open.
            Timber.e(e, "Error creating database");
            throw e;
        }
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below the resource version. The loop
     * pre-increments, so with oldVersion 40 and newVersion 42 it runs step 41 and then step 42,
     * never rerunning step 40. A version with no branch, such as 43 or anything above 62, passes
     * through doing nothing. Nothing is caught here, so an exception from a step leaves this
     * method and SQLiteOpenHelper rolls back its upgrade transaction without storing the new
     * version.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase pDB, final int oldVersion, final int newVersion)
    {
        int version = oldVersion;

        // Apply all changes one version at a time.
        while (++version <= newVersion)
        {
            // There is no branch for version 1: a database with no stored version goes to
            // onCreate, so the first step here is at earliest 2.
            if (version == 2)
            {
                upgradeToVersion2(pDB);
            }
            else if (version == 3)
            {
                upgradeToVersion3(pDB);
            }
            else if (version == 4)
            {
                upgradeToVersion4(pDB);
            }
            else if (version == 5)
            {
                upgradeToVersion5(pDB);
            }
            else if (version == 6)
            {
                upgradeToVersion6(pDB);
            }
            else if (version == 7)
            {
                upgradeToVersion7(pDB);
            }
            else if (version == 8)
            {
                upgradeToVersion8(pDB);
            }
            else if (version == 9)
            {
                upgradeToVersion9(pDB);
            }
            else if (version == 10)
            {
                upgradeToVersion10(pDB);
            }
            else if (version == 11)
            {
                upgradeToVersion11(pDB);
            }
            else if (version == 12)
            {
                upgradeToVersion12(pDB);
            }
            else if (version == 13)
            {
                upgradeToVersion13(pDB);
            }
            else if (version == 14)
            {
                upgradeToVersion14(pDB);
            }
            else if (version == 15)
            {
                upgradeToVersion15(pDB);
            }
            else if (version == 16)
            {
                upgradeToVersion16(pDB);
            }
            else if (version == 17)
            {
                // Step 17 runs only on upgrade; onCreate does not call it.
                upgradeToVersion17(pDB);
            }
            else if (version == 18)
            {
                upgradeToVersion18(pDB);
            }
            else if (version == 19)
            {
                upgradeToVersion19(pDB);
            }
            else if (version == 20)
            {
                upgradeToVersion20(pDB);
            }
            else if (version == 21)
            {
                upgradeToVersion21(pDB);
            }
            else if (version == 22)
            {
                upgradeToVersion22(pDB);
            }
            else if (version == 23)
            {
                // Step 23 likewise runs only on upgrade.
                upgradeToVersion23(pDB);
            }
            else if (version == 24)
            {
                upgradeToVersion24(pDB);
            }
            else if (version == 25)
            {
                upgradeToVersion25(pDB);
            }
            else if (version == 26)
            {
                upgradeToVersion26(pDB);
            }
            else if (version == 27)
            {
                upgradeToVersion27(pDB);
            }
            else if (version == 28)
            {
                upgradeToVersion28(pDB);
            }
            else if (version == 29)
            {
                upgradeToVersion29(pDB);
            }
            else if (version == 30)
            {
                upgradeToVersion30(pDB);
            }
            else if (version == 31)
            {
                upgradeToVersion31(pDB);
            }
            else if (version == 32)
            {
                upgradeToVersion32(pDB);
            }
            else if (version == 33)
            {
                upgradeToVersion33(pDB);
            }
            else if (version == 34)
            {
                upgradeToVersion34(pDB);
            }
            else if (version == 35)
            {
                upgradeToVersion35(pDB);
            }
            else if (version == 36)
            {
                upgradeToVersion36(pDB);
            }
            else if (version == 37)
            {
                // Step 37 is the one step that takes no database argument.
                upgradeToVersion37();
            }
            else if (version == 38)
            {
                upgradeToVersion38(pDB);
            }
            else if (version == 39)
            {
                upgradeToVersion39(pDB);
            }
            else if (version == 40)
            {
                upgradeToVersion40(pDB);
            }
            else if (version == 41)
            {
                upgradeToVersion41(pDB);
            }
            else if (version == 42)
            {
                upgradeToVersion42(pDB);
            }
            else if (version == 44)
            {
                // Version 43 falls between these branches and so runs nothing.
                upgradeToVersion44(pDB);
            }
            else if (version == 45)
            {
                upgradeToVersion45(pDB);
            }
            else if (version == 46)
            {
                upgradeToVersion46(pDB);
            }
            else if (version == 47)
            {
                upgradeToVersion47(pDB);
            }
            else if (version == 48)
            {
                upgradeToVersion48(pDB);
            }
            else if (version == 49)
            {
                upgradeToVersion49(pDB);
            }
            else if (version == 50)
            {
                upgradeToVersion50(pDB);
            }
            else if (version == 51)
            {
                upgradeToVersion51(pDB);
            }
            else if (version == 52)
            {
                upgradeToVersion52(pDB);
            }
            else if (version == 53)
            {
                upgradeToVersion53(pDB);
            }
            else if (version == 54)
            {
                upgradeToVersion54(pDB);
            }
            else if (version == 55)
            {
                upgradeToVersion55(pDB);
            }
            else if (version == 56)
            {
                upgradeToVersion56(pDB);
            }
            else if (version == 57)
            {
                upgradeToVersion57(pDB);
            }
            else if (version == 58)
            {
                upgradeToVersion58(pDB);
            }
            else if (version == 59)
            {
                upgradeToVersion59(pDB);
            }
            else if (version == 60)
            {
                upgradeToVersion60(pDB);
            }
            else if (version == 61)
            {
                upgradeToVersion61(pDB);
            }
            else if (version == 62)
            {
                upgradeToVersion62(pDB);
            }
        }

    }

    /**
     * Adds lookup indexes on sp_lead and NOTE; IF NOT EXISTS makes repeated runs harmless. The
     * NOTE indexes go away with that table when step 7 drops it.
     */
    private void upgradeToVersion2(SQLiteDatabase pDB)
    {
        String sql = "create index if not exists SPL_ID_SP_ID_IDX on sp_lead (_ID,SP_ID);";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "create index if not exists SPL_SP_ID_IDX on sp_lead (SP_ID);";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "create index if not exists NOTE_ID_LEADID_IDX on NOTE (_ID,LEAD_ID);";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "create index if not exists NOTE_LEADID_IDX on NOTE (LEAD_ID);";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * SQLite accepts NOT NULL on ADD COLUMN only with a non-null default. Here existing rows read
     * LEAD_TYPE_ID as 0.
     */
    private void upgradeToVersion3(SQLiteDatabase pDB)
    {
        String sql = "alter table sp_lead add column LEAD_TYPE_ID INTEGER NOT NULL DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Steps 4, 5 and 6 change nothing: like step 52, they only keep the version sequence whole.
     */
    private void upgradeToVersion4(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion5(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion6(SQLiteDatabase pDB)
    {
    }

    /**
     * Replaces the note tables with ACTIVITY and activity_keywords. The drops use IF EXISTS, so a
     * missing note table does not fail. The CREATE statements have no such guard, so ACTIVITY and
     * activity_keywords must not already exist.
     */
    private void upgradeToVersion7(SQLiteDatabase pDB)
    {
        String sql = "drop table if exists note";

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "drop table if exists sp_lead_note_keywords";

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        //@formatter:off
        sql = "CREATE TABLE ACTIVITY ("
                + "_id INTEGER PRIMARY KEY,"
                + "LEAD_ID INTEGER,"
                + "CREATE_DATETIME INTEGER,"
                + "MODIFY_DATETIME INTEGER,"
                + "RECIPIENT_OPEN_DATETIME INTEGER,"
                + "ACTIVITY TEXT,"
                + "SUBJECT TEXT,"
                + "MESSAGE TEXT,"
                + "ACTIVITY_TYPE INTEGER,"
                + "ACTIVITY_SUB_TYPE INTEGER,"
                + "APPLICATION_ACTIVITY_TYPE INTEGER,"
                + "QUESTION_ANSWER_JSON TEXT,"
                + "TO_USER_ID INTEGER,"
                + "FROM_USER_ID INTEGER,"
                + "SERVICE_REQUEST_ID INTEGER,"
                + "COMM_TODO_ID INTEGER,"
                + "REPLY_TO_MESSAGE_ID INTEGER,"
                + "REPLY_ALLOWED INTEGER,"
                + "COPY_SENDER INTEGER);";
        //@formatter:on

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "CREATE VIRTUAL TABLE activity_keywords using fts3("
                + " lead_id, keywords);";

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Creates activity_update, which step 14 empties and step 16 drops.
     */
    private void upgradeToVersion8(SQLiteDatabase pDB)
    {
        //@formatter:off
         String sql = "CREATE TABLE activity_update "
                + "(_id INTEGER PRIMARY KEY,"
                + "LEAD_UPDATED INTEGER,"
                + "ACTIVITY_UPDATED INTEGER);";
        //@formatter:on

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Runs the same TEMPLATE_LIST statement as onCreate.
     */
    private void upgradeToVersion9(SQLiteDatabase pDB)
    {

        String sql = createTemplateListTable();

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Creates TEMPLATE and then its index; the index must come second because it refers to
     * TEMPLATE.
     */
    private void upgradeToVersion10(SQLiteDatabase pDB)
    {
        String sql = createTemplateTable();
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = createTemplateIndex();
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Dropping TEMPLATE also removes TEMPLATE_SP_SR_ID_IDX. TEMPLATE_LIST is left in place.
     */
    private void upgradeToVersion11(SQLiteDatabase pDB)
    {
        String sql = "Drop table if exists template;";

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Both counts start at 0 for existing leads through NOT NULL DEFAULT 0.
     */
    private void upgradeToVersion12(SQLiteDatabase pDB)
    {
        // Columns to track number of messages and number of unread messages
        String sql = "alter table sp_lead add column MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0 ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table sp_lead add column UNREAD_MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0 ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion13(SQLiteDatabase pDB)
    {
        // Flags whether an activity was user generated
        String sql = "alter table activity add column USER_GENERATED INTEGER NOT NULL DEFAULT 0 ";
        // Step 14 rebuilds ACTIVITY with USER_GENERATED already in its definition, so this column
        // survives that rebuild.
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Clears activity data, then rebuilds ACTIVITY with ACTIVITY_ID NOT NULL and UNIQUE
     * (ACTIVITY_ID, LEAD_ID) ON CONFLICT REPLACE. No rows are copied across, so the new table
     * starts empty. activity_update is only emptied here, not dropped. With the REPLACE rule,
     * inserting ACTIVITY_ID 5 for LEAD_ID 9 twice leaves one row holding the second insert's
     * values.
     */
    private void upgradeToVersion14(SQLiteDatabase pDB)
    {
        String sql = "delete from activity";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "delete from activity_keywords";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "delete from activity_update";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        // This is a plain DROP without IF EXISTS, so ACTIVITY must exist; step 7 and onCreate both
        // create it.
        sql = "drop table activity";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        //@formatter:off
        sql = "CREATE TABLE ACTIVITY ("
                +"_id INTEGER PRIMARY KEY,"
                +"LEAD_ID INTEGER NOT NULL,"
                +"ACTIVITY_ID INTEGER NOT NULL,"
                +"CREATE_DATETIME INTEGER,"
                +"MODIFY_DATETIME INTEGER,"
                +"RECIPIENT_OPEN_DATETIME INTEGER,"
                +"ACTIVITY TEXT,"
                +"SUBJECT TEXT,"
                +"MESSAGE TEXT,"
                +"ACTIVITY_TYPE INTEGER,"
                +"ACTIVITY_SUB_TYPE INTEGER,"
                +"APPLICATION_ACTIVITY_TYPE INTEGER,"
                +"QUESTION_ANSWER_JSON TEXT,"
                +"TO_USER_ID INTEGER,"
                +"FROM_USER_ID INTEGER,"
                +"SERVICE_REQUEST_ID INTEGER,"
                +"COMM_TODO_ID INTEGER,"
                +"REPLY_TO_MESSAGE_ID INTEGER,"
                +"REPLY_ALLOWED INTEGER,"
                +"COPY_SENDER INTEGER, "
                +"USER_GENERATED INTEGER NOT NULL DEFAULT 0,"
                +"UNIQUE (ACTIVITY_ID,LEAD_ID) on CONFLICT REPLACE)";
        //@formatter:on
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * TASK_TYPE and SCHEDULED_TIME are required; FINISH_TIME, DATA and RESULT may be null. Steps
     * 17 and 23 insert into this table.
     */
    private void upgradeToVersion15(SQLiteDatabase pDB)
    {
        String
                sql =
                "CREATE TABLE schedule_task("
                        + "_id INTEGER PRIMARY KEY,"
                        + "TASK_TYPE TEXT NOT NULL,"
                        + "SCHEDULED_TIME INTEGER NOT NULL,"
                        + "FINISH_TIME INTEGER,"
                        + "DATA TEXT,"
                        + "RESULT TEXT)";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * There is no IF EXISTS here, so activity_update must be present; step 8 and onCreate create
     * it.
     */
    private void upgradeToVersion16(SQLiteDatabase pDB)
    {
        // Drop the activity update table
        String sql = "drop table activity_update";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Inserts one REINDEX_LEADS row with scheduled_time and finish_time both 0, and with DATA and
     * RESULT left null. It runs once for each upgrade that passes version 17.
     */
    private void upgradeToVersion17(SQLiteDatabase pDB)
    {
        String sql = "insert into schedule_task (task_type,scheduled_time,finish_time) values ('REINDEX_LEADS',0,0)";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * An index on (SP_ID, LEAD_MANAGEMENT_STATUS). Step 54 recreates it after rebuilding sp_lead.
     */
    private void upgradeToVersion18(SQLiteDatabase pDB)
    {
        String sql = "CREATE INDEX if not exists spl_lms_sp_id_idx on sp_lead (SP_ID,LEAD_MANAGEMENT_STATUS)";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion19(SQLiteDatabase pDB)
    {
        // Existing leads read EMERGENCY as 0.
        String sql = "alter table sp_lead add column EMERGENCY INTEGER NOT NULL DEFAULT 0 ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

    }

    /**
     * Steps 20 to 22, 29, 31 to 34, 36, 37, 39, 40, 44, 45, 48, 49 and 60 are also empty, yet
     * onCreate and onUpgrade still call them.
     */
    private void upgradeToVersion20(SQLiteDatabase pDB)
    {

    }

    private void upgradeToVersion21(SQLiteDatabase pDB)
    {

    }

    private void upgradeToVersion22(SQLiteDatabase pDB)
    {

    }

    /**
     * Uses the same insert pattern as step 17, queuing one REFRESH_LEAD_WITHOUT_PHONENUMBERS row
     * with both times 0.
     */
    private void upgradeToVersion23(SQLiteDatabase pDB)
    {
        String sql = "insert into schedule_task (task_type,scheduled_time,finish_time) values ('REFRESH_LEAD_WITHOUT_PHONENUMBERS',0,0)";

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * CALLED defaults to 1, so every lead present at upgrade time reads as called, while
     * EXTENSION_MAPPED starts at 0. Both columns are NOT NULL, which ADD COLUMN allows only
     * because a default is given.
     */
    private void upgradeToVersion24(SQLiteDatabase pDB)
    {
        String sql = "alter table sp_lead add column CALLED INTEGER NOT NULL DEFAULT 1 ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table sp_lead add column EXTENSION_MAPPED INTEGER NOT NULL DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Adds three nullable TEXT columns on activity; existing rows hold NULL in each.
     */
    private void upgradeToVersion25(SQLiteDatabase pDB)
    {
        String sql = "alter table activity add column NUMBER_DIALED TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table activity add column NUMBER_CONNECTED_TO TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table activity add column DURATION TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion26(SQLiteDatabase pDB)
    {
        // Adds nullable TEXT columns; existing leads get NULL in all three.
        String sql = "alter table sp_lead add column UNMAPPED_CONSUMER_DAY_PHONE_NUMBER TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table sp_lead add column UNMAPPED_CONSUMER_EVENING_PHONE_NUMBER TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table sp_lead add column UNMAPPED_CONSUMER_MOBILE_NUMBER TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * NUMBER is not one of SQLite's type keywords, so under its affinity rules APPOINTMENT_STATUS
     * gets NUMERIC affinity. This step also creates sp_lead_appointments, which step 30 copies
     * from and then drops.
     */
    private void upgradeToVersion27(SQLiteDatabase pDB)
    {
        String sql = "alter table sp_lead add column APPOINTMENT_STATUS NUMBER ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "alter table sp_lead add column CURRENT_APPOINTMENT_JSON TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        createLeadAppointmentTable(pDB);
    }

    /**
     * Called only from step 27. The type column is spelled APPOINTEMNT_TYPE, and step 30's copy
     * reads it by that exact name.
     */
    private void createLeadAppointmentTable(SQLiteDatabase pDB)
    {
        //@formatter:off
        String
                sql =
                "CREATE TABLE sp_lead_appointments("
                        + "_id INTEGER PRIMARY KEY,"
                        + "LEAD_ID INTEGER NOT NULL,"
                        + "ICS_UUID TEXT,"
                        + "STATE TEXT NOT NULL,"
                        + "CREATE_DATE INTEGER,"
                        + "MODIFY_DATE INTEGER,"
                        + "EVENT_START_DATE INTEGER,"
                        + "EVENT_END_DATE INTEGER,"
                        + "EVENT_SUMMARY TEXT,"
                        + "EVENT_DESCRIPTION TEXT,"
                        + "CONSUMER_ID INTEGER,"
                        + "SMS_REQUESTED INTEGER,"
                        + "CALL_REQUESTED INTEGER,"
                        + "CANCEL_REASON TEXT,"
                        + "APPOINTEMNT_TYPE TEXT)";
        //@formatter:on

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion28(SQLiteDatabase pDB)
    {
        // A nullable column; existing leads hold NULL.
        String sql = "alter table sp_lead add column APPOINTMENT_START_DATE INTEGER ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion29(SQLiteDatabase pDB)
    {
    }

    /**
     * Moves appointments into sp_calendar_events, keyed by ICS_UUID, and adds each lead's SP_ID.
     * The INSERT has no column list, so the SELECT order must match the CREATE order column for
     * column; spa._id lands in APPOINTMENT_ID. The inner join on l._id = spa.LEAD_ID copies only
     * appointments whose lead row exists. The rest are gone once sp_lead_appointments is dropped.
     * A repeated ICS_UUID violates the primary key and fails the step.
     */
    private void upgradeToVersion30(SQLiteDatabase pDB)
    {
        //@formatter:off
        String sql = "CREATE TABLE sp_calendar_events("
                + "ICS_UUID TEXT PRIMARY KEY,"
                + "SP_ID INTEGER NOT NULL,"
                + "LEAD_ID INTEGER,"
                + "STATE TEXT NOT NULL,"
                + "CREATE_DATE INTEGER,"
                + "MODIFY_DATE INTEGER,"
                + "EVENT_START_DATE INTEGER,"
                + "EVENT_END_DATE INTEGER,"
                + "EVENT_SUMMARY TEXT,"
                + "EVENT_DESCRIPTION TEXT,"
                + "CONSUMER_ID INTEGER,"
                + "SMS_REQUESTED INTEGER,"
                + "CALL_REQUESTED INTEGER,"
                + "CANCEL_REASON TEXT,"
                + "APPOINTMENT_TYPE TEXT,"
                + "APPOINTMENT_ID INTEGER)";
        //@formatter:on

        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        // Copy existing lead appointments into the calendar events table
        //@formatter:off
        sql = "insert into sp_calendar_events select spa.ICS_UUID,"
                + "           l.SP_ID,"
                + "         spa.LEAD_ID,"
                + "         spa.STATE,"
                + "         spa.CREATE_DATE,"
                + "         spa.MODIFY_DATE,"
                + "         spa.EVENT_START_DATE,"
                + "         spa.EVENT_END_DATE,"
                + "         spa.EVENT_SUMMARY,"
                + "         spa.EVENT_DESCRIPTION,"
                + "         spa.CONSUMER_ID,"
                + "         spa.SMS_REQUESTED,"
                + "         spa.CALL_REQUESTED,"
                + "         spa.CANCEL_REASON,"
                + "         spa.APPOINTEMNT_TYPE,"
                + "         spa._id from sp_lead l, sp_lead_appointments spa where l._id=spa.LEAD_ID";
        //@formatter:on
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        // This runs only after the copy succeeds: execSQL throws on failure, which stops the
        // method before this line.
        sql = "DROP TABLE IF EXISTS sp_lead_appointments";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }


    }

    private void upgradeToVersion31(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion32(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion33(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion34(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion35(SQLiteDatabase pDB)
    {
        // DEFAULT 0 without NOT NULL: existing rows read 0, but a later insert may still store
        // NULL explicitly.
        String sql = "alter table sp_lead add column CREDIT_REQUEST_STATUS INTEGER DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion36(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion37()
    {
    }

    private void upgradeToVersion38(SQLiteDatabase pDB)
    {
        // Existing calendar events get APPOINTMENT_ACTION 'CREATE'.
        String
                sql =
                "alter table sp_calendar_events add column APPOINTMENT_ACTION TEXT DEFAULT 'CREATE'";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion39(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion40(SQLiteDatabase pDB)
    {
    }

    /**
     * Package-private, unlike the other steps, so code in this package can also call it. It adds
     * four sp_lead columns and two sp_calendar_events columns. Existing events get
     * APPOINTMENT_SEQUENCE 1, and existing leads get 0 for the two flags and for TASK_OID. Step
     * 54's column list repeats the sp_lead order used here.
     */
    void upgradeToVersion41(SQLiteDatabase pDB)
    {
        String sql = "alter table sp_lead add column MARKED_AS_CALLED INTEGER DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_lead add column SHOW_AS_CALLED INTEGER DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_calendar_events add column APPOINTMENT_TIMEZONE TEXT";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_lead add column SUGGESTED_AVAILABILITY TEXT";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_lead add column TASK_OID INTEGER DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_calendar_events add column APPOINTMENT_SEQUENCE INTEGER DEFAULT 1";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion42(SQLiteDatabase pDB)
    {
        // Existing leads get GEOFENCE_ID 0; the new calendar event column stays null.
        String sql = "alter table sp_lead add column GEOFENCE_ID INTEGER DEFAULT 0";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_calendar_events add column APPOINTMENT_CALENDAR_EVENT TEXT";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion44(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion45(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion46(SQLiteDatabase pDB)
    {
        // Add activity details
        String sql = "alter table activity add column DETAILS TEXT ";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion47(SQLiteDatabase pDB)
    {
        // Add job requirements fields
        String sql = "alter table sp_lead add column TAKE_HOME_PAY TEXT";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
        sql = "alter table sp_lead add column JOB_REQUIREMENTS TEXT";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion48(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion49(SQLiteDatabase pDB)
    {
    }

    /**
     * Hands off to messaging migration 1. Steps 50, 51, 55, 58, 59, 61 and 62 run messaging
     * migrations 1 to 7 in that order.
     */
    private void upgradeToVersion50(SQLiteDatabase pDB)
    {
        MessagingDbOpenHelperExtensions.upgradeToMessagingVersion1(pDB);
    }

    private void upgradeToVersion51(SQLiteDatabase pDB)
    {
        MessagingDbOpenHelperExtensions.upgradeToMessagingVersion2(pDB);
    }

    private void upgradeToVersion52(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion53(SQLiteDatabase pDB)
    {
        // This is the last column in the list that step 54 rebuilds sp_lead from.
        String sql = "alter table sp_lead add column LEAD_TYPE_DISPLAY_NAME TEXT";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Any Throwable from the rebuild is logged and swallowed, so the upgrade goes on to step 55
     * and the version still advances.
     */
    private void upgradeToVersion54(SQLiteDatabase pDB)
    {
        try
        {
            convertSpLeadTableToTextColumns(pDB);
        }
        catch (Throwable t)
        {
            Timber.e(t);
        }
    }

    private void upgradeToVersion55(SQLiteDatabase pDB)
    {
        // Runs messaging migration 3.
        MessagingDbOpenHelperExtensions.upgradeToMessagingVersion3(pDB);
    }

    private void upgradeToVersion56(SQLiteDatabase pDB)
    {
        // Added after step 54's rebuild, so that step's column list does not include
        // ALTERNATE_SOURCE_ID.
        String sql = "alter table sp_lead add column ALTERNATE_SOURCE_ID INTEGER";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    private void upgradeToVersion57(SQLiteDatabase pDB)
    {
        // Create lead metadata table
        String sql = "create table OPP_LEAD_METADATA(SR_OID INTEGER, HAS_DEFERRED_DECISION INTEGER)";
        // There is no primary key or uniqueness rule, so the same SR_OID can appear in several
        // rows.
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }
    }

    /**
     * Any Exception from messaging migration 4 is caught and ignored, while Errors still
     * propagate. Steps 59, 61 and 62 wrap migrations 5, 6 and 7 the same way.
     */
    private void upgradeToVersion58(SQLiteDatabase pDB)
    {
        try
        {
            MessagingDbOpenHelperExtensions.upgradeToMessagingVersion4(pDB);
        }
        catch (Exception e)
        {

        }
    }

    private void upgradeToVersion59(SQLiteDatabase pDB)
    {
        try
        {
            MessagingDbOpenHelperExtensions.upgradeToMessagingVersion5(pDB);
        }
        catch (Exception e)
        {

        }
    }

    private void upgradeToVersion60(SQLiteDatabase pDB)
    {
    }

    private void upgradeToVersion61(SQLiteDatabase pDB)
    {
        try
        {
            MessagingDbOpenHelperExtensions.upgradeToMessagingVersion6(pDB);
        }
        catch (Exception e)
        {

        }
    }

    private void upgradeToVersion62(SQLiteDatabase pDB)
    {
        try
        {
            MessagingDbOpenHelperExtensions.upgradeToMessagingVersion7(pDB);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Rebuilds sp_lead from the column list below, then recreates its three indexes, since
     * dropping the old table in convertTableToTextColumns also drops them. The list holds the base
     * columns through LEAD_TYPE_ID followed by every column that steps 12 to 53 add, in the order
     * they were added: 29 plus 20, giving 49.
     */
    private void convertSpLeadTableToTextColumns(SQLiteDatabase pDB)
    {
        // WARNING!!!  The column list must match the full current sp_lead schema
        final String
                createTableSql =
                "_id INTEGER PRIMARY KEY,SP_ID INTEGER,CONSUMER_ID TEXT,CONSUMER_FIRST_NAME TEXT,CONSUMER_LAST_NAME TEXT,CONSUMER_ADDR_1 TEXT,CONSUMER_ADDR_2 TEXT,CONSUMER_CITY TEXT,CONSUMER_STATE TEXT,CONSUMER_POSTAL_CODE TEXT,CONSUMER_EMAIL TEXT,CONSUMER_DAY_PHONE_NUMBER TEXT,CONSUMER_EVENING_PHONE_NUMBER TEXT,CONSUMER_MOBILE_NUMBER TEXT,JOB_CODE TEXT,LEAD_MGMT_STATUS_ID TEXT,TASK_DESCRIPTION TEXT,CONSUMER_COMMENT TEXT,SERVICE_REQUEST_ID INTEGER,LEAD_STATUS INTEGER,LEAD_SUB_STATUS INTEGER,LEAD_MANAGEMENT_STATUS INTEGER,MATCH_TYPE_ID INTEGER,LEAD_FEE NUMERIC,VIEWED INTEGER,LEAD_CREATE_DATETIME INTEGER,LEAD_STATUS_DATETIME INTEGER,QUESTION_ANSWER_JSON TEXT,LEAD_TYPE_ID INTEGER NOT NULL DEFAULT 0,MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0,UNREAD_MESSAGES_COUNT INTEGER NOT NULL DEFAULT 0,EMERGENCY INTEGER NOT NULL DEFAULT 0,CALLED INTEGER NOT NULL DEFAULT 1,EXTENSION_MAPPED INTEGER NOT NULL DEFAULT 0,UNMAPPED_CONSUMER_DAY_PHONE_NUMBER TEXT,UNMAPPED_CONSUMER_EVENING_PHONE_NUMBER TEXT,UNMAPPED_CONSUMER_MOBILE_NUMBER TEXT,APPOINTMENT_STATUS NUMBER,CURRENT_APPOINTMENT_JSON TEXT,APPOINTMENT_START_DATE INTEGER,CREDIT_REQUEST_STATUS INTEGER DEFAULT 0,MARKED_AS_CALLED INTEGER DEFAULT 0,SHOW_AS_CALLED INTEGER DEFAULT 0,SUGGESTED_AVAILABILITY TEXT,TASK_OID INTEGER DEFAULT 0,GEOFENCE_ID INTEGER DEFAULT 0,TAKE_HOME_PAY TEXT,JOB_REQUIREMENTS TEXT,LEAD_TYPE_DISPLAY_NAME TEXT";
        // The copy inside uses SELECT *, which maps columns by position, so if sp_lead does not
        // have exactly these 49 columns the INSERT fails.
        convertTableToTextColumns(pDB, "sp_lead", createTableSql);

        // Uses the same index names and columns as steps 2 and 18, so the rebuilt table is indexed
        // as before.
        String sql = "CREATE INDEX if not exists SPL_ID_SP_ID_IDX on sp_lead (_ID,SP_ID)";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "CREATE INDEX if not exists SPL_SP_ID_IDX on sp_lead (SP_ID)";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

        sql = "CREATE INDEX if not exists spl_lms_sp_id_idx on sp_lead (SP_ID,LEAD_MANAGEMENT_STATUS)";
        if (!(pDB instanceof SQLiteDatabase))
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteDatabase sqlitedb = pDB;
            SQLiteInstrumentation.execSQL(sqlitedb, sql);
        }

    }

    /**
     * Rebuilds a table in place in six statements: create a temp table with the new definition,
     * copy every row, drop the original, then rename the temp table to the original name. For
     * pTableName sp_lead the temp name is sp_lead_temp. On insert, SQLite converts each value to
     * its new column's affinity.
     */
    private void convertTableToTextColumns(SQLiteDatabase pDB,
                                           String pTableName,
                                           String pTempColumnInfo)
    {
        String tempTableName = pTableName + "_temp";
        // Computed once and reused for all six statements.
        boolean isSqliteDb = (pDB instanceof SQLiteDatabase);

        // Drop temp table if its already there
        String sql = String.format("DROP TABLE IF EXISTS %s", tempTableName);
        // Drops any leftover temp table first, so the CREATE TABLE below does not fail on an
        // existing name.
        if (!isSqliteDb)
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteInstrumentation.execSQL(pDB, sql);
        }

        //Create temp table
        sql = String.format("CREATE TABLE %s (%s)", tempTableName, pTempColumnInfo);
        if (!isSqliteDb)
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteInstrumentation.execSQL(pDB, sql);
        }

        //Copy data from original table to temp - let SQLite do the type conversion
        sql = String.format("INSERT INTO %s SELECT * FROM %s", tempTableName, pTableName);
        // Neither side has a column list, so source and target must have the same number of
        // columns, matched by position.
        if (!isSqliteDb)
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteInstrumentation.execSQL(pDB, sql);
        }

        //Drop original table
        sql = String.format("DROP TABLE IF EXISTS %s", pTableName);
        // Dropping the original also drops the indexes defined on it, which is why callers must
        // recreate them.
        if (!isSqliteDb)
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteInstrumentation.execSQL(pDB, sql);
        }

        //Rename the temp table to the same name as original table
        sql = String.format("ALTER TABLE %s RENAME TO %s", tempTableName, pTableName);
        // After the rename, the new table holds the original name and the temp name is free again.
        if (!isSqliteDb)
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteInstrumentation.execSQL(pDB, sql);
        }

        // Drop temp table again
        sql = String.format("DROP TABLE IF EXISTS %s", tempTableName);
        // IF EXISTS keeps this from failing, since the rename has already moved the temp table.
        if (!isSqliteDb)
        {
            pDB.execSQL(sql);
        }
        else
        {
            SQLiteInstrumentation.execSQL(pDB, sql);
        }
    }

    /**
     * Returns an index over TEMPLATE (SP_ID, SR_OID, _id). Both onCreate and step 10 run it after
     * TEMPLATE exists.
     */
    private String createTemplateIndex()
    {
        return "create index if not exists TEMPLATE_SP_SR_ID_IDX on TEMPLATE (SP_ID,SR_OID,_id);";
    }

    /**
     * Returns the SQL only; the callers, onCreate and step 9, run it. UNIQUE (SR_OID, SP_ID) ON
     * CONFLICT REPLACE makes a second insert for the same pair replace the first row.
     */
    private String createTemplateListTable()
    {

        //@formatter:off
        String sql = "CREATE TABLE TEMPLATE_LIST ("
                + "_id INTEGER PRIMARY_CALENDAR KEY,"
                + "SR_OID INTEGER,"
                + "SP_ID INTEGER,"
                + "REFRESH_DATE INTEGER,"
                + "JSON TEXT,"
                + "UNIQUE ( SR_OID,SP_ID ) ON CONFLICT REPLACE );";
        //@formatter:on

        return sql;
    }

    /**
     * Returns the SQL for onCreate and step 10 to run. A second row with the same TEMPLATE_ID,
     * SR_OID and SP_ID replaces the first, because of ON CONFLICT REPLACE.
     */
    private String createTemplateTable()
    {

        //@formatter:off
        String sql = "CREATE TABLE TEMPLATE ("
                + "_id INTEGER PRIMARY_CALENDAR KEY,"
                + "TEMPLATE_ID INTEGER, "
                + "SR_OID INTEGER,"
                + "SP_ID INTEGER,"
                + " MESSAGE_TYPE_ID INTEGER,"
                + " FROM_USER_ID INTEGER,"
                + " TO_USER_ID INTEGER,"
                + "BODY TEXT,"
                + "SUBJECT TEXT,"
                + " COPY_SENDER INTEGER,"
                + " UNIQUE (TEMPLATE_ID,SR_OID,SP_ID) ON CONFLICT REPLACE );";
        //@formatter:on

        return sql;
    }
}
