/*
 * Provides one shared helper for the messaging SQLite database and builds its schema by running
 * eight versioned SQL steps in ascending order. onCreate and onUpgrade run the same full sequence
 * from version 1 to 8 and ignore the old and new version numbers, so an upgrade runs every step's
 * statements again. Callers obtain the helper through getInstance, and changeInstanceContext
 * replaces the cached one.
 */
package com.obridex.androidmessaging.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion1
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion2
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion3
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion4
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion5
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion6
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion7
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion8
import com.obridex.database.MessagingDbOpenHelper

@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
class DefaultMessagingDbOpenHelper @JvmOverloads constructor(
    context: Context,
    name: String = "androidMessagingTest",
    version: Int = 1
) : MessagingDbOpenHelper(context, name, version) {
    companion object {
        /**
         * Cached after the first getInstance call. Later calls return it and ignore their context
         * argument.
         */
        private var instance: DefaultMessagingDbOpenHelper? = null
        /**
         * For example, getInstance(a) followed by getInstance(b) returns the same helper, which
         * was built with context a.
         */
        fun getInstance(context: Context) =
            instance ?: DefaultMessagingDbOpenHelper(context).also { instance = it }

        fun changeInstanceContext(context: Context): Unit {
            // Always builds a new helper, even if one is cached. Helpers already handed out keep
            // their old context.
            instance = DefaultMessagingDbOpenHelper(context)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // db is asserted non-null. The steps run in the same ascending order as in onUpgrade.
        db!!.upgradeToMessagingVersion1()
        db.upgradeToMessagingVersion2()
        db.upgradeToMessagingVersion3()
        db.upgradeToMessagingVersion4()
        db.upgradeToMessagingVersion5()
        db.upgradeToMessagingVersion6()
        db.upgradeToMessagingVersion7()
        db.upgradeToMessagingVersion8()
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // oldVersion and newVersion are unused, so all eight steps run whatever version is stored.
        db!!.upgradeToMessagingVersion1()
        db.upgradeToMessagingVersion2()
        db.upgradeToMessagingVersion3()
        db.upgradeToMessagingVersion4()
        db.upgradeToMessagingVersion5()
        db.upgradeToMessagingVersion6()
        db.upgradeToMessagingVersion7()
        db.upgradeToMessagingVersion8()
    }

    /**
     * Supplies this package name to MessagingDbOpenHelper as its applicationId.
     */
    override val applicationId: String = "com.obridex.androidmessaging"
}
