/*
 * Writes one Crashlytics log entry that describes the activity stack of this app's own tasks,
 * taken from the most recent running tasks. Only tasks whose top activity belongs to this package
 * are included.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.logRunningTasks(context: Context) {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // At most 10 tasks are requested, so tasks beyond those are never inspected.
    val services = manager.getRunningTasks(10)

    // Log result into Crashlytics
    val builder = StringBuilder()

    for (task in services) {
        // If several tasks match, their descriptions are joined with no separator between them; if
        // none match, an empty string is logged.
        if (task.topActivity?.packageName == context.applicationContext.packageName) {
            builder.append("Number of activities: ${task.numActivities}, ")
            builder.append("Running activities: ${task.numRunning}, ")
            builder.append("First activity: ${task.baseActivity?.className}, ")
            builder.append("Top activity: ${task.topActivity?.className}")
        }
    }

    log(builder.toString())
}
