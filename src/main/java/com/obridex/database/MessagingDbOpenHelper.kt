/*
 * Deprecated base for SQLite open helpers that uses the default cursor factory and makes each
 * subclass supply an application id.
 */
package com.obridex.database

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
abstract class MessagingDbOpenHelper(
    context: Context,
    name: String,
    version: Int
) : SQLiteOpenHelper(context, name, null, version) {

    abstract val applicationId: String
}
