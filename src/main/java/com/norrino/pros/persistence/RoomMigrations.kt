/*
 * Defines the schema migration steps for this app's Room database, each step a nested singleton
 * object that runs raw SQL to move the on-disk schema from one version to the next. The steps
 * build the `sp_info` table and its dependent `sp_working_hours` table, rebuild `sp_info` once to
 * drop columns, and otherwise add columns with defaults so existing rows stay valid. Reflection
 * gathers every nested object that is a Migration into one array. That array is computed once and
 * handed to the database builder, which chains the steps by their start and end versions.
 */
package com.norrino.pros.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * All room migrations should live here, ONLY here.
 */
object RoomMigrations {

    /**
     * Utility for instantiating all migration objects declared in this object. This just populates an
     * [Array] of all nested classes that are also [Migration]s.
     */
    private fun collectMigrations(): Array<Migration> =
        this::class.nestedClasses
            .mapNotNull { it.objectInstance }
            .filterIsInstance<Migration>()
            .toTypedArray()

    /**
     * All migrations in an [Array]. This can be plugged right into the 'addMigrations' builder
     * function on the RoomDatabase Builder instance. It is collected lazily on first access.
     */
    val getAll : Array<Migration> by lazy {
        // Runs only on the first read of getAll and is cached after that, so the reflection cost
        // is paid once; since each step is an object singleton, the array holds the same instances
        // on every access.
        collectMigrations()
    }


    /**
     * Takes version 1 to 2 by adding the LeadMetadata table, whose last_status_prompt_date may be
     * NULL while the other two columns may not.
     */
    object Migrate1to2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS makes the statement a no-op rather than an error when the table is
            // already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LeadMetadata` (" +
                "`id` INTEGER NOT NULL, " +
                "`can_prompt_status` INTEGER NOT NULL, " +
                "`last_status_prompt_date` TEXT, " +
                "PRIMARY KEY(`id`))")
        }
    }

    object Migrate2to3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Booleans and numeric codes are stored as INTEGER, and only the date-like TEXT
            // columns (snooze, profile and notification dates) accept NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `sp_info` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`entity_hash` TEXT NOT NULL, " +
                    "`enrollment_status_code` INTEGER NOT NULL, " +
                    "`has_set_pw` INTEGER NOT NULL, " +
                    "`is_gig_pro` INTEGER NOT NULL, " +
                    "`company_name` TEXT NOT NULL, " +
                    "`address_1` TEXT NOT NULL, " +
                    "`address_2` TEXT NOT NULL, " +
                    "`city` TEXT NOT NULL, " +
                    "`state` TEXT NOT NULL, " +
                    "`zip` TEXT NOT NULL, " +
                    "`contact_first_name` TEXT NOT NULL, " +
                    "`contact_last_name` TEXT NOT NULL, " +
                    "`phone_number` TEXT NOT NULL, " +
                    "`email_address` TEXT NOT NULL, " +
                    "`active_for_match` INTEGER NOT NULL, " +
                    "`timezone_string` TEXT NOT NULL, " +
                    "`chosen_pwc` INTEGER NOT NULL, " +
                    "`exact_match_display_url` TEXT NOT NULL, " +
                    "`exact_match_spend_target` TEXT NOT NULL, " +
                    "`market_match_spend_target` TEXT NOT NULL, " +
                    "`sds_active` INTEGER NOT NULL, " +
                    "`sds_snooze_start` TEXT, " +
                    "`sds_snooze_end` TEXT, " +
                    "`instant_connect_opted_in` INTEGER NOT NULL, " +
                    "`opp_leads_opted_in` INTEGER NOT NULL, " +
                    "`active_profile_id` INTEGER NOT NULL, " +
                    "`busy_profile_allowed` INTEGER NOT NULL, " +
                    "`busy_profile_active_date` TEXT, " +
                    "`standard_profile_active_date` TEXT, " +
                    "`notif_on_date` TEXT, " +
                    "`notif_off_date` TEXT, " +
                    "`online_booking_active` INTEGER NOT NULL, " +
                    "`calendar_integrated` INTEGER NOT NULL, " +
                    "`credit_test_show` INTEGER NOT NULL, " +
                    "`credit_test_user` INTEGER NOT NULL, " +
                    "`credit_test_active_android` INTEGER NOT NULL, " +
                    "`offer_code_id` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
            // The parent sp_info is created just above, before this child. The four-column primary
            // key rejects an exact duplicate interval for the same sp_id and day, and deleting an
            // sp_info row cascades to its hours.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `sp_working_hours` (" +
                    "`sp_id` INTEGER NOT NULL, " +
                    "`day_of_week` INTEGER NOT NULL, " +
                    "`start_minutes` INTEGER NOT NULL, " +
                    "`end_minutes` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`sp_id`, `day_of_week`, `start_minutes`, `end_minutes`), " +
                    "FOREIGN KEY(`sp_id`) REFERENCES `sp_info`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
        }
    }

    object Migrate3to4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a non-null DEFAULT to add a NOT NULL column, so every existing row gets
            // an empty company_overview.
            database.execSQL(
                "ALTER TABLE `sp_info` ADD COLUMN `company_overview` TEXT NOT NULL DEFAULT ''"
            )
        }
    }

    /**
     * Rebuilds sp_info to remove the three credit_test columns, then adds credit_request_eligible.
     */
    object Migrate4to5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new table repeats the old schema without the credit_test columns, and
            // company_overview now follows company_name instead of sitting last as it did after
            // the step from 3 to 4.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `sp_info_new` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`entity_hash` TEXT NOT NULL, " +
                    "`enrollment_status_code` INTEGER NOT NULL, " +
                    "`has_set_pw` INTEGER NOT NULL, " +
                    "`is_gig_pro` INTEGER NOT NULL, " +
                    "`company_name` TEXT NOT NULL, " +
                    "`company_overview` TEXT NOT NULL, " +
                    "`address_1` TEXT NOT NULL, " +
                    "`address_2` TEXT NOT NULL, " +
                    "`city` TEXT NOT NULL, " +
                    "`state` TEXT NOT NULL, " +
                    "`zip` TEXT NOT NULL, " +
                    "`contact_first_name` TEXT NOT NULL, " +
                    "`contact_last_name` TEXT NOT NULL, " +
                    "`phone_number` TEXT NOT NULL, " +
                    "`email_address` TEXT NOT NULL, " +
                    "`active_for_match` INTEGER NOT NULL, " +
                    "`timezone_string` TEXT NOT NULL, " +
                    "`chosen_pwc` INTEGER NOT NULL, " +
                    "`exact_match_display_url` TEXT NOT NULL, " +
                    "`exact_match_spend_target` TEXT NOT NULL, " +
                    "`market_match_spend_target` TEXT NOT NULL, " +
                    "`sds_active` INTEGER NOT NULL, " +
                    "`sds_snooze_start` TEXT, " +
                    "`sds_snooze_end` TEXT, " +
                    "`instant_connect_opted_in` INTEGER NOT NULL, " +
                    "`opp_leads_opted_in` INTEGER NOT NULL, " +
                    "`active_profile_id` INTEGER NOT NULL, " +
                    "`busy_profile_allowed` INTEGER NOT NULL, " +
                    "`busy_profile_active_date` TEXT, " +
                    "`standard_profile_active_date` TEXT, " +
                    "`notif_on_date` TEXT, " +
                    "`notif_off_date` TEXT, " +
                    "`online_booking_active` INTEGER NOT NULL, " +
                    "`calendar_integrated` INTEGER NOT NULL, " +
                    "`offer_code_id` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )
            // The INSERT names no target columns, so values land by position; the SELECT list must
            // stay in exactly the column order declared for sp_info_new, or data would shift into
            // the wrong columns.
            database.execSQL(
                "INSERT INTO `sp_info_new` " +
                    "SELECT `id`, `entity_hash`, `enrollment_status_code`, `has_set_pw`, " +
                    "`is_gig_pro`, `company_name`, `company_overview`, `address_1`, `address_2`, " +
                    "`city`, `state`, `zip`, `contact_first_name`, `contact_last_name`, " +
                    "`phone_number`, `email_address`, `active_for_match`, `timezone_string`, " +
                    "`chosen_pwc`, `exact_match_display_url`, `exact_match_spend_target`, " +
                    "`market_match_spend_target`, `sds_active`, `sds_snooze_start`, " +
                    "`sds_snooze_end`, `instant_connect_opted_in`, `opp_leads_opted_in`, " +
                    "`active_profile_id`, `busy_profile_allowed`, `busy_profile_active_date`, " +
                    "`standard_profile_active_date`, `notif_on_date`, `notif_off_date`, " +
                    "`online_booking_active`, `calendar_integrated`, `offer_code_id` " +
                    "FROM `sp_info`"
            )
            // Dropping before renaming frees the name sp_info, and the foreign key in
            // sp_working_hours names sp_info, so it points at the rebuilt table once the rename is
            // done.
            database.execSQL("DROP TABLE `sp_info`")
            database.execSQL("ALTER TABLE `sp_info_new` RENAME TO `sp_info`")
            // Added after the rename, so it ends up as the last column, and existing rows read 0.
            database.execSQL(
                "ALTER TABLE `sp_info` ADD COLUMN `credit_request_eligible` INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    object Migrate5to6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get has_win_jobs = 0.
            database.execSQL("ALTER TABLE `sp_info` ADD COLUMN `has_win_jobs` INTEGER NOT NULL DEFAULT 0")
        }
    }

    object Migrate6to7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite matches table names without regard to case, so this removes the LeadMetadata
            // table from the step from 1 to 2. IF EXISTS keeps the step from failing if that table
            // is absent.
            database.execSQL("DROP TABLE IF EXISTS `leadMetadata`")
        }
    }

    object Migrate7to8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Two separate statements are needed because SQLite's ALTER TABLE adds only one column
            // at a time. Existing rows start with a count of 0.
            database.execSQL("ALTER TABLE `sp_info` ADD COLUMN `rating_count` INTEGER NOT NULL DEFAULT 0")
            // FLOAT gives the column REAL affinity in SQLite, and existing rows start at 0.
            database.execSQL("ALTER TABLE `sp_info` ADD COLUMN `composite_rating` FLOAT NOT NULL DEFAULT 0")
        }
    }

    object Migrate8to9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No NOT NULL and no default, so every existing row reads NULL for
            // original_approval_date.
            database.execSQL("ALTER TABLE `sp_info` ADD COLUMN `original_approval_date` TEXT")
        }
    }

    /**
     * Add the intercom_hash column to sp_info.
     */
    object Migrate9to10 : Migration(9, 10) {
        /**
         * Existing rows get an empty string, which satisfies the NOT NULL rule.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `sp_info` ADD COLUMN `intercom_hash` TEXT NOT NULL DEFAULT ''"
            )
        }
    }

    /**
     * Add the pwc_msa column to sp_info.
     */
    object Migrate10to11 : Migration(10, 11) {
        /**
         * As in the step from 9 to 10, the empty-string default lets current rows meet NOT NULL.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `sp_info` ADD COLUMN `pwc_msa` TEXT NOT NULL DEFAULT ''"
            )
        }
    }
}
