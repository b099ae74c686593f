/*
 * Writes a single Crashlytics log line describing this app's tasks. It asks ActivityManager for
 * running tasks, keeps those whose top activity is in this app's package, and appends their
 * activity counts and base and top class names.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.app.ActivityManager
import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

public fun FirebaseCrashlytics.logActivities(context: Context) {
    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Asks for at most 10 tasks, and fewer may come back.
    val runningTasks = activityManager.getRunningTasks(10)

    val log = buildString {
        for (taskInfo in runningTasks) {

            if (taskInfo.topActivity?.packageName == context.applicationContext.packageName) {
                append("Number of activities: " + taskInfo.numActivities + ", ")
                append("Running activities: " + taskInfo.numRunning + ", ")
                append("First activity: " + taskInfo.baseActivity?.className + ", ")
                append("Top activity: " + taskInfo.topActivity?.className)
            }
        }
    }

    this.log(log)
}
