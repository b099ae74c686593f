/*
 * Holds the SQL that builds and evolves a MESSAGE_CHANNEL table, one enum constant per schema
 * version, each carrying the statements for that step. Version1 creates the table with CHANNEL_SID
 * as primary key plus two composite indexes; every later constant only runs ALTER TABLE ADD COLUMN
 * against that table, so Version1's statements have to have run first or those ALTERs fail.
 */
package com.obridex.androidmessaging.database

@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
enum class MessagingUpgradeSql(val statements: List<String>) {
    /**
     * Every statement here uses "if not exists", so running Version1 on a database that already
     * has the table or indexes does not fail.
     */
    Version1(
        statements =
        listOf(
            "CREATE TABLE if not exists MESSAGE_CHANNEL(" +
                "\nCHANNEL_SID TEXT PRIMARY KEY ," +
                "\nMC_SP_ID INTEGER NOT NULL," +
                "\nMC_CONSUMER_ID INTEGER NOT NULL," +
                "\nFRIENDLY_NAME TEXT NOT NULL," +
                "\nUNIQUE_NAME TEXT NOT NULL," +
                "\nMC_MESSAGES_COUNT INTEGER NOT NULL," +
                "\nMC_UNREAD_MESSAGES_COUNT INTEGER NOT NULL," +
                "\nCONSUMER_NAME TEXT NOT NULL )",

            "create index if not exists MC_SID_SP_ID_IDX on MESSAGE_CHANNEL " +
                "(CHANNEL_SID,MC_SP_ID)",
            "create index if not exists MC_SP_ID_CONS_ID_IDX on MESSAGE_CHANNEL " +
                "(MC_SP_ID,MC_CONSUMER_ID)"
        )
    ),
    /**
     * SQLite requires a default when adding a NOT NULL column, so existing rows take the value 1;
     * ADD COLUMN has no "if not exists", so running this step twice fails on the duplicate column.
     */
    Version2(
        statements =
        listOf("ALTER TABLE MESSAGE_CHANNEL ADD COLUMN MC_ENABLED INTEGER NOT NULL default 1;")
    ),

    Version3(
        statements =
        listOf("ALTER TABLE MESSAGE_CHANNEL ADD COLUMN USER_DELETED INTEGER NOT NULL default 1;")
    ),
    Version4(
        statements =
        listOf(
            "ALTER TABLE MESSAGE_CHANNEL ADD COLUMN MC_UNREAD_MESSAGE_TEXT TEXT " +
                "NOT NULL default '';"
        )
    ),
    /**
     * Added without NOT NULL or a default, so rows that existed before this step hold NULL here.
     */
    Version5(

        statements =
        listOf(
            "ALTER TABLE MESSAGE_CHANNEL ADD COLUMN MC_UNREAD_MESSAGE_DATE INTEGER;",
        )
    ),
    /**
     * The two statements run in list order; each one adds a separate column.
     */
    Version6(
        statements =
        listOf(
            "ALTER TABLE MESSAGE_CHANNEL ADD COLUMN MC_LAST_MESSAGE_TEXT TEXT " +
                "NOT NULL default '';",
            "ALTER TABLE MESSAGE_CHANNEL ADD COLUMN MC_MC_LAST_MESSAGE_DATE INTEGER;"
        )
    ),
    Version7(
        statements =
        listOf(
            "ALTER TABLE MESSAGE_CHANNEL ADD COLUMN IS_AL_SP INTEGER NOT NULL default 0;"
        )
    ),
    Version8(
        statements =
        listOf(
            "ALTER TABLE MESSAGE_CHANNEL ADD COLUMN LAST_MESSAGE_DURATION TEXT NOT " +
                "NULL default '';"
        )
    )
}
