/*
 * Connects DBOpenHelper to MessagingDbOpenHelperFactory. Each build call creates a new helper from
 * the stored context, name and version.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import android.content.Context
import com.obridex.database.MessagingDbOpenHelper
import com.obridex.database.MessagingDbOpenHelperFactory

class MessageDbStrategy(
    val context: Context,
    val name: String,
    val version: Int
): MessagingDbOpenHelperFactory.Strategy {

    override fun build(): MessagingDbOpenHelper = DBOpenHelper(context, name, version)
}
