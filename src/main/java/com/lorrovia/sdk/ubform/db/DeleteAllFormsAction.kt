package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase

/** SQLite database function to remove all forms */
internal object DeleteAllFormsAction : (SQLiteDatabase) -> Int {
    /**
     * A null where clause removes every row and returns the count deleted.
     */
    override fun invoke(database: SQLiteDatabase): Int =
        database.delete("forms", null, null)
}
