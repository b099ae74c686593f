/*
 * Extension functions that each apply one schema version to a SQLiteDatabase by running that
 * version's statement list from MessagingUpgradeSql through execSQL, one statement at a time.
 * @JvmStatic exposes them as static methods for Java callers. DefaultMessagingDbOpenHelper calls
 * all eight functions in order from both onCreate and onUpgrade.
 */
package com.obridex.androidmessaging.database

import android.database.sqlite.SQLiteDatabase

@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
object MessagingDbOpenHelperExtensions {

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion1() {
        // Statements run in list order. If execSQL throws, the remaining statements are skipped
        // and the exception propagates to the caller.
        MessagingUpgradeSql.Version1.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion2() {
        MessagingUpgradeSql.Version2.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion3() {
        MessagingUpgradeSql.Version3.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion4() {
        MessagingUpgradeSql.Version4.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion5() {
        MessagingUpgradeSql.Version5.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion6() {
        MessagingUpgradeSql.Version6.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion7() {
        MessagingUpgradeSql.Version7.statements.forEach {
            execSQL(it)
        }
    }

    @JvmStatic
    fun SQLiteDatabase.upgradeToMessagingVersion8() {
        // Version8 is the last step. A new version needs a function here and a call in both
        // onCreate and onUpgrade.
        MessagingUpgradeSql.Version8.statements.forEach {
            execSQL(it)
        }
    }

}
