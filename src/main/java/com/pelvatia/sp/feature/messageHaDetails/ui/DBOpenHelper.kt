/*
 * Creates and upgrades the messaging database by running the library's schema steps for versions 1
 * through 7, in ascending order. It also reports a fixed application id to the base helper.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion1
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion2
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion3
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion4
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion5
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion6
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion7
import com.obridex.database.MessagingDbOpenHelper

class DBOpenHelper(context: Context, name: String, version: Int) : MessagingDbOpenHelper(context, name, version) {
    /**
     * A new database reaches the latest schema by running all seven steps in order. A null
     * database is skipped.
     */
    override fun onCreate(database: SQLiteDatabase?) {
        database?.run {
            this.upgradeToMessagingVersion1()
            this.upgradeToMessagingVersion2()
            this.upgradeToMessagingVersion3()
            this.upgradeToMessagingVersion4()
            this.upgradeToMessagingVersion5()
            this.upgradeToMessagingVersion6()
            this.upgradeToMessagingVersion7()
        }
    }

    /**
     * oldVersion and newVersion are not read. Every upgrade runs all seven steps again, starting
     * from version 1, whatever version the stored database had.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.run {
            this.upgradeToMessagingVersion1()
            this.upgradeToMessagingVersion2()
            this.upgradeToMessagingVersion3()
            this.upgradeToMessagingVersion4()
            this.upgradeToMessagingVersion5()
            this.upgradeToMessagingVersion6()
            this.upgradeToMessagingVersion7()
        }
    }

    override val applicationId: String
        get() = "com.pelvatia.servicetown.sp"
}
